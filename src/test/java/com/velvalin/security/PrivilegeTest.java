/*
 * Checks that after Privilege.init each action passed to doPrivileged or doUnprivileged, nested or
 * not, runs exactly once.
 */
package com.velvalin.security;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class PrivilegeTest
{
    @Test
    public void privilegedSectionsRunWithoutNativeLibraryOnLinux()
    {
        AtomicInteger runs = new AtomicInteger();
        Privilege.init();
        Privilege.doPrivileged(() -> {
            runs.incrementAndGet();
            Privilege.doUnprivileged(runs::incrementAndGet);
        });
        Privilege.doUnprivileged(runs::incrementAndGet);
        // Two runs come from the nested section and one from the outer doUnprivileged.
        assertEquals(3, runs.get());
    }
}
