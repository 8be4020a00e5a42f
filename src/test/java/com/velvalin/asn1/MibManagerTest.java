/*
 * Tests MibManager against MIB files found through RunMain resources. One shared manager loads six
 * modules once, before all tests, and they check OID naming and lookup, module contents, merged v1
 * and v2 definitions, value printing, table and trap metadata and typed values for sets. Two tests
 * run MibManager's main as a program and check its exit code and output. The last builds its own
 * manager to test a failed load and an unload. Every manager's repository is unexported from RMI
 * when it is done.
 */
package com.velvalin.asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.velvalin.ber.BER;
import com.velvalin.ber.BER.BEROID;

public class MibManagerTest {

    /**
     * Resource-relative prefix of the product's MIB directories, shared by the setup and the
     * tests.
     */
    static final String COMMON = "install/nm/products/pinpoint/common/";

    /**
     * Loaded once in the BeforeClass method and read by every test, so no test may unload from it.
     */
    static MibManager manager;

    @BeforeClass
    public static void loadTheSixModules() throws Exception {
        // Loopback RMI is set up first, because the manager's repository is exported over RMI, as
        // the AfterClass unexport shows.
        RunMain.useLoopbackRmi();
        // The search path holds two entries separated by ';', each a directory followed by the
        // file separator and '*'.
        manager = new MibManager(RunMain.resource(COMMON + "mibs").getPath() + File.separator + "*;"
                + RunMain.resource(COMMON + "otherMibs").getPath() + File.separator + "*");
        for (String name : new String[] { "RFC1213-MIB", "IP-MIB", "RAPID-CITY", "RAPID-CITY2", "CONTIVITY-TRAPS-V2-MIB", "CONTIVITY-TRAPS-V1-MIB" })
            manager.load(name);
    }

    /**
     * Releases the shared repository's RMI export once all tests have run.
     */
    @AfterClass
    public static void unexport() {
        ((MibRepositoryImpl) manager.getMibRepository()).unexportFromRMI();
    }

    /**
     * Builds a BEROID from dotted numeric text.
     */
    static BEROID oid(String text) {
        return new BEROID(text);
    }

    /** the install layout with this platform's separators; main ends by itself */
    @Test
    public void mainLoadsAndListsTheProductMibs() throws Exception {
        File root = RunMain.resource("install");
        // Runs MibManager's main on the install root and captures exit code, standard output and
        // standard error.
        RunMain run = RunMain.run(MibManager.class, root.getPath());
        assertEquals(run.err, 0, run.exitCode);
        // Built with File so the expected path uses this platform's separators.
        String vendor = new File(root, "nm/products/pinpoint/common/otherMibs/vendor").getPath();
        assertTrue(run.out, run.out.startsWith("Loaded 9 mibs:"));
        assertTrue(run.out, run.out.contains("\nRAPID-CITY2 from " + vendor + File.separator + "RAPID-CITY2.txt\n"));
        // A module with no file of its own is listed as coming from null.
        assertTrue(run.out, run.out.contains("\nSNMPv2-SMI from null\n"));
        assertTrue(run.out, run.out.endsWith(" * * *\n"));
    }

    @Test
    public void mainEndsWithOneWhenTheRootHasNoMibs() throws Exception {
        // A root that is not a directory makes main end with exit code 1.
        RunMain run = RunMain.run(MibManager.class, RunMain.resource("broken").getPath());
        assertEquals(1, run.exitCode);
        assertTrue(run.err, run.err.contains("is not a directory"));
    }

    @Test
    public void namesAndLooksUpOids() {
        // The named prefix stops at ifAdminStatus; the trailing 5 is the instance index and stays
        // numeric.
        assertEquals(".iso.org.dod.internet.mgmt.mib-2.interfaces.ifTable.ifEntry.ifAdminStatus.5",
                manager.getTextOid(new int[] { 1, 3, 6, 1, 2, 1, 2, 2, 1, 7, 5 }));
        // getBestOid accepts a name path without a leading dot; the trailing 3 is an instance and
        // stays numeric.
        assertEquals(oid("1.3.6.1.4.1.2272.1.1.1.4.3"),
                manager.getBestOid("iso.org.dod.internet.private.enterprises.rapidCity.rcMgmt.rcPortTable.rcPortEntry.rcPortFeatures.3"));
        assertArrayEquals(new int[] { 1, 3, 6, 1, 2, 1, 4, 2 }, manager.getNumericOid(".iso.org.dod.internet.mgmt.mib-2.ip.ipDefaultTTL"));
        // The 2505 enterprise OID needs the Contivity module but not RAPID-CITY, whose objects sit
        // under 2272.
        Set needed = manager.getMibsNeededForOids(Arrays.asList(oid("1.3.6.1.4.1.2505.2.1")));
        assertTrue(needed.toString(), needed.contains("CONTIVITY-TRAPS-V2-MIB") && !needed.contains("RAPID-CITY"));
    }

