package com.velvalin.core.util;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Keeps one JVM shutdown hook per owner object, so the owner can drop its hook again when it stops
 * before the JVM does.
 */
public class ShutdownHelper {
    private static final Map<Object, Thread> hooks = new IdentityHashMap<Object, Thread>();

    /**
     * Registers hook for key, replacing a hook registered earlier for the same key.
     */
    public static void registerShutdownHook(Object key, Thread hook) {
        synchronized (hooks) {
            removeShutdownHook(key);
            Runtime.getRuntime().addShutdownHook(hook);
            hooks.put(key, hook);
        }
    }

    /**
     * Removes the hook registered for key; nothing happens for an unknown key. Hooks run this
     * themselves while the JVM is shutting down, when the JVM refuses to remove hooks; that is
     * ignored.
     */
    public static void removeShutdownHook(Object key) {
        synchronized (hooks) {
            Thread hook = hooks.remove(key);
            if (hook != null) {
                try {
                    Runtime.getRuntime().removeShutdownHook(hook);
                } catch (IllegalStateException e) {
                    // shutdown in progress
                }
            }
        }
    }
}
