/*
 * Checks that the getter types compile MIB names into OIDs through a MibManager loaded once with
 * RFC1213-MIB from test resources, and that their fixed OID length comes out right. The anonymous
 * MibUser hands every getter that shared manager. loadMib must run before the manager is used, and
 * the repository is unexported from RMI after the class.
 */
package com.velvalin.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvalin.asn1.MibManager;
import com.velvalin.asn1.MibRepositoryImpl;
import com.velvalin.asn1.RunMain;
import com.velvalin.ber.BER;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Getters compiled against the hand-written RFC1213-MIB of the asn1 tests.
 */
public class GettersTest {
    static final String ENTRY = "iso.org.dod.internet.mgmt.mib-2.interfaces.ifTable.ifEntry";
    static MibManager manager;
    static MibUser user = new MibUser() {
        public MibManager getMibManager() {
            return manager;
        }
    };

    @BeforeClass
    public static void loadMib() throws Exception {
        // Called before the MibManager is created; the manager's repository is an RMI-exported
        // object, as unexport shows.
        RunMain.useLoopbackRmi();
        // The directory path, a separator and * together form the pattern handed to the manager.
        manager = new MibManager(RunMain.resource("install/nm/products/pinpoint/common/mibs").getPath()
                + File.separator + "*");
        manager.load("RFC1213-MIB");
    }

    @AfterClass
    public static void unexport() {
        ((MibRepositoryImpl) manager.getMibRepository()).unexportFromRMI();
    }

    @Test
    public void gettersCompileNamesToOids() {
        // sysDescr is .1.3.6.1.2.1.1.1, which has eight arcs.
        assertEquals(8, new SingletonGetter("iso.org.dod.internet.mgmt.mib-2.system.sysDescr").getFixedOidLength(user));
        SubtreeGetter subtree = new SubtreeGetter("iso.org.dod.internet.mgmt.mib-2.interfaces.ifTable", true);
        subtree.setOidTailLength(1);
        // ifTable is .1.3.6.1.2.1.2.2, which has eight arcs; with a tail length of 1 the expected
        // fixed length is 7.
        assertEquals(7, subtree.getFixedOidLength(user));
        // Columns of ifEntry, such as ifDescr at .1.3.6.1.2.1.2.2.1.2, have ten arcs.
        assertEquals(10, new MultipleGetter(ENTRY + ".ifDescr", ENTRY + ".ifSpeed").getFixedOidLength(user));

        TableGetter table = new TableGetter(ENTRY, "ifDescr", "ifSpeed");
        assertEquals(10, table.getFixedOidLength(user));
        assertEquals(".1.3.6.1.2.1.2.2.1.5", table.getOIDs()[1].toParseableString());
    }

    @Test
    public void tableGetterLeavesAnUnknownColumnUncompiled() {
        TableGetter table = new TableGetter(ENTRY, "ifDescr", "ifNoSuchColumn");
        // The known column still sets the fixed length, and the unknown one leaves a null slot
        // instead of failing.
        assertEquals(10, table.getFixedOidLength(user));
        assertNull(table.getOIDs()[1]);
    }

    @Test
    public void multipleGetterOfOidsSurvivesSerialization() throws Exception {
        MultipleGetter getter = new MultipleGetter(new BER.BEROID[] {new BER.BEROID(".1.3.6.1.2.1.2.2.1.2")});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(getter);
        out.close();
        MultipleGetter copy = (MultipleGetter) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The copy keeps its OID array, so it still reports ifDescr's ten arcs.
        assertEquals(10, copy.getFixedOidLength(user));
    }
}