    @Test
    public void moduleNotificationsAndAssignments() {
        MibModule rapidCity = manager.getLoadedMib("RAPID-CITY");
        assertTrue(rapidCity.hasNotifications());
        assertEquals("rcPortDown", ((MibModule.Assignment) rapidCity.getNotifications().next()).getName());
        // The upper-case key still finds rcPortIndex, so assignment lookup ignores case.
        assertEquals("rcPortIndex", rapidCity.getAssignment("RCPORTINDEX").getName());
        assertTrue(rapidCity.spansOid(oid("1.3.6.1.4.1.2272.1.1.1.1")));
        assertFalse(rapidCity.spansOid(oid("1.3.6.1.2.1.1.1")));
    }

    /** the SMIv1 INTEGER of RFC1213-MIB gives way to IP-MIB's Integer32 (1..255) */
    @Test
    public void mergesV1AndV2Definitions() {
        ASNType.ObjectType ttl = (ASNType.ObjectType) manager.lookupObjectType(oid("1.3.6.1.2.1.4.2"));
        assertEquals("Integer32 ( 1 .. 255)", ttl.type.rawText);
    }

    @Test
    public void prettyPrintsValues() {
        // 8640123 time ticks are hundredths of a second, 86401.23 s, which is 1 day and 1.23 s.
        assertEquals("down(2)", manager.prettyPrint(oid("1.3.6.1.2.1.2.2.1.7.5"), new BER.BERInteger(2)));
        assertEquals("1 days, 0:00:01.23", manager.prettyPrint(oid("1.3.6.1.2.1.1.3.0"), new BER.BERSNMPTimeTicks(8640123)));
        assertEquals("00:1a:2b:01:02:03", manager.prettyPrint(oid("1.3.6.1.2.1.2.2.1.6.1"), new BER.BEROctetString(new byte[] { 0, 0x1a, 0x2b, 1, 2, 3 })));
        // Tags 0x80 and 0x81 mark the v2 noSuchObject and noSuchInstance exceptions, printed
        // without an OID.
        assertEquals("No-Such-Object", manager.prettyPrint(new BER.BERSNMPImplicitNull((byte) 0x80)));
        assertEquals("No-Such-Instance", manager.prettyPrint(new BER.BERSNMPImplicitNull((byte) 0x81)));
        // a scalar's instance .0 takes the scalar's type
        assertEquals("not-forwarding(2)", manager.prettyPrint(oid("1.3.6.1.2.1.4.1.0"), new BER.BERInteger(2)));
    }

    /** one space between bits, also between bits of the first octet */
    @Test
    public void prettyPrintsBitsWithSeparators() {
        // Octets {5, 1} set bits 5 and 7 of the first octet and bit 15 of the second, with bit 0
        // the top bit; each set bit prints its name in that order.
        assertEquals("BITS (autoNegotiation flowControl jumboFrames)",
                manager.prettyPrint(oid("1.3.6.1.4.1.2272.1.1.1.4.1"), new BER.BEROctetString(new byte[] { 5, 1 })));
    }

