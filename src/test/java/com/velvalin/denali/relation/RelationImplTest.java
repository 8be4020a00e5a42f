/*
 * Tests RelationImpl through SetRelation, both directly and through its RMI stub, with
 * RelationRecorder listeners whose queued strings are compared with the expected event texts. RMI
 * is switched to loopback once, before any relation or recorder is built. Every check polls its
 * recorder with a timeout, so events need not be delivered immediately, and a short poll that
 * returns null shows that nothing was delivered.
 */
package com.velvalin.denali.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.server.RemoteObject;
import java.util.Arrays;

import com.velvalin.asn1.RunMain;

import org.junit.BeforeClass;
import org.junit.Test;

public class RelationImplTest {
    @BeforeClass
    public static void loopback() throws Exception {
        // Runs once, before any test in the class creates a relation or a recorder.
        RunMain.useLoopbackRmi();
    }

    @Test
    public void relatesWithListenersSubjectFiltersAndInitialDownload() throws Exception {
        SetRelation owns = new SetRelation("owns", String.class, Integer.class);
        owns.relate("a", 1);
        owns.relate("a", 2);
        RelationRecorder all = new RelationRecorder();
        RelationRecorder onlyB = new RelationRecorder();
        RelationRecorder big = new RelationRecorder();
        owns.addRelationListener(all);
        owns.addRelationListener(onlyB, "b");
        // A filter on subject and object, plus true for an initial download: the listener first
        // hears the current matching pairs, here only a->2, since 1 fails the > 1 test.
        owns.addRelationListener(big, (s, o) -> (Integer) o > 1, true);
        assertEquals("initialDownload <RelationEvent initialDownload owns subject=null object=null initialData=[a->[2]]>",
                big.next(5000));

        owns.relate("b", 3);
        owns.unrelate("a", 2);
        // a->1 already exists, so SetRelation fires nothing, and the recorders hear only the
        // creation of b->3 and the break of a->2.
        owns.relate("a", 1);
        assertEquals("relationCreated b 3", all.next(5000));
        assertEquals("relationBroken a 2", all.next(5000));
        // The "b" subject filter passes only events whose subject is b.
        assertEquals("relationCreated b 3", onlyB.next(5000));
        assertEquals("relationCreated b 3", big.next(5000));
        // big hears the break of a->2 because object 2 passes its filter, and it does not hear
        // b->3 only by chance: 3 > 1 passes as well.
        assertEquals("relationBroken a 2", big.next(5000));

        // Removal names the same subject the listener was added with.
        owns.removeRelationListener(onlyB, "b");
        owns.relate("b", 4);
        assertEquals("relationCreated b 4", all.next(5000));
        // A short wait that must end with nothing heard, showing the removed listener no longer
        // gets events.
        assertNull(onlyB.next(200));
        assertEquals(Arrays.asList(3, 4), owns.getRelatedElementsCollection("b"));
        // The inverse lookup finds every subject whose set holds the object; only a holds 1.
        assertEquals(Arrays.asList("a"), owns.getInverselyRelatedElementsCollection(1));
    }

    @Test
    public void remoteCallsGoThroughRelationImplStub() throws Exception {
        SetRelation owns = new SetRelation("owns", String.class, Integer.class);
        // toStub on the exported relation yields its RMI stub, so the calls below go through the
        // remote interface instead of calling SetRelation directly.
        Relation stub = (Relation) RemoteObject.toStub(owns);
        assertTrue(stub instanceof RelationImpl_Stub);

        assertEquals("owns", stub.getName());
        stub.relate("a", 1);
        assertTrue(stub.areRelated("a", 1));
        assertEquals(Arrays.asList(1), stub.getRelatedElementsCollection("a"));

        RelationRecorder listener = new RelationRecorder();
        stub.addRelationListener(listener, "a");
        owns.relate("a", 2);
        // The subject filter a lets a->2 through and keeps b->2 out.
        owns.relate("b", 2);
        assertEquals("relationCreated a 2", listener.next(5000));
        // every call brings a new stub of the listener, yet it is found again
        stub.removeRelationListener(listener, "a");
        // The count is read on the local relation, not through the stub.
        assertEquals(0, owns.eventMulticaster.getListenerCount());
        // The initial download is filtered to subject b, so it sends only b->2, although a->1 and
        // a->2 also exist.
        stub.addRelationListener(listener, (s, o) -> "b".equals(s), true);
        assertEquals("initialDownload <RelationEvent initialDownload owns subject=null object=null initialData=[b->[2]]>",
                listener.next(5000));
    }

    @Test
    public void readRelationStillAcceptsAndNullClassesRefuse() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SetRelation("owns", String.class, Integer.class));
        }
        // After serializing and reading back, the relation must still allow String subjects with
        // Integer objects.
        RelationImpl read = (RelationImpl) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(read.allowsRelation("a", 1));

        SetRelation noObjects = new SetRelation("owns", String.class, null);
        // A null object class makes allowsRelation refuse both instances and class arguments; a
        // null subject is refused as well.
        assertFalse(noObjects.allowsRelation("a", 1));
        assertFalse(noObjects.allowsRelation(String.class, Integer.class));
        assertFalse(read.allowsRelation(null, 1));
    }
}
