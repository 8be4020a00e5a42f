package com.velvalin.denali.agents;

import java.lang.reflect.InvocationTargetException;

/**
 * Provides static accessibility to common agent container functions and stateless services
 * used by the agent framework.
 */
public class AgentBootstrap implements AgentCommandLineSwitches {
	/**
	 * Set this system property to true (see {@link Boolean#valueOf(String)}) if you don't want to use the ICMP socket interface.
	 */
	public static boolean noIcmp;
	static {
		// Read once when the class loads. Boolean.getBoolean is true only when the property equals
		// "true", ignoring case.
		noIcmp = Boolean.getBoolean("com.velvalin.denali.agents.noIcmp");
	}

	/**
	 * Not set in this class. Every method below dereferences it, so calling one before it is
	 * assigned throws NullPointerException.
	 */
	static LocalAgentContainer localAgentContainer;

	/** Returns the local agent container of the relevant local agents. */
	public static LocalAgentContainer getLocalAgentContainer() {
		return localAgentContainer;
	}

	/** Returns the agent container for the indicated hostID, which may be local or remote. */
	public static AgentContainer getAgentContainer(AgentHostID agentHostID) {
		return localAgentContainer.getAgentContainer(agentHostID);
	}

	/** Returns the closest agent of the specified type. */
	public static Agent getAgent(Class agentClass) {
		return localAgentContainer.getClosestAgent(agentClass);
	}

	/** See {@link LocalAgentContainer#loadClass(String)} */
	public static Class loadClass(String className) throws ClassNotFoundException {
		return localAgentContainer.loadClass(className);
	}

	/** See {@link LocalAgentContainer#createObject(String,Class[],Object[])} */
	public static Object createObject(String className, Class[] signature, Object[] args) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, InvocationTargetException, IllegalAccessException {
		return localAgentContainer.createObject(className, signature, args);
	}
}
