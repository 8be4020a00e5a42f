package com.velvalin.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Test support: runs a program's main with the given standard input and returns what it printed
 * on standard output, with "\n" line ends.
 */
public class MainOutput {

    /**
     * Lets callers pass main calls as lambdas even though main can throw checked exceptions.
     */
    public interface Main {
        void run() throws Exception;
    }

    /**
     * The finally block flushes and restores System.in and System.out even when main throws, so
     * later tests see the real streams.
     */
    public static String of(String stdin, Main main) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // getBytes uses the platform default charset, which is the same one the program reading
        // System.in will decode with.
        System.setIn(new ByteArrayInputStream(stdin.getBytes()));
        System.setOut(new PrintStream(buf, true));
        try {
            main.run();
        } finally {
            System.out.flush();
            System.setIn(in);
            System.setOut(out);
        }
        // Turning the platform line separator into "\n" lets the expected strings be the same on
        // every platform.
        return buf.toString().replace(System.lineSeparator(), "\n");
    }

    public static String of(Main main) throws Exception {
        return of("", main);
    }
}
