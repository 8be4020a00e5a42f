/*
 * Checks how AgentBootstrap starts up: its main in a separate JVM, repeated calls to start in this
 * JVM, and start rejecting switches it does not support. The JVM-wide container installed by the
 * first start is shared with every later call and with the other agent tests.
 */
package com.velvalin.denali.agents;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvalin.core.UsageException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;

public class AgentBootstrapTest {

  /** The agent host never ends by itself, so it runs in its own JVM and is stopped once it reported. */
  @Test(timeout = 60000)
  public void mainStartsTheAgentHostAndReportsItsContainer() throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process host = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), AgentBootstrap.class.getName(),
        "-agentGroup", "lab", "-metaGroup", "site").redirectError(ProcessBuilder.Redirect.INHERIT).start();
    try {
      // readLine blocks until the host prints its first line; the test timeout stops the wait if
      // that line never comes.
      String line = new BufferedReader(new InputStreamReader(host.getInputStream())).readLine();
      assertTrue(line, line.startsWith("agent host started: <LocalAgentContainer id="));
      assertTrue(line, line.endsWith(" group=lab metaGroup=site>"));
      assertTrue(host.isAlive());
    } finally {
      // destroy runs even when an assertion fails, so the child JVM that never ends on its own
      // does not outlive the test.
      host.destroy();
    }
  }

  @Test
  public void laterStartKeepsTheInstalledContainer() throws Exception {
    LocalAgentContainer container = AgentBootstrap.start(new String[0]);
    // Once a container is installed, start returns that same one and ignores the new -agentGroup.
    assertSame(container, AgentBootstrap.start(new String[] {"-agentGroup", "other"}));
    // The installed container is also found under the host ID kept in AgentHostID.agentHostID.
    assertSame(container, AgentBootstrap.getAgentContainer(AgentHostID.agentHostID));
  }

  /** the switches of remote agent hosts and the agent portal have no counterpart here */
  @Test
  public void startRejectsTheRemoteHostAndPortalSwitches() {
    try {
      // start reports the switch as a UsageException rather than ignoring it.
      AgentBootstrap.start(new String[] {"-portalAddress"});
      fail();
    } catch (UsageException expected) {
    }
  }
}
