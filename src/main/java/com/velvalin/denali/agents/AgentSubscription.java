/*
 * Pairs a listener with an optional class filter and gives value equality over both, so two
 * subscriptions with the same listener and class compare equal.
 */
package com.velvalin.denali.agents;

/**
 * This class encapsulates and manages an agent subscription.
 */
public class AgentSubscription {
  final Class agentClass;
  final AgentListener agentListener;

  public AgentSubscription(AgentListener agentListener) {
    this.agentClass = null;
    this.agentListener = agentListener;
  }
  
  public AgentSubscription(Class agentClass, AgentListener agentListener) {
    this.agentClass = agentClass;
    this.agentListener = agentListener;
  }

  public Class getAgentClass() {
    return agentClass;
  }
  
  public boolean isInterestedIn(Class agentClass) {
  	// A null filter accepts every class; otherwise a class matches if it is the filter class or a
  	// subtype, e.g. filter Number accepts Integer but not Object.
  	return this.agentClass == null || this.agentClass.isAssignableFrom(agentClass);
  }

  public AgentListener getAgentListener() {
    return agentListener;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof AgentSubscription && equals((AgentSubscription)obj);
  }
  
  public boolean equals(AgentSubscription that) {
    return agentListener.equals(that.agentListener) && (this.agentClass == null ? that.agentClass == null : this.agentClass.equals(that.agentClass));
  }
  
	@Override
	public int hashCode() {
	  // A null class adds 0, which agrees with equals treating two null classes as equal.
	  return agentListener.hashCode() ^ (agentClass != null ? agentClass.hashCode() : 0);
	}
}
