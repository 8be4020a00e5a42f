/*
 * Tests subscriptions to bean set events. A BeanSetSubscription pairs a path with a listener, and
 * adding it to the shared DynamicSubscriptionSupport or to a session starts events flowing. First
 * comes an "accepted" event with the current bean names, then one event per change until the
 * subscription is removed. The tests also check that the support sends its subscriptions again
 * when the server agent is replaced, and that a listener which is not an agent is wrapped in one.
 */
package com.velvalin.denali.beanserver.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvalin.denali.agents.Agent;
import com.velvalin.denali.agents.NoReply;
import com.velvalin.denali.classification.ClassifiedValue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DynamicSubscriptionSupportTest {
  /**
   * The default session, shared by all tests of the class for direct writes.
   */
  private static BeanServerSession session;

  @BeforeClass
  public static void startBeanServer() throws Exception {
    BeanServer.start();
    session = ConnectionState.getDefaultSession();
  }

  @AfterClass
  public static void stopBeanServer() {
    BeanServer.stop();
  }

  @Test
  public void subscriptionHearsTheBeanSetUntilRemoved() throws Exception {
    BeanPath path = new BeanPath("/subscribed");
    session.ensureFolderExists(path);
    session.addBean(path, "a", new ClassifiedValue("t", "a"));
    BeanServer.Recorder recorder = new BeanServer.Recorder();
    BeanSetSubscription subscription = new BeanSetSubscription(path, recorder);
    assertSame(recorder, subscription.getBeanSetListener());
    DynamicSubscriptionSupport support = DynamicSubscriptionSupport.getDynamicSubscriptionSupport();

    support.addSubscription(subscription);
    // The accepted event lists the beans already in the set, here only a.
    assertEquals("accepted /subscribed a", recorder.next());
    session.addBean(path, "b", new ClassifiedValue("t", "b"));
    assertEquals("added /subscribed b", recorder.next());
    support.removeSubscription(subscription);
    // a is removed after the subscription is gone, so recorder must not hear it.
    session.removeBean(path, "a");
    // events come in order, so one heard by a later subscription shows none came before
    BeanServer.Recorder later = new BeanServer.Recorder();
    support.addSubscription(new BeanSetSubscription(path, later));
    // Only b is listed, which shows the removal of a went through.
    assertEquals("accepted /subscribed b", later.next());
    assertTrue(recorder.events.isEmpty());
  }

  @Test
  public void subscriptionsArePostedAgainWhenTheBeanServerComesBack() throws Exception {
    BeanPath path = new BeanPath("/reconnected");
    session.ensureFolderExists(path);
    BeanServer.Recorder recorder = new BeanServer.Recorder();
    DynamicSubscriptionSupport.getDynamicSubscriptionSupport().addSubscription(new BeanSetSubscription(path, recorder));
    // The set is empty, so the name list is empty and leaves a trailing space.
    assertEquals("accepted /reconnected ", recorder.next());

    BeanServer.reregister();
    // No call is made here; the support itself posts the subscription to the new agent, which
    // sends a second accepted event.
    assertEquals("accepted /reconnected ", recorder.next());
  }

  @Test
  public void listenerOtherThanAgentIsWrappedInAnAgent() throws Exception {
    BeanPath path = new BeanPath("/wrapped");
    session.ensureFolderExists(path);
    BeanServer.Recorder recorder = new BeanServer.Recorder();
    // Only beanAdded is overridden, and it forwards to the recorder; every other event uses the
    // adapter's methods.
    BeanSetListener plain = new BeanSetListenerAdapter() {
      public NoReply beanAdded(BeanSetEvent event) {
        return recorder.beanAdded(event);
      }
    };
    BeanSetSubscription subscription = new BeanSetSubscription(path, plain, false, false);
    // Because plain is not an Agent, a wrapping agent comes back, unlike the Recorder case above,
    // where the same object was returned.
    assertTrue(subscription.getBeanSetListener() instanceof Agent);
    session.addSubscription(subscription);
    session.addBean(path, "c", new ClassifiedValue("t", "c"));
    assertEquals("added /wrapped c", recorder.next());
    // Removed so the subscription does not outlive the test.
    session.removeSubscription(subscription);
  }
}
