/*
 * Checks registering agents in the shared local container, finding them through AgentBootstrap,
 * AgentSlot and waitForAgent, and notifying subscriptions. It also checks loading classes and
 * creating objects by name. Every test deregisters the agents it made, because the container is
 * shared across tests and across test classes.
 */
package com.velvalin.denali.agents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class LocalAgentContainerImplTest {
  public interface Greeter {
    String greet(String name);
  }

  public interface Counter {
    int count();
  }

  private static LocalAgentContainer container;

  @BeforeClass
  public static void startAgentHost() throws Exception {
    container = AgentBootstrap.start(new String[0]);
  }

  @Test
  public void registeredAgentIsFoundAndCallsItsImplementation() throws Exception {
    // The slot is created before any Greeter is registered, so it starts empty and has to pick up
    // the agent once it appears.
    AgentSlot slot = new AgentSlot(Greeter.class);
    assertNull(slot.getAgent());
    Greeter impl = name -> "hello " + name;
    // register returns an Agent that also implements Greeter, so calls on it reach impl.
    Agent agent = container.register(Greeter.class, impl);

    assertSame(agent, AgentBootstrap.getAgent(Greeter.class));
    // The slot now holds the agent, so this returns at once instead of using up the 1000 limit.
    assertSame(agent, slot.waitForAgent(1000));
    assertSame(agent, container.waitForAgent(Greeter.class, 10));
    assertEquals("hello agent", ((Greeter) agent).greet("agent"));
    assertSame(impl, agent.getAgentInfo().getImplementingObject());
    assertTrue(agent.getAgentInfo().isLocal());
    assertSame(container, agent.getAgentInfo().getAgentContainer());
    // The slot is disposed before the agent is deregistered.
    slot.dispose();
    container.deregister(agent);
    assertNull(AgentBootstrap.getAgent(Greeter.class));
    // After deregistering, a 10 ms wait finds nothing and returns null instead of blocking.
    assertNull(container.waitForAgent(Greeter.class, 10));
  }

  @Test
  public void subscriptionsHearOfTheAgentsOfTheirInterface() {
    // Registered before the subscription, so this agent is reported in subscriptionAccepted rather
    // than in agentAdded.
    Agent first = container.register(Counter.class, (Counter) () -> 1);
    List<String> heard = new ArrayList<String>();
    AgentSubscription subscription = new AgentSubscription(Counter.class, new AgentListener() {
      public void subscriptionAccepted(AgentEvent e) {
        heard.add("accepted " + e.getAgents().length);
      }

      public void agentAdded(AgentEvent e) {
        heard.add("added " + ((Counter) e.getAgent()).count());
      }

      public void agentRemoved(AgentEvent e) {
        heard.add("removed " + ((Counter) e.getAgent()).count());
      }
    });
    container.addAgentSubscription(subscription);
    Agent second = container.register(Counter.class, (Counter) () -> 2);
    // A Greeter does not match the subscribed Counter interface, so nothing is heard for it.
    Agent other = container.register(Greeter.class, (Greeter) name -> name);
    container.deregister(first);
    container.removeAgentSubscription(subscription);
    // The subscription was already removed, so the removal of the second Counter is not heard.
    container.deregister(second);
    container.deregister(other);

    // The exact list shows one accepted agent, the second added, and only the first removal.
    assertEquals("[accepted 1, added 2, removed 1]", heard.toString());
    // Both Counters are gone, so an empty array is returned.
    assertArrayEquals(new Agent[0], container.getAllAgents(Counter.class));
  }

  @Test
  public void createObjectAndLoadClassLoadByName() throws Exception {
    // The Class array picks the constructor, here StringBuilder(String), and the arguments are
    // passed to it.
    assertEquals("abc", AgentBootstrap.createObject("java.lang.StringBuilder", new Class[] {String.class},
        new Object[] {"abc"}).toString());
    assertSame(Greeter.class, AgentBootstrap.loadClass(Greeter.class.getName()));
    try {
      // StringBuilder has no constructor that takes a Thread, so this must fail with
      // NoSuchMethodException.
      AgentBootstrap.createObject("java.lang.StringBuilder", new Class[] {Thread.class}, new Object[] {null});
      fail();
    } catch (NoSuchMethodException expected) {
    }
    try {
      AgentBootstrap.loadClass("com.velvalin.denali.agents.NoSuchAgent");
      fail();
    } catch (ClassNotFoundException expected) {
    }
  }
}
