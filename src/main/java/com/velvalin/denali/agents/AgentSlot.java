package com.velvalin.denali.agents;

import com.velvalin.core.logging.CoreLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * An AgentSlot holds the agent that currently fills the "slot" for an interface. It subscribes to
 * agent arrival and departure and, if configured, prefers local or remote agents.
 */
public class AgentSlot extends AgentListenerAdapter {
  private static final CoreLogger log = CoreLogger.getLog(AgentSlot.class);
  /**
   * null means no preference. TRUE favours local agents and FALSE favours remote ones.
   */
  private final Boolean prefereLocal;
  private final AgentSubscription subscription;
  private final Set<Agent> agents = new HashSet<Agent>();

  /** The current agent that fills the slot. */
  private Agent currentAgent;

  public AgentSlot(Class interfaceClass) {
    // The single-argument form always prefers local agents.
    this(interfaceClass, Boolean.TRUE);
  }

  public AgentSlot(Class interfaceClass, Boolean preferLocal) {
    this.prefereLocal = preferLocal;
    // Find the closest agent first, if any
    setCurrentAgent(AgentBootstrap.getLocalAgentContainer().getClosestAgent(interfaceClass));
    // Subscribe for future agents
    subscription = new AgentSubscription(interfaceClass, this);
    // The slot starts with getClosestAgent's choice. Subscription events may then replace it
    // according to isPreferred.
    AgentBootstrap.getLocalAgentContainer().addAgentSubscription(subscription);
  }

  public synchronized Agent getAgent() {
    return currentAgent;
  }

  /**
   * Convenience method that waits for an agent and returns it.
   * If there is already an agent available, this method returns it.
   * Otherwise, it waits indefinitely (!) until an agent fills the slot.
   */
  public synchronized Agent waitForAgent() {
    // The loop rechecks after every wake-up and interrupts are swallowed, so only a filled slot
    // ends the wait.
    while (currentAgent == null) {
      try {
        wait();
      } catch (InterruptedException ex) {}
    }

    return currentAgent;
  }

  public synchronized Agent waitForAgent(long timeout) {
    if (currentAgent == null) {
      try {
        // This waits once, so it can return null after a timeout, an interrupt or a spurious
        // wake-up. A timeout of 0 waits indefinitely.
        wait(timeout);
      } catch (InterruptedException ex) {}
    }

    return currentAgent;
  }

  /**
   * This method is not synchronized itself. It is reached from the constructor and from the
   * synchronized event handlers.
   */
  protected void setCurrentAgent(Agent newAgent) {
    this.currentAgent = newAgent;
    if (log.debug) {
      log.debug("current agent: " + (newAgent != null ? newAgent.getAgentInfo() : "null"));
    }
  }

  /**
   * The current agent is left in place after the subscription is removed.
   */
  public void dispose() {
    // Revoke subscription
    AgentBootstrap.getLocalAgentContainer().removeAgentSubscription(subscription);
  }

  private boolean isPreferred(Agent current, Agent contender) {
    // The contender wins when the slot is empty, or when a preference is set, the current agent
    // misses it and the contender meets it. Example: with TRUE, a remote current and a local
    // contender give true. With two local agents the result is false, so the first one keeps the
    // slot.
    return current == null
        || prefereLocal != null
            && prefereLocal.booleanValue() != current.getAgentInfo().isLocal()
            && prefereLocal.booleanValue() == contender.getAgentInfo().isLocal();
  }

  @Override
  public synchronized void subscriptionAccepted(AgentEvent event) {
    Agent[] newAgents = event.getAgents();
    Agent newCurrentAgent = this.currentAgent;
    for (int i = 0; i < newAgents.length; i++) {
      final Agent agent = newAgents[i];
      agents.add(agent);
      if (log.debug) {
        log.debug("agent added: " + agent.getAgentInfo());
      }
      if (isPreferred(newCurrentAgent, agent)) {
        newCurrentAgent = agent;
      }
    }
    // Waiters are woken only when the chosen agent actually changes.
    if (newCurrentAgent != currentAgent) {
      setCurrentAgent(newCurrentAgent);
      notifyAll();
    }
  }

  @Override
  public synchronized void agentAdded(AgentEvent event) {
    Agent agent = event.getAgent();
    agents.add(agent);
    if (log.debug) {
      log.debug("agent added: " + agent.getAgentInfo());
    }
    if (isPreferred(currentAgent, agent)) {
      setCurrentAgent(agent);
      notifyAll();
    }
  }

  @Override
  public synchronized void agentRemoved(AgentEvent event) {
    Agent agent = event.getAgent();
    agents.remove(agent);
    if (log.debug) {
      log.debug("agent removed: " + agent.getAgentInfo());
    }
    // The replacement comes from the remaining agents in HashSet order, so among equally suitable
    // agents the first one iterated wins. Waiters are not notified here, and an empty set leaves
    // the slot null.
    if (agent == currentAgent) {
      Agent newCurrentAgent = null;
      if (!agents.isEmpty()) {
        for (Agent candidate : agents) {
          if (isPreferred(newCurrentAgent, candidate)) {
            newCurrentAgent = candidate;
          }
        }
      }
      setCurrentAgent(newCurrentAgent);
    }
  }
}
