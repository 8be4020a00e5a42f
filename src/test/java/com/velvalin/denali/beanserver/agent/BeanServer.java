/*
 * Helper shared by the agent tests. start brings up the local agent container, makes a new
 * temporary folder under target/ for bean set files and registers a BeanServerAgentImpl over it as
 * the BeanServerAgent. The static fields keep that state for the whole test class, so start must
 * run before any other member, and all tests of one class share the folder. writeFile puts beans
 * on disk without the server, reregister moves the same server to a new agent, and Recorder queues
 * bean set events for tests to read in order.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.denali.agents.Agent;
import com.velvalin.denali.agents.AgentBootstrap;
import com.velvalin.denali.agents.NoReply;
import com.velvalin.denali.beanserver.BeanToXmlCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The bean server of a test class: the stand-in bean server, keeping its bean sets in a new folder
 * under target/, registered in the JVM's running local agent container by start and removed from
 * it by stop, as the program registers and removes its agents.
 */
final class BeanServer {
  static File folder;
  static BeanServerAgentImpl server;
  static Agent agent;

  static void start() throws Exception {
    AgentBootstrap.start(new String[0]);
    Files.createDirectories(Paths.get("target"));
    // A new folder for each start means every test class begins with no bean sets from earlier
    // runs.
    folder = Files.createTempDirectory(Paths.get("target"), "beansets").toFile();
    server = new BeanServerAgentImpl(folder);
    agent = AgentBootstrap.getLocalAgentContainer().register(BeanServerAgent.class, server);
  }

  static void stop() {
    // Only the agent is removed; the folder and the container stay.
    AgentBootstrap.getLocalAgentContainer().deregister(agent);
  }

  /** Writes a bean file into a bean set's folder behind the server's back. */
  static void writeFile(String beanSetPath, String name, Object bean) throws Exception {
    File dir = new File(folder, beanSetPath);
    // mkdirs also makes missing parent sets, such as tree/right for "tree/right/down". The file
    // name is the bean name plus ".xml".
    dir.mkdirs();
    try (OutputStream out = new FileOutputStream(new File(dir, name + ".xml"))) {
      new BeanToXmlCreator(null).createXmlFromBean(bean, out);
    }
  }

  /** Moves the bean server to a new agent: the old one leaves the container, the new one comes. */
  static void reregister() {
    AgentBootstrap.getLocalAgentContainer().deregister(agent);
    // The same server object is registered again, so its files carry over while clients see a new
    // agent.
    agent = AgentBootstrap.getLocalAgentContainer().register(BeanServerAgent.class, server);
  }

  /** A listener that keeps the events it hears. */
  static class Recorder implements BeanSetListener, NoAgent {
    final BlockingQueue<BeanSetEvent> events = new LinkedBlockingQueue<BeanSetEvent>();

    /**
     * Indexed by event.getType(), so the order must match the types the events carry; for example,
     * index 0 is the subscriptionAccepted event.
     */
    static final String[] TYPES = {"accepted", "added", "removed", "updated", "reloaded", "deleted"};

    /** The next event heard, as "type path names", or "nothing" after 10 seconds. */
    String next() throws InterruptedException {
      BeanSetEvent event = events.poll(10, TimeUnit.SECONDS);
      if (event == null)
        return "nothing";
      String[] names = event.getBeanNames();
      // When the names are null, only the type and path are printed. An empty array leaves a
      // trailing space, as "accepted /reconnected " shows.
      return TYPES[event.getType()] + " " + event.getBeanSetPath() + (names == null ? "" : " " + String.join(",", names));
    }

    private NoReply heard(BeanSetEvent event) {
      events.add(event);
      return null;
    }

    public NoReply subscriptionAccepted(BeanSetEvent event) {
      return heard(event);
    }

    public NoReply beanAdded(BeanSetEvent event) {
      return heard(event);
    }

    public NoReply beanRemoved(BeanSetEvent event) {
      return heard(event);
    }

    public NoReply beanUpdated(BeanSetEvent event) {
      return heard(event);
    }

    public NoReply beanReloadCompleted(BeanSetEvent event) {
      return heard(event);
    }

    public NoReply beanSetDeleted(BeanSetEvent event) {
      return heard(event);
    }
  }
}
