/*
 * Checks that a DenaliRemoteObject is already exported once it is constructed, and that its RMI
 * stub unwraps back to the server object. It also checks that equality and hash code agree with
 * the stub, including after the object is unexported and for a clone, which gets its own export.
 */
package com.velvalin.denali.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.rmi.Remote;
import java.rmi.server.RemoteObject;

import com.velvalin.asn1.RunMain;

import org.junit.BeforeClass;
import org.junit.Test;

public class DenaliRemoteObjectTest {
    /**
     * Implements Cloneable because the clone test calls clone, and Object.clone throws
     * CloneNotSupportedException without it.
     */
    static class Item extends DenaliRemoteObject implements Cloneable {
        private static final long serialVersionUID = 1L;
    }

    @BeforeClass
    public static void loopback() throws Exception {
        // Runs once before any test, so every export in this class uses loopback RMI.
        RunMain.useLoopbackRmi();
    }

    @Test
    public void exportsItselfAndUnwrapsItsStub() throws Exception {
        Item item = new Item();
        // toStub succeeds right after construction, which requires the object to be exported
        // already.
        Remote stub = RemoteObject.toStub(item);
        assertSame(item, DenaliRemoteObject.unwrap(stub));
        assertSame(item, DenaliRemoteObject.getServerForStub(stub));
        // The object equals its own stub, so equality goes by remote identity, not by reference
        // alone.
        assertTrue(item.equals(stub));
        assertTrue(item.equals(item));
        assertEquals(stub.hashCode(), item.hashCode());
    }

    @Test
    public void unexportedObjectIsExportedAgainWhenCompared() throws Exception {
        Item item = new Item();
        item.unexportFromRMI();
        // After unexporting, the hash code still matches a stub made afterwards, which calls for
        // the object to be exported again.
        int hash = item.hashCode();
        assertEquals(RemoteObject.toStub(item).hashCode(), hash);
    }

    @Test
    public void cloneIsExportedAsANewRemoteObject() throws Exception {
        Item item = new Item();
        Item copy = (Item) item.clone();
        assertSame(copy, DenaliRemoteObject.unwrap(RemoteObject.toStub(copy)));
        // The clone is exported on its own, so its stub differs from the original's.
        assertNotEquals(RemoteObject.toStub(item), RemoteObject.toStub(copy));
        assertEquals(RemoteObject.toStub(copy).hashCode(), copy.hashCode());
    }
}
