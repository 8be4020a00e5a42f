package com.velvalin.denali.agents;

import java.rmi.Remote;

/**
 * Remote interface of an agent proxy. It declares no remote methods.
 */
public interface AgentProxy extends Remote {
}
