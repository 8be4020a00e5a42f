/*
 * Checks the MIB repository over a two-element search path, first by direct calls and then through
 * its RMI stub over loopback. The static repository and vendor folder are shared by all tests and
 * are never changed, so test order does not matter. The loopback setup has to run before the
 * constructor, which exports the repository: toStub below requires an exported object, and the
 * class teardown unexports it once after the last test.
 */
package com.velvalin.asn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.MarshalledObject;
import java.rmi.Remote;
import java.rmi.server.RemoteObject;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MibRepositoryImplTest {

    /**
     * Built once in export and used by every test; unexportFromRMI releases it after the class.
     */
    static MibRepositoryImpl repository;
    /**
     * The plain path element; tests use it to locate expected sources and a file outside the path.
     */
    static File vendor;

    @BeforeClass
    public static void export() throws Exception {
        // Must precede the constructor, because the loopback socket factory and hostname only
        // affect servers exported after they are set.
        RunMain.useLoopbackRmi();
        File common = RunMain.resource("install/nm/products/pinpoint/common");
        vendor = new File(common, "otherMibs/vendor");
        repository = new MibRepositoryImpl(new File(common, "mibs").getPath() + File.separator + "*;" + vendor.getPath());
    }

    @AfterClass
    public static void unexport() {
        repository.unexportFromRMI();
    }

    /** modules are found by the name in their header, in the sub-folders of a wildcard element */
    @Test
    public void findsAndParsesModulesOnThePath() throws Exception {
        File ipMib = repository.findMibModuleFile("IP-MIB");
        assertEquals("IP-MIB.txt", ipMib.getName());
        // The parent folder shows that the match came from a sub-folder reached through the
        // wildcard, not from mibs itself.
        assertEquals("ietf", ipMib.getParentFile().getName());
        // A local lookup of an unknown name gives null. The remote findAndParseMibModule below
        // throws MibLoadException instead.
        assertNull(repository.findMibModuleFile("NO-SUCH-MIB"));
        assertEquals("RAPID-CITY2", repository.findAndParseMibModule("RAPID-CITY2", "test").getName());
        assertEquals(2, repository.getDirectories().size());
        try {
            // The target is two levels above vendor, in the common folder, which neither path
            // element covers. uploadFile must reject it with IOException.
            repository.uploadFile(new File(vendor.getParentFile().getParentFile(), "OUTSIDE.txt"), new byte[1], 0, 1, false);
            fail("the file is outside the mib path");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().endsWith("is not within a mib path directory"));
        }
    }

    /** calls through MibRepositoryImpl_Stub over loopback, also those whose signature names a MibModule */
    @Test
    public void remoteCallsThroughTheStub() throws Exception {
        // RemoteObject.toStub needs an exported object, so this also shows that the constructor
        // exported the repository.
        Remote stub = RemoteObject.toStub(repository);
        assertEquals(MibRepositoryImpl_Stub.class, stub.getClass());
        // Serializing the stub and reading it back gives a copy like the one a client receives, so
        // the calls below go over the loopback connection.
        MibRepository remote = (MibRepository) new MarshalledObject<Remote>(stub).get();

        MibModule module = remote.findAndParseMibModule("CONTIVITY-TRAPS-V1-MIB", "test");
        // The source path lies in the vendor element, which shows that the plain element is
        // searched as well as the wildcard one.
        assertEquals(new File(vendor, "CONTIVITY-TRAPS-V1-MIB.txt").getPath(), module.getSource());
        File rfc1213 = remote.findMibModuleFile("RFC1213-MIB");
        assertEquals("RFC1213-MIB", remote.parseMibModule("RFC1213-MIB", rfc1213).getName());
        assertEquals("RFC1213-MIB", remote.getModuleName(rfc1213));
        // Arrays.asList turns the expected value into a List, so equals compares its elements in
        // order with the deserialized remote result.
        assertEquals(Arrays.asList(repository.getDirectories().toArray()), remote.getDirectories());
        try {
            remote.findAndParseMibModule("NO-SUCH-MIB", "test");
            fail("no such module");
        } catch (MibLoadException expected) {
            // The message names both the missing module and the requester string that was passed
            // in.
            assertEquals("cannot find mib on path with name NO-SUCH-MIB on behalf of test", expected.getMessage());
        }
    }

    /** a file off the mib path is not parsed, though the same file on the path is */
    @Test
    public void parseRefusesFilesOffThePath() throws Exception {
        // The temp file is created in the system temp folder, off the mib path. The copy has
        // identical content, so a refusal can only come from its location.
        File outside = File.createTempFile("RFC1213-MIB", ".txt");
        try {
            Files.copy(repository.findMibModuleFile("RFC1213-MIB").toPath(), outside.toPath(), StandardCopyOption.REPLACE_EXISTING);
            repository.parseMibModule("RFC1213-MIB", outside);
            fail("the file is outside the mib path");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().endsWith("is not within a mib path directory"));
        } finally {
            // Deleted in finally so that a failed assertion leaves no temp file behind.
            outside.delete();
        }
    }
}
