/*
 * Collects listener callbacks into a queue of strings, so tests can wait for each event and
 * compare them in the order they arrived.
 */
package com.velvalin.denali.relation;

import com.velvalin.denali.common.DenaliRemoteObject;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A relation listener, exported over RMI like every DenaliRemoteObject, that queues what it hears
 * as "method subject object" (the whole event for an initial download).
 */
class RelationRecorder extends DenaliRemoteObject implements RelationListener {
    private static final long serialVersionUID = 1L;

    /**
     * LinkedBlockingQueue is thread-safe and unbounded, so add never blocks, and next() can wait
     * on another thread.
     */
    final BlockingQueue<String> heard = new LinkedBlockingQueue<String>();

    private void record(String method, RelationEvent ev) {
        // An initial download prints the whole event through its toString, because its pairs are
        // in initialData rather than in subject and object; other events print "subject object",
        // e.g. "relationCreated b 3".
        heard.add(method + " " + (ev.getID() == RelationEvent.INITIAL_DOWNLOAD ? ev
                : ev.getSubject() + " " + ev.getObject()));
    }

    /**
     * The next thing heard, or null after waiting the given milliseconds.
     */
    String next(long millis) throws InterruptedException {
        // Returns null on timeout; tests use that to show that nothing arrived.
        return heard.poll(millis, TimeUnit.MILLISECONDS);
    }

    public void initialDownload(RelationEvent ev) {
        record("initialDownload", ev);
    }

    public void relationCreated(RelationEvent ev) {
        record("relationCreated", ev);
    }

    public void relationBroken(RelationEvent ev) {
        record("relationBroken", ev);
    }

    public void relationsCreated(RelationEvent ev) {
        record("relationsCreated", ev);
    }

    public void relationsBroken(RelationEvent ev) {
        record("relationsBroken", ev);
    }
}
