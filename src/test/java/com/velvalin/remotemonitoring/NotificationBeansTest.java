/*
 * Tests the notification configuration and status beans: their bookkeeping of forwarding targets,
 * ports and statuses, and a round trip through the bean server's XML writer and reader that must
 * keep element types, values and defaults. roundTrip writes a bean to XML in memory and parses it
 * back, and target builds a forwarding target for the membership checks. A last test exports an
 * anonymous NotificationReceiver over RMI.
 */
package com.velvalin.remotemonitoring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvalin.denali.beanserver.BeanToXmlCreator;
import com.velvalin.denali.beanserver.XmlToBeanCreator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class NotificationBeansTest {

    static Object roundTrip(Object bean) throws Exception {
        // The XML stays in a byte buffer and is read straight back from it, with no file involved.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        new BeanToXmlCreator(null).createXmlFromBean(bean, os);
        return new XmlToBeanCreator().createBeanFromXml(new ByteArrayInputStream(os.toByteArray()));
    }

    static ForwardingTarget target(String host, int port, boolean secure, String filter) {
        ForwardingTarget t = new ForwardingTarget();
        t.setHost(host);
        t.setPort(port);
        t.setSecure(secure);
        t.setFilter(filter);
        return t;
    }

    @Test
    public void configHoldsForwardingTargetsAndPorts() throws Exception {
        NotificationConfigBean config = new NotificationConfigBean("cfg");
        config.addForwardingTarget("h1", 162, false);
        // Adding the same host, port and secure flag a second time keeps a single entry, while the
        // next call differs in its secure flag and filter, so three targets remain.
        config.addForwardingTarget("h1", 162, false);
        config.addForwardingTarget("h1", 162, true, "f");
        config.addForwardingTarget("h2", 10162, true);
        assertEquals(3, config.getForwardingList().size());
        // Removal matches host, port and filter, so it drops the secure h1 target with filter f
        // and keeps the insecure, unfiltered one.
        config.removeForwardingTarget("h1", 162, "f");
        assertFalse(config.containsForwardingTarget(target("h1", 162, true, "f")));
        assertTrue(config.containsForwardingTarget(target("h1", 162, false, null)));
        config.addReceivingPort(162, false);
        config.addReceivingPort(10162, true);
        config.addReceivingPort(163, false);
        // Removing 162 leaves 163 as a plain port and 10162 as a secure one, which the round trip
        // later reports through separate getters.
        config.removeListeningPort(162);
        assertArrayEquals(new int[] {163, 10162}, config.getAllReceivingPorts());

        NotificationConfigBean read = (NotificationConfigBean) roundTrip(config);
        // The reader must rebuild the list as a ForwardingTargetVector, and the next check
        // compares its entries with the original's.
        assertEquals(ForwardingTargetVector.class, read.getForwardingList().getClass());
        assertEquals(config.getForwardingList(), read.getForwardingList());
        assertArrayEquals(new int[] {163}, read.getReceivingPorts());
        assertArrayEquals(new int[] {10162}, read.getReceivingSecurePorts());
        assertEquals("cfg", read.getName());
        // The expiration age unit was never set, so the round trip carries the default DAYS.
        assertEquals(NotificationConfigBean.DAYS, read.getExpirationAgeUnit());
    }

    @Test
    public void statusHoldsForwardingAndReceivingStatuses() throws Exception {
        NotificationStatusBean status = new NotificationStatusBean("st");
        status.setLastServerRestartDate(new Date(1234567890L));
        status.addForwardingStatus("h", 162, 5);
        // A second status for the same host and port adds no entry; the single entry keeps the
        // first count, 5.
        status.addForwardingStatus("h", 162, 9);
        status.addReceivingStatus(162, 7, "ok");

        NotificationStatusBean read = (NotificationStatusBean) roundTrip(status);
        assertEquals(new Date(1234567890L), read.getLastServerRestartDate());
        assertEquals(1, read.getForwardingStatusList().size());
        ForwardingStatus fs = (ForwardingStatus) read.getForwardingStatusList().get(0);
        assertEquals("h", fs.getHost());
        assertEquals(5, fs.getNumPacketsSent());
        ReceivingStatus rs = (ReceivingStatus) read.getReceivingStatusList().get(0);
        assertEquals(7, rs.getNumPacketsReceived());
        assertEquals("ok", rs.getMessage());
    }

    /** a receiver is exported over RMI, as the store's subscriptions take it */
    @Test
    public void receiverExportsOverRmi() throws Exception {
        NotificationReceiver receiver = new NotificationReceiver() {
            public void receiveNotifications(List<NotificationMessage> nms) {
            }

            public void restart() {
            }
        };
        // Port 0 lets RMI pick any free port; the returned stub implements NotificationReceiver
        // only because that interface is a remote interface.
        assertTrue(UnicastRemoteObject.exportObject(receiver, 0) instanceof NotificationReceiver);
        // A forced unexport ends the export even if calls are in progress, so the test leaves
        // nothing exported.
        UnicastRemoteObject.unexportObject(receiver, true);
    }
}