    @Test
    public void tableAndTrapMetadata() {
        BEROID rcPortEntry = oid("1.3.6.1.4.1.2272.1.1.1");
        // On rcPortEntry, column 8 holds the row status and column 1 is the only index.
        assertEquals(8, manager.getRowStatusColumnIndex(rcPortEntry));
        assertEquals(Arrays.asList(1), manager.getTableIndexColunmIndexes(rcPortEntry));
        // The IP-MIB entry 1.3.6.1.2.1.4.22.1 is indexed by its columns 1 and 3.
        assertEquals(Arrays.asList(1, 3), manager.getTableIndexColunmIndexes(oid("1.3.6.1.2.1.4.22.1")));
        BEROID contivity = oid("1.3.6.1.4.1.2505");
        // v1 traps are looked up by module, enterprise OID and specific-trap number 1.
        assertEquals("ctV1ServerDown", manager.getTrapName("CONTIVITY-TRAPS-V1-MIB", contivity, 1));
        assertEquals("A server stopped.", manager.getTrapDescription("CONTIVITY-TRAPS-V1-MIB", contivity, 1));
        // The v2 notification OID 2505.1.0.1 gives the same description as v1 trap 1.
        assertEquals("A server stopped.", manager.getNotificationDescription(oid("1.3.6.1.4.1.2505.1.0.1")));
        // The map has specific-trap numbers as keys and trap names as values.
        assertEquals("{1=ctServerDown}", manager.getTrapTypeNames(new int[] { 1, 3, 6, 1, 4, 1, 2505, 1 }).toString());
    }

    /** an AUGMENTS entry has no index columns of its own */
    @Test
    public void tableIndexColumnsOfAugmentingTable() {
        assertEquals(Collections.emptyList(), manager.getTableIndexColunmIndexes(oid("1.3.6.1.4.1.2272.1.2.1")));
    }

    @Test
    public void typedValuesForSet() {
        // TruthValue "true" becomes INTEGER 1.
        assertEquals(MibManager.MIB_TYPE_TRUTHVALUE, manager.getBaseType(oid("1.3.6.1.4.1.2272.1.1.1.5")));
        assertEquals("<BERInteger 1>", manager.createBERElement("true", MibManager.MIB_TYPE_TRUTHVALUE).toString());
        assertEquals(MibManager.MIB_TYPE_MACADDRESS, manager.getBaseType(oid("1.3.6.1.4.1.2272.1.1.1.3")));
        assertArrayEquals(new byte[] { 0, 0x1a, 0x2b, 1, 2, 3 },
                ((BER.BEROctetString) manager.createBERElement("00:1a:2b:01:02:03", MibManager.MIB_TYPE_MACADDRESS)).getOctets());
        assertEquals(MibManager.MIB_TYPE_GAUGE, manager.getBaseType(oid("1.3.6.1.2.1.2.2.1.5")));
        // 4294967295 is 2^32 − 1, the largest Gauge; held in a Java int it reads as -1.
        assertEquals(-1, ((BER.BERSNMPGauge) manager.createBERElement("4294967295", MibManager.MIB_TYPE_GAUGE)).getValue());
        assertEquals(MibManager.MIB_TYPE_COUNTER64, manager.getBaseType(oid("1.3.6.1.4.1.2272.1.1.1.6")));
        assertEquals(MibManager.MIB_TYPE_IPADDRESS, manager.getBaseType(oid("1.3.6.1.2.1.4.22.1.3")));
    }

    /** a module whose import fails is not left registered; unload takes a module's objects away */
    @Test
    public void failedLoadLeavesNothingRegisteredAndUnloadRemoves() throws Exception {
        // A separate manager, so the shared one keeps its modules; the broken directory comes
        // first in the search path.
        MibManager other = new MibManager(RunMain.resource("broken").getPath() + ";" + RunMain.resource(COMMON + "mibs/ietf").getPath());
        try {
            try {
                other.load("BROKEN-MIB");
                fail("MISSING-MIB is not on the path");
            } catch (MibLoadException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().contains("MISSING-MIB"));
            }
            assertFalse(other.isMibLoaded("BROKEN-MIB"));
            // After the failure only RFC1155-SMI remains loaded.
            assertEquals("[RFC1155-SMI]", other.getLoadedMibs().keySet().toString());

            other.load("RFC1213-MIB");
            assertEquals("ifTable", other.lookupTreeElement(oid("1.3.6.1.2.1.2.2")).getName());
            other.unload("RFC1213-MIB");
            assertFalse(other.isMibLoaded("RFC1213-MIB"));
            // After unload the table OID resolves to nothing.
            assertNull(other.lookupTreeElement(oid("1.3.6.1.2.1.2.2")));
        } finally {
            ((MibRepositoryImpl) other.getMibRepository()).unexportFromRMI();
        }
    }
}
