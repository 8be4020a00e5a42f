package com.velvalin.denali.agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvalin.core.UsageException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AgentBootstrapTest {

  @Test
  public void mainStartsTheAgentHostAndReportsItsContainer() throws Exception {
    AgentBootstrap.localAgentContainer = null;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      Thread host = new Thread(() -> {
        try {
          AgentBootstrap.main(new String[] {"-agentGroup", "lab", "-metaGroup", "site"});
        } catch (InterruptedException e) {
        }
      });
      host.setDaemon(true);
      host.start();
      for (int i = 0; i < 100 && !out.toString().contains("started"); i++)
        Thread.sleep(50);
      assertTrue(host.isAlive());
    } finally {
      System.setOut(stdout);
    }
    assertTrue(out.toString(), out.toString().startsWith("agent host started: <LocalAgentContainer id="
        + AgentHostID.agentHostID.getID()));
    assertTrue(out.toString(), out.toString().contains(" group=lab metaGroup=site>"));
    LocalAgentContainer container = AgentBootstrap.getLocalAgentContainer();
    assertEquals("lab", container.getAgentGroupName());
    // a later start keeps the installed container
    assertSame(container, AgentBootstrap.start(new String[0]));
    assertSame(container, AgentBootstrap.getAgentContainer(AgentHostID.agentHostID));
  }

  @Test
  public void startNamesGroupsAfterTheSystemByDefault() throws Exception {
    AgentBootstrap.localAgentContainer = null;
    LocalAgentContainer container = AgentBootstrap.start(new String[0]);
    assertEquals(LocalAgentContainerImpl.getSystemName(), container.getAgentGroupName());
    assertEquals(LocalAgentContainerImpl.getSystemName(), container.getAgentMetaGroupName());
  }

  @Test
  public void startRejectsTheRemoteHostAndPortalSwitches() {
    String[] remoteSwitches = {"-portalAddress", "-portalPort", "-shutdown", "-noAgentPortal", "-isAggregationServer", "-voidRemoteAgents"};
    for (String remoteSwitch : remoteSwitches) {
      try {
        AgentBootstrap.start(new String[] {remoteSwitch});
        fail(remoteSwitch);
      } catch (UsageException expected) {
      }
    }
  }
}
