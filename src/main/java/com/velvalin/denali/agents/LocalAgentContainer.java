package com.velvalin.denali.agents;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

/**
 * A LocalAgentContainer represents the local agent container, i.e. the AgentContainer that lives in
 * the same JVM/VM as the caller.
 */
public interface LocalAgentContainer extends AgentContainer {

    /**
     * Creates an agent for the given interface and instance.
     * 
     * @param agentInterface The class of the Agent's interface
     * @param implementingObject The instance the agent represents
     * @return The agent proxy of the agent instance built
     */
    public Agent newAgent(Class agentInterface, Object implementingObject);

    /**
     * Registers an agent for the given interface and instance.
     * 
     * @param agentInterface The class of the Agent's interface
     * @param implementingObject The instance the agent represents
     * @return The agent proxy of the agent instance built and registered
     */
    public Agent register(Class agentInterface, Object implementingObject);

    /**
     * Registers an Agent proxy with the agent container for future lookup.
     * 
     * @param agent The agent proxy
     */
    public void register(Agent agent);

    /**
     * De-registers an Agent proxy with the agent container.
     * 
     * @param agent The agent proxy
     */
    public void deregister(Agent agent);

    /**
     * Waits for the first agent implementing the specified interface.
     * 
     * @param agentInterface The class of the agent's interface.
     * @param timeout The value specifies how long to wait for any agents to be found.
     */
    public Agent waitForAgent(Class agentInterface, long timeout)
            throws InterruptedException;

    /**
     * Waits for the first agent implementing the specified interface indefinitely.
     * 
     * @param agentInterface The class of the agent's interface.
     */
    public Agent waitForAgent(Class agentInterface)
            throws InterruptedException;

    /**
     * Returns all the Agent proxies that have registered a specific interface.
     * 
     * @param agentInterface The class of the agent's interface.
     * @return An array of agents that implement the interface.
     */
    public Agent[] getAllAgents(Class agentInterface);

    /**
     * Gets the closest Agent implementing the agentInterface.
     * 
     * @param agentInterface The class of the agent's interface.
     * @return An Agent instance for the required interace
     */
    public Agent getClosestAgent(Class agentInterface);

    /**
     * This method behaves like {@link #getClosestAgent(Class agentInterface)}, but takes a
     * preference into account.
     * 
     * @param agentInterface The class of the agent's interface.
     * @param preference The preference used to match the selection
     * @return An Agent instance for the required interace
     */
    public Agent getClosestAgentTo(Class agentInterface, String preference);

    /**
     * Iterates over a collection of {@link Agent agents} and returns the one that best matches
     * {@code preference}.
     * 
     * @param agents The iterator over the {@link Agent agents} in the current scope.
     * @param preference The preference used to match the selection
     * @return An Agent instance
     */
    public Agent getClosestAgentTo(Iterator agents,  String preference);

    /**
     * Subscribe to agent arrival and departure events in the current execution scope. To dissolve
     * the subscription, call removeAgentSubscription().
     * 
     * @param subscription The agent listener and class being registered.
     */
    public void addAgentSubscription(AgentSubscription subscription);

    /**
     * Revokes an agent subscription.
     * 
     * @param subscription The agent listener and interface class being registered.
     */
    public void removeAgentSubscription(AgentSubscription subscription);

    /**
     * Locates another agent container that runs on the host specified by the host ID.
     * 
     * @param hostID host ID
     * @return the AgentContainer instance of the target container
     */
    public AgentContainer getAgentContainer(AgentHostID hostID);

    /**
     * utility for shutting down the JVM via java code.
     */
    public void invokeShutdownUtil(String[] params);

    // ****************************************************************
    // Class Loading and Instantiation
    // ****************************************************************

    /**
     * <p>
     * Loads a class.
     * </p>
     * 
     * @param className The fully qualified name of the class (dot notation)
     * @return The loaded class.
     * @throws ClassNotFoundException if the class cannot be found.
     */
    public Class loadClass(String className)
            throws ClassNotFoundException;

    /**
     * <p>
     * Loads and creates an instance of the specified class.
     * </p>
     * 
     * @param className The fully qualified name of the class (dot notation)
     * @param params The parameter classes to look for the constructor with
     * @param initargs The parameters to call the constructor with
     * @return The newly created object.
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     * @throws InstantiationException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    public Object createObject(String className, Class[] params, Object[] initargs)
            throws ClassNotFoundException, NoSuchMethodException, InstantiationException, InvocationTargetException,
            IllegalAccessException;
}
