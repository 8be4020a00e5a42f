/*
 * Tests LocalServerSocket and LocalSocket, which connect within the JVM. The cases are main's
 * upper-case echo over captured stdin and stdout, binding a taken port, connecting to an unused
 * port, a one-byte echo, and a queued connect released when the server closes. Every test owns its
 * server and closes it. The first test swaps System.in and System.out and restores both in
 * finally, so the other tests see the real streams.
 */
package com.velvalin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LocalServerSocketTest
{
    @Test(timeout = 20000)
    public void mainEchoesUpperCaseAndStopsAtEndOfInput() throws Exception
    {
        PrintStream oldOut = System.out;
        InputStream oldIn = System.in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // %n writes the platform line separator, as println does, so the comparison holds on any
        // OS.
        String expected = String.format("starting server socket...%nstarting client socket...%n=> ABC%n=> DEF%n=> ");
        try
        {
            System.setOut(new PrintStream(out, true));
            System.setIn(new ByteArrayInputStream("abc\ndef\n".getBytes(StandardCharsets.UTF_8)));
            // main returns while its server and client keep working on other threads, so the loop
            // below polls until the last prompt appears.
            LocalServerSocket.main(new String[] { "0" });
            while (!out.toString().endsWith("DEF" + System.lineSeparator() + "=> "))
            {
                Thread.sleep(10);
            }
            // The extra wait lets any stray output arrive before the exact comparison, which would
            // then fail.
            Thread.sleep(200); // at end of input nothing more is sent
        }
        finally
        {
            System.setOut(oldOut);
            System.setIn(oldIn);
        }
        assertEquals(expected, out.toString());
    }

    @Test(timeout = 10000)
    public void localSocketsConnectInsideTheJvm() throws Exception
    {
        try (LocalServerSocket server = new LocalServerSocket(0))
        {
            int port = server.getLocalPort();
            // A second bind to the same port must fail while the first server is open.
            assertThrows(BindException.class, () -> new LocalServerSocket(port));
            // No server listens on port - 1 here, so a connect to it is refused.
            assertThrows(ConnectException.class, () -> new LocalSocket(port - 1));

            Thread echo = new Thread(() -> {
                try (Socket s = server.accept())
                {
                    // The echo reads one byte and writes it back plus one, so 41 returns as 42.
                    // Closing the socket afterwards is what gives the client its -1.
                    s.getOutputStream().write(s.getInputStream().read() + 1);
                    s.getOutputStream().flush();
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            });
            echo.start();
            try (Socket client = new LocalSocket(port))
            {
                client.getOutputStream().write(41);
                client.getOutputStream().flush();
                assertEquals(42, client.getInputStream().read());
                assertEquals(-1, client.getInputStream().read());
            }
            echo.join(5000);
        }
    }

    @Test(timeout = 10000)
    public void closingTheServerReleasesAQueuedConnect() throws Exception
    {
        LocalServerSocket server = new LocalServerSocket(0);
        int port = server.getLocalPort();
        Thread closer = new Thread(() -> {
            try
            {
                // The close comes 200 ms in, while the connect below is already waiting for an
                // accept that never happens.
                Thread.sleep(200);
                server.close();
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        closer.start();
        // The connect must fail once the server closes, instead of hanging until the test timeout.
        assertThrows(ConnectException.class, () -> new LocalSocket(port));
        closer.join();
    }
}
