/*
 * Tests ConnectionState against the local bean server. It must connect to the registered agent,
 * notice when that agent is deregistered and connect again once a new one is registered.
 * loadJxoBean must read a Java-serialized bean file from a bean set folder. The second test
 * removes the shared server agent and registers a new one in finally, so the rest of the class
 * still has a server.
 */
package com.velvalin.denali.beanserver.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvalin.denali.agents.AgentBootstrap;
import com.velvalin.denali.classification.ClassifiedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConnectionStateTest {

  @BeforeClass
  public static void startBeanServer() throws Exception {
    BeanServer.start();
  }

  @AfterClass
  public static void stopBeanServer() {
    BeanServer.stop();
  }

  @Test
  public void connectedToTheRegisteredBeanServer() {
    ConnectionState state = ConnectionState.getConnectionState();
    assertTrue(state.isConnected());
    assertSame(BeanServer.agent, state.waitForAgent());
    assertSame(BeanServer.agent, state.getBeanServerAgent());
  }

  @Test(timeout = 10000)
  public void removedBeanServerDisconnectsAndWaitForAgentStopsWaiting() {
    ConnectionState state = ConnectionState.getConnectionState();
    // Removing the agent from the container must clear the connection, so isConnected turns false
    // with no wait.
    AgentBootstrap.getLocalAgentContainer().deregister(BeanServer.agent);
    try {
      // a removed local agent is cleared (was kept, so the state stayed connected)
      assertFalse(state.isConnected());
      long start = System.currentTimeMillis();
      // gives up after the wait time (waited for ever)
      assertNull(state.waitForAgent(200));
      assertTrue(System.currentTimeMillis() - start < 5000);
    } finally {
      // The new agent is stored in BeanServer.agent so the deregistration in stopBeanServer
      // removes the right one.
      BeanServer.agent = AgentBootstrap.getLocalAgentContainer().register(BeanServerAgent.class, BeanServer.server);
    }
    assertTrue(state.isConnected());
    assertSame(BeanServer.agent, state.waitForAgent(200));
  }

  @Test
  public void loadJxoBeanReadsASerializedBeanOfTheBeanSet() throws Exception {
    BeanPath path = new BeanPath("/jxo");
    // The folder is made through the session first; the serialized file is then written straight
    // into it.
    ConnectionState.getDefaultSession().ensureFolderExists(path);
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(BeanServer.folder, "jxo/zone.jxo")))) {
      out.writeObject(new ClassifiedValue("zone", "east"));
    }
    assertEquals(new ClassifiedValue("zone", "east"), ConnectionState.loadJxoBean(path, "zone.jxo"));
    try {
      // A name with no file behind it is reported as BeanServerException.
      ConnectionState.loadJxoBean(path, "none.jxo");
      fail();
    } catch (BeanServerException expected) {
    }
  }
}
