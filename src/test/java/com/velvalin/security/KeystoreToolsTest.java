/*
 * Tests the keystore command-line tools CertificateAliases and CertificatePasswordChange against a
 * JKS store that keytool creates once for the whole class in a class-level temporary folder. Tests
 * that need only printed output call a tool's main in this JVM with System.out swapped. Tests that
 * check an exit status run the main in a child JVM through run, on the same class path. The source
 * store holds one EC key pair under alias mykey, with store and key password both srcpass, and
 * every test relies on exactly that.
 */
package com.velvalin.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeystoreToolsTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Source keystore path, set by makeSourceKeystore before any test runs and only read after
     * that.
     */
    private static File src;

    @BeforeClass
    public static void makeSourceKeystore() throws Exception
    {
        src = new File(tmp.getRoot(), "src.jks");
        run("keytool", "-genkeypair", "-alias", "mykey", "-keyalg", "EC", "-dname", "CN=test",
            "-keystore", src.getPath(), "-storetype", "JKS", "-storepass", "srcpass", "-keypass", "srcpass");
    }

    /** runs a JDK tool or one of our mains in its own JVM; returns exit status and output */
    private static String run(String tool, String... args) throws Exception
    {
        // Tools come from the running JDK's bin directory, not from a search path, so keytool and
        // java match the JVM under test.
        String bin = System.getProperty("java.home") + File.separator + "bin" + File.separator;
        List<String> cmd = new java.util.ArrayList<>();
        if (tool.equals("keytool"))
        {
            cmd.add(bin + "keytool");
        }
        else
        {
            // For a main class, java is started with this JVM's class path so the child sees the
            // same compiled classes, and tool must then be a fully qualified class name.
            cmd.addAll(Arrays.asList(bin + "java", "-cp", System.getProperty("java.class.path"), tool));
        }
        cmd.addAll(Arrays.asList(args));
        // Standard error is merged into the captured output, so error messages the tool prints
        // appear in the returned string.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to end of stream before waiting, so a child that prints a lot cannot
        // block on a full pipe; the read returns once the child closes its output.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        // A tool that exited with status 1 gives a string such as 1:ERROR: followed by its
        // message.
        return p.exitValue() + ":" + output;
    }

    @Test
    public void aliasesAreListed() throws Exception
    {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            System.setOut(new PrintStream(out, true));
            CertificateAliases.main(new String[] { "-keyStore", src.getPath(), "-password", "srcpass" });
        }
        finally
        {
            // Restored in finally so a throwing main does not leave later tests writing into this
            // buffer.
            System.setOut(old);
        }
        // Exactly one line, because the store holds the single alias mykey.
        assertEquals("mykey" + System.lineSeparator(), out.toString());
    }

    @Test
    public void withoutPasswordSwitchTheStoreIsNotOpened() throws Exception
    {
        String result = run(CertificateAliases.class.getName(), "-keyStore", src.getPath());
        // The whole result string is the assert message, so a failure shows everything the tool
        // printed.
        assertTrue(result, result.startsWith("1:ERROR:"));
        assertTrue(result, result.contains("password was incorrect"));
    }

    @Test
    public void passwordChangeReprotectsImportedKeysAndDropsSelfcert() throws Exception
    {
        KeyStore.PasswordProtection srcPw = new KeyStore.PasswordProtection("srcpass".toCharArray());
        KeyStore.PasswordProtection destPw = new KeyStore.PasswordProtection("destpass".toCharArray());
        KeyStore srcStore = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(src))
        {
            srcStore.load(in, srcPw.getPassword());
        }
        // the destination holds the imported key, still under the source password, and its own selfcert
        KeyStore.Entry key = srcStore.getEntry("mykey", srcPw);
        KeyStore dest = KeyStore.getInstance("JKS");
        // A KeyStore must be loaded before use; load(null, null) makes it an empty store.
        dest.load(null, null);
        dest.setEntry("mykey", key, srcPw);
        // selfcert reuses the same key entry but under destpass; the tool is expected to remove
        // it.
        dest.setEntry("selfcert", key, destPw);
        File destFile = tmp.newFile("dest.jks");
        try (FileOutputStream out = new FileOutputStream(destFile))
        {
            dest.store(out, destPw.getPassword());
        }

        // Runs in this JVM; afterwards the destination file is read back with destpass to see what
        // the tool wrote.
        CertificatePasswordChange.main(new String[] { "-srcstore", src.getPath(), "-deststore", destFile.getPath(),
            "-srcstorepass", "srcpass", "-deststorepass", "destpass" });

        KeyStore result = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(destFile))
        {
            result.load(in, destPw.getPassword());
        }
        // Comparing with a one-element list proves both that selfcert was dropped and that no
        // other alias was added.
        assertEquals(Arrays.asList("mykey"), java.util.Collections.list(result.aliases()));
        // getKey with destpass succeeds only if mykey was re-protected with the destination
        // password; with the wrong password JKS throws rather than returning null.
        assertNotNull(result.getKey("mykey", destPw.getPassword()));
    }

    @Test
    public void passwordChangeWithoutStoresPrintsUsage() throws Exception
    {
        // Only a password is given, so both store paths are missing.
        String result = run(CertificatePasswordChange.class.getName(), "-srcstorepass", "x");
        assertTrue(result, result.startsWith("1:"));
        assertTrue(result, result.contains("Usage:"));
        assertTrue(result, result.contains("-srcstore switch, required, not present"));
        // The missing switch must be caught by argument checking, not surface as a
        // NullPointerException from a null path.
        assertFalse(result, result.contains("NullPointerException"));
    }
}
