/*
 * Checks EventMulticaster, which calls a named method of a listener interface on every added
 * listener. It covers ordering by PriorityListener and refusal of a duplicate add. It checks that
 * unknown or undeclared method names raise IllegalArgumentException. It also covers asynchronous
 * delivery on another thread except to SynchronousListener, the choice of overload by event class,
 * and waiting for a listener's queued events. Recorders append "name.method" to the shared calls
 * list, which most tests clear before they start.
 */
package com.velvalin.denali.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;

import org.junit.Test;

public class EventMulticasterTest {
    public interface PingListener extends EventListener {
        void ping(EventObject e);
        void pong(EventObject e);
    }

    /**
     * The list is synchronized because asynchronous deliveries add to it from another thread while
     * the test thread reads it.
     */
    static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    static class Recorder implements PingListener {
        final String name;
        /**
         * The field is volatile, so the test thread sees the thread written by an asynchronous
         * delivery. Only ping sets it.
         */
        volatile Thread thread;

        Recorder(String name) {
            this.name = name;
        }

        public void ping(EventObject e) {
            thread = Thread.currentThread();
            calls.add(name + ".ping");
        }

        public void pong(EventObject e) {
            calls.add(name + ".pong");
        }
    }

    static class Prioritized extends Recorder implements PriorityListener {
        final int priority;

        Prioritized(String name, int priority) {
            super(name);
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }

    static class Synchronous extends Recorder implements SynchronousListener {
        Synchronous(String name) {
            super(name);
        }
    }

    @Test
    public void callsListenersByMethodNameInPriorityOrder() {
        calls.clear();
        EventMulticaster m = new EventMulticaster(PingListener.class, EventObject.class);
        Recorder plain = new Recorder("plain");
        // The calls are early (5), then plain, then late (20), whatever the order in which they
        // were added. Lower priorities go first, and the listener without a priority lands between
        // 5 and 20.
        assertTrue(m.addListener(new Prioritized("late", 20)));
        assertTrue(m.addListener(plain));
        // Adding the same instance again returns false, and it is still called only once per fire.
        assertFalse(m.addListener(plain));
        assertTrue(m.addListener(new Prioritized("early", 5)));
        m.fire("ping", new EventObject(this));
        m.fire("pong", new EventObject(this));
        // Each fire reaches all listeners before it returns, so every ping is recorded before any
        // pong.
        assertEquals(List.of("early.ping", "plain.ping", "late.ping", "early.pong", "plain.pong", "late.pong"), calls);

        calls.clear();
        assertTrue(m.removeListener(plain));
        assertFalse(m.containsListener(plain));
        m.fire("ping", new EventObject(this));
        assertEquals(List.of("early.ping", "late.ping"), calls);
        try {
            // "nothing" is not a method of PingListener, so the fire is rejected instead of being
            // skipped.
            m.fire("nothing", new EventObject(this));
            throw new AssertionError("unknown method fired");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void deliversAsynchronouslyExceptToSynchronousListeners() throws Exception {
        calls.clear();
        // The true argument turns on asynchronous delivery, as the thread checks below show.
        EventMulticaster m = new EventMulticaster(PingListener.class, EventObject.class, true);
        Recorder async = new Recorder("async");
        Synchronous sync = new Synchronous("sync");
        m.addListener(async);
        m.addListener(sync);
        m.fire("ping", new EventObject(this));
        // The synchronous listener has already run by the time fire returns. The asynchronous one
        // is polled for up to five seconds.
        assertTrue(calls.contains("sync.ping"));
        long deadline = System.currentTimeMillis() + 5000;
        while (!calls.contains("async.ping") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(calls.contains("async.ping"));
        assertSame(Thread.currentThread(), sync.thread);
        assertNotSame(Thread.currentThread(), async.thread);
    }

    /** Only the methods named at construction can be fired. */
    @Test
    public void namedMethodsLimitWhatFires() {
        calls.clear();
        // Only "pong" is named, so ping cannot be fired even though PingListener declares it.
        EventMulticaster m = new EventMulticaster(PingListener.class, EventObject.class, new String[] { "pong" });
        m.addListener(new Recorder("r"));
        m.fire("pong", new EventObject(this));
        assertEquals(List.of("r.pong"), calls);
        try {
            m.fire("ping", new EventObject(this));
            throw new AssertionError("undeclared method fired");
        } catch (IllegalArgumentException expected) {
        }
    }

    static class Special extends EventObject {
        Special(Object source) {
            super(source);
        }
    }

    public interface TwoListener extends EventListener {
        void ping(EventObject e);
        void ping(Special e);
    }

    /** Two multicasters of one listener class, each with its own event class. */
    @Test
    public void sameNameForTwoEventClasses() {
        calls.clear();
        TwoListener l = new TwoListener() {
            public void ping(EventObject e) { calls.add("base"); }
            public void ping(Special e) { calls.add("special"); }
        };
        // Both multicasters use the same interface and method name. Each one calls the ping
        // overload whose parameter is its own event class.
        EventMulticaster special = new EventMulticaster(TwoListener.class, Special.class);
        EventMulticaster base = new EventMulticaster(TwoListener.class, EventObject.class);
        special.addListener(l);
        base.addListener(l);
        special.fire("ping", new Special(this));
        base.fire("ping", new EventObject(this));
        assertEquals(List.of("special", "base"), calls);
    }

    public interface BaseListener extends EventListener {
        void tick(EventObject e);
    }

    /** Without an event class, a subclass event reaches the method for its base class. */
    @Test
    public void subclassEventReachesBaseMethod() {
        calls.clear();
        // No event class is given, yet tick(EventObject) is still found for a Special, which is a
        // subclass of EventObject.
        EventMulticaster m = new EventMulticaster(BaseListener.class, false);
        m.addListener((BaseListener) e -> calls.add("tick"));
        m.fire("tick", new Special(this));
        assertEquals(List.of("tick"), calls);
    }

    /** A queued delivery may remove its listener while another thread waits for the queue. */
    @Test(timeout = 5000)
    public void waitingLetsTheListenerRemoveItself() throws Exception {
        // The first delivery blocks on the latch, so both pings are queued before it runs. The
        // listener then removes itself on the delivery thread while the test thread waits. The
        // timeout turns a wait that never ends into a failure.
        EventMulticaster m = new EventMulticaster(PingListener.class, EventObject.class, true);
        java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
        Recorder r = new Recorder("r") {
            public void ping(EventObject e) {
                try {
                    go.await();
                    // The sleep gives the test thread time to enter
                    // waitForEventsToCompleteForListener before the removal happens.
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }
                m.removeListener(this);
            }
        };
        m.addListener(r);
        m.fire("ping", new EventObject(this));
        m.fire("ping", new EventObject(this));
        go.countDown();
        m.waitForEventsToCompleteForListener(r);
    }
}
