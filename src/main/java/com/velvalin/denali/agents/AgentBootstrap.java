package com.velvalin.denali.agents;

import com.velvalin.core.CmdLineSwitch;
import com.velvalin.core.UsageCmdLineArgHandler;
import com.velvalin.core.UsageException;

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
	 * Set by {@link #start(String[])}. Every method below dereferences it, so calling one before it is
	 * assigned throws NullPointerException.
	 */
	static LocalAgentContainer localAgentContainer;

	/**
	 * The switches the start reads. The others need remote agent hosts or an agent portal, which
	 * this container does not have, so they are reported as unknown.
	 */
	static final CmdLineSwitch[] usage = { agentGroupSwitch, metaGroupSwitch };

	/**
	 * Installs this JVM's local agent container, named by -agentGroup and -metaGroup (default: the
	 * system name), and returns it. A container already installed is kept.
	 */
	public static LocalAgentContainer start(String[] args) throws UsageException {
		UsageCmdLineArgHandler argHandler = new UsageCmdLineArgHandler(args, usage);
		argHandler.checkUsage();
		return start(argHandler);
	}

	private static synchronized LocalAgentContainer start(UsageCmdLineArgHandler argHandler) {
		if (localAgentContainer == null) {
			String systemName = LocalAgentContainerImpl.getSystemName();
			localAgentContainer = new LocalAgentContainerImpl(argHandler.getOptionValue(agentGroupSwitch.name, systemName),
				argHandler.getOptionValue(metaGroupSwitch.name, systemName));
		}
		return localAgentContainer;
	}

	/**
	 * Runs this JVM as an agent host until it is stopped (Ctrl-C or kill).
	 */
	public static void main(String[] args) throws InterruptedException {
		UsageCmdLineArgHandler argHandler = new UsageCmdLineArgHandler(args, usage);
		try {
			argHandler.checkUsage();
		} catch (UsageException e) {
			System.out.println("ERROR:");
			argHandler.printUsage(System.out);
			System.exit(1);
		}
		System.out.println("agent host started: " + start(argHandler));
		Object stopped = new Object();
		synchronized (stopped) {
			while (true)
				stopped.wait();
		}
	}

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
