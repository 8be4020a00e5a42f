/*
 * Checks DefaultRestrictions.main in a child JVM, and checks the limit and expiry logic of
 * AbstractRestrictions through Limited, a subclass with fixed answers. A child process is needed
 * because main ends its JVM with exit code 1, and the test wants both that code and the printed
 * IOException.
 */
package com.velvalin.kbm.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DefaultRestrictionsTest {
    /** The licence loader is not part of this build: its stand-in refuses, and main exits 1. */
    @Test
    public void mainReportsTheRefusedLicenceAndFails() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                DefaultRestrictions.class.getName(), "a", "b", "c").redirectErrorStream(true).start();
        // Reading to end of stream returns only once the child closes its output, so the wait
        // below mainly collects the exit code.
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertEquals(out, 1, p.exitValue());
        assertTrue(out, out.contains("java.io.IOException: the secure licence loader is not available"));
        // No restriction listing may appear, so main must fail before printing any of it.
        assertFalse(out, out.contains("allowKBMLEditing"));
    }

    static class Limited extends AbstractRestrictions {
        final Date expires;

        Limited(Date expires) {
            super(null);
            this.expires = expires;
        }

        public boolean canEditKbml() { return false; }
        public Integer getDeviceLimit() { return 100; }
        /**
         * Networking-managed devices get a limit of 50 and every other node gets 100, so 51
         * devices exceed the first limit but not the second.
         */
        public Integer getDeviceLimit(LicensingNode element) { return element.equals(NETWORKING_MANAGED_DEVICE) ? 50 : 100; }
        public Integer getClientLimit() { return 6; }
        public Date getExpirationDate() { return expires; }
        public boolean isDemoVersion() { return true; }
        public Set<String> getProhibitedFeatures() { return Set.of(); }
    }

    @Test
    public void limitsAndExpiryAreChecked() {
        // 5400000 ms is 90 minutes, and getHoursRemaining reports 1, so a partial hour is dropped.
        Limited r = new Limited(new Date(System.currentTimeMillis() + 5400000L));
        assertFalse(r.isAboveDeviceLimit(100));
        assertTrue(r.isAboveDeviceLimit(101));
        assertTrue(r.isAboveDeviceLimit(51, LicensingNode.getLicensingNode("NETWORKING_MANAGED_DEVICE")));
        assertFalse(r.isAboveDeviceLimit(51, AbstractRestrictions.OTHER_MANAGED_DEVICE));
        assertTrue(r.isAboveClientLimit(7));
        assertEquals(1, r.getHoursRemaining());
        assertFalse(r.isLicenseExpired());
        // The description puts the expiry on the first line and the device and client limits on an
        // indented second line.
        assertTrue(r.getVersionDescription().matches("expires on .+\n  100 devices, 6 clients"));
        // A date at epoch zero has already passed, so the licence is expired and reports 0 hours
        // left rather than a negative count.
        assertTrue(new Limited(new Date(0)).isLicenseExpired());
        assertEquals(0, new Limited(new Date(0)).getHoursRemaining());
    }
}
