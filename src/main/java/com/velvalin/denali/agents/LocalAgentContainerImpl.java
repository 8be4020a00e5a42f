/*
 * Keeps this JVM's agents and agent subscriptions in two lists guarded by the instance's monitor.
 * register and deregister change the agent list and choose the interested subscriptions under that
 * lock, then call the listeners after releasing it; register also wakes threads blocked in
 * waitForAgent. newAgent wraps an implementing object in a dynamic proxy whose handler,
 * LocalAgentInfo, forwards calls directly and turns asynchronous replies into original replies,
 * which complete through replyQueue on its own thread. Lookups rank agents by getDistanceTo, which
 * is 0 for every agent made here.
 */
package com.velvalin.denali.agents;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.ActiveQueue;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The agent container of this JVM. It holds the agents registered here, tells agent subscriptions
 * about them and hands asynchronous replies back to their callers. It has no peers: there are no
 * remote agent hosts or agent portal to reach, so every agent it knows is local.
 */
public class LocalAgentContainerImpl implements LocalAgentContainer {
	private static final CoreLogger log = CoreLogger.getLog(LocalAgentContainerImpl.class);

	private final String agentGroupName;
	private final String agentMetaGroupName;
	/**
	 * Resolved once when the container is built; the static getSystemName resolves again on every
	 * call instead.
	 */
	private final InetAddress hostAddress = getLocalHostAddress();
	/**
	 * Guarded by this. Proxies from newAgent equal only themselves, so contains and remove here go
	 * by identity for them.
	 */
	private final List<Agent> agents = new ArrayList<Agent>();
	private final List<AgentSubscription> subscriptions = new ArrayList<AgentSubscription>();
	private int highestAgentId;

	/**
	 * Hands completed original replies to their waiters and listeners, in order and off the
	 * thread that completed them. Its shutdown hook stops it when the JVM shuts down.
	 */
	private final ActiveQueue replyQueue = new ActiveQueue(new ActiveQueue.Processor() {
		// Only enqueueAsynchronousReply adds to this queue, and it takes an AsynchronousReply, so
		// the cast holds.
		public void process(Object element) {
			((AsynchronousReply)element).informListeners();
		}
	}, "LocalAgentContainer replies", 1000, null);

	public LocalAgentContainerImpl(String agentGroupName, String agentMetaGroupName) {
		this.agentGroupName = agentGroupName;
		this.agentMetaGroupName = agentMetaGroupName;
	}

	/** Returns the name of this system, the default agent group and meta group name. */
	public static String getSystemName() {
		return getLocalHostAddress().getHostName();
	}

	private static InetAddress getLocalHostAddress() {
		try {
			// getLocalHost fails when the host name does not resolve; the loopback fallback keeps
			// hostAddress non-null.
			return InetAddress.getLocalHost();
		}
		catch (UnknownHostException e) {
			return InetAddress.getLoopbackAddress();
		}
	}

	public AgentHostID getAgentHostID() {
		return AgentHostID.agentHostID;
	}

	public String getAgentHostName() {
		return hostAddress.getHostName();
	}

	public String getAgentGroupName() {
		return agentGroupName;
	}

	public String getAgentMetaGroupName() {
		return agentMetaGroupName;
	}

	public InetAddress getHostAddress() {
		return hostAddress;
	}

	/** The time in this VM's agent host ID. */
	public long getStartupTime() {
		return getAgentHostID().getTime();
	}

	public boolean isShuttingDown() {
		// Once the reply queue has stopped, the container reports shutting down and every
		// LocalAgentInfo reports itself unavailable.
		return replyQueue.isStopped();
	}

	public boolean isLocal() {
		return true;
	}

	/**
	 * Returns 0 for an address of this host. Other hosts are not measured, so their distance is
	 * Integer.MAX_VALUE.
	 */
	public int getDistanceTo(String ipAddress) {
		try {
			InetAddress address = InetAddress.getByName(ipAddress);
			if (address.equals(hostAddress) || address.isLoopbackAddress() || address.isAnyLocalAddress() || NetworkInterface.getByInetAddress(address) != null)
				return 0;
		}
		catch (IOException e) {
			if (log.debug) log.debug("no distance to " + ipAddress, e);
		}
		return Integer.MAX_VALUE;
	}

	public void enqueueAsynchronousReply(AsynchronousReply reply) {
		replyQueue.enqueue(reply);
	}

	/**
	 * The agent is a proxy implementing the interface and {@link Agent}; its calls go straight to
	 * the implementing object.
	 */
	public Agent newAgent(Class agentInterface, Object implementingObject) {
		int agentId;
		// Only the id is taken under the lock, so concurrent calls get distinct ids, starting at
		// 1, while proxy creation runs unlocked.
		synchronized (this) {
			agentId = ++highestAgentId;
		}
		LocalAgentInfo info = new LocalAgentInfo(agentId, agentInterface, implementingObject, this);
		// Agent must be visible from the interface's class loader or Proxy rejects the pair.
		// info.agent is set right after, before any caller holds the proxy, so replies built later
		// can refer to it.
		info.agent = (Agent)Proxy.newProxyInstance(agentInterface.getClassLoader(), new Class[] {agentInterface, Agent.class}, info);
		return info.agent;
	}

	public Agent register(Class agentInterface, Object implementingObject) {
		Agent agent = newAgent(agentInterface, implementingObject);
		register(agent);
		return agent;
	}

	public void register(Agent agent) {
		List<AgentSubscription> interested;
		synchronized (this) {
			// Registering the same agent again returns here and fires no event.
			if (agents.contains(agent))
				return;
			agents.add(agent);
			interested = getSubscriptionsInterestedIn(agent);
			// Wakes every waitForAgent caller; each checks again for a matching agent and waits
			// again if there is none.
			notifyAll();
		}
		// The agent is already in the list when its event fires, so a listener that looks it up
		// finds it.
		fire(interested, new AgentEvent(AgentEvent.AGENT_ADDED, agent, this));
	}

	public void deregister(Agent agent) {
		List<AgentSubscription> interested;
		synchronized (this) {
			if (!agents.remove(agent))
				return;
			interested = getSubscriptionsInterestedIn(agent);
		}
		fire(interested, new AgentEvent(AgentEvent.AGENT_REMOVED, agent, this));
	}

	private List<AgentSubscription> getSubscriptionsInterestedIn(Agent agent) {
		List<AgentSubscription> interested = new ArrayList<AgentSubscription>();
		for (AgentSubscription subscription : subscriptions) {
			if (subscription.isInterestedIn(agent.getAgentInfo().getInterfaceClass()))
				interested.add(subscription);
		}
		return interested;
	}

	/** Listeners run on the registering thread, outside this container's lock. */
	private void fire(List<AgentSubscription> interested, AgentEvent event) {
		// Each listener gets its own try, so one that throws is logged and the rest are still
		// told; Errors are not caught.
		for (AgentSubscription subscription : interested) {
			try {
				if (event.getType() == AgentEvent.AGENT_ADDED)
					subscription.agentListener.agentAdded(event);
				else
					subscription.agentListener.agentRemoved(event);
			}
			catch (Exception ex) {
				log.info("Error informing listener of " + event, ex);
			}
		}
	}

	public synchronized Agent waitForAgent(Class agentInterface, long timeout) throws InterruptedException {
		// The deadline is fixed once, so wakeups for other agents or spurious ones only shorten
		// the remaining wait. With timeout 0 the loop breaks before waiting, which matters because
		// wait(0) would wait with no limit.
		long end = System.currentTimeMillis() + timeout;
		Agent agent;
		while ((agent = getClosestAgent(agentInterface)) == null) {
			long left = end - System.currentTimeMillis();
			if (left <= 0)
				break;
			wait(left);
		}
		return agent;
	}

	public synchronized Agent waitForAgent(Class agentInterface) throws InterruptedException {
		Agent agent;
		// With no limit, this returns only once a matching agent is registered, or throws
		// InterruptedException.
		while ((agent = getClosestAgent(agentInterface)) == null)
			wait();
		return agent;
	}

	/** Returns the registered agents whose interface is the given one or extends it. */
	public synchronized Agent[] getAllAgents(Class agentInterface) {
		List<Agent> found = new ArrayList<Agent>();
		for (Agent agent : agents) {
			// isAssignableFrom makes a request for an interface also return agents registered
			// under a subinterface of it.
			if (agentInterface.isAssignableFrom(agent.getAgentInfo().getInterfaceClass()))
				found.add(agent);
		}
		return found.toArray(new Agent[found.size()]);
	}

	/** Returns the agent closest to this host, or null if none is registered. */
	public Agent getClosestAgent(Class agentInterface) {
		// The preference is this host's own address, so every agent made here measures 0 and the
		// first match in registration order is chosen.
		return getClosestAgentTo(agentInterface, hostAddress.getHostAddress());
	}

	public Agent getClosestAgentTo(Class agentInterface, String preference) {
		return getClosestAgentTo(Arrays.asList(getAllAgents(agentInterface)).iterator(), preference);
	}

	/**
	 * The preference is a network address; the agent with the least distance to it wins, the first
	 * one on a tie.
	 */
	public Agent getClosestAgentTo(Iterator agents, String preference) {
		Agent closest = null;
		int closestDistance = Integer.MAX_VALUE;
		while (agents.hasNext()) {
			Agent agent = (Agent)agents.next();
			int distance;
			try {
				distance = agent.getAgentInfo().getDistanceTo(preference);
			}
			catch (RemoteException e) {
				distance = Integer.MAX_VALUE;
			}
			// The first agent is always taken, even at Integer.MAX_VALUE, and a later one replaces
			// it only when strictly closer: distances MAX and 0 pick the second, MAX and MAX the
			// first, and an empty iterator gives null.
			if (closest == null || distance < closestDistance) {
				closest = agent;
				closestDistance = distance;
			}
		}
		return closest;
	}

	/**
	 * The listener's subscriptionAccepted gets the agents already registered; agentAdded and
	 * agentRemoved follow for later ones.
	 */
	public void addAgentSubscription(AgentSubscription subscription) {
		List<Agent> current = new ArrayList<Agent>();
		synchronized (this) {
			// Adding the subscription and taking the snapshot in one locked step means a
			// concurrent register either lands in the snapshot or, coming later, finds the
			// subscription and fires agentAdded, so no agent is missed or reported twice.
			subscriptions.add(subscription);
			for (Agent agent : agents) {
				if (subscription.isInterestedIn(agent.getAgentInfo().getInterfaceClass()))
					current.add(agent);
			}
		}
		subscription.agentListener.subscriptionAccepted(new AgentEvent(AgentEvent.SUBSCRIPTION_ACCEPTED, current.toArray(new Agent[current.size()])));
	}

	public synchronized void removeAgentSubscription(AgentSubscription subscription) {
		subscriptions.remove(subscription);
	}

	/** This container has no peers, so only its own host ID gives a container: itself. */
	public AgentContainer getAgentContainer(AgentHostID hostID) {
		return getAgentHostID().equals(hostID) ? this : null;
	}

	/** Shuts this JVM down, and this container with it. The parameters are not used. */
	public void invokeShutdownUtil(String[] params) {
		// System.exit does not return normally; the JVM's shutdown hooks run on the way out.
		System.exit(0);
	}

	public Class loadClass(String className) throws ClassNotFoundException {
		return Class.forName(className);
	}

	public Object createObject(String className, Class[] params, Object[] initargs)
			throws ClassNotFoundException, NoSuchMethodException, InstantiationException, InvocationTargetException,
			IllegalAccessException {
		// Only a public constructor with exactly these parameter types is found; an exception it
		// throws arrives wrapped in InvocationTargetException.
		return loadClass(className).getConstructor(params).newInstance(initargs);
	}

	public String toString() {
		return "<LocalAgentContainer id=" + getAgentHostID().getID() + " host=" + getAgentHostName()
			+ " group=" + agentGroupName + " metaGroup=" + agentMetaGroupName + ">";
	}

	/**
	 * The metadata of an agent made by this container, and the handler of its proxy.
	 */
	private static class LocalAgentInfo implements AgentInfo, InvocationHandler {
		/**
		 * When serialized, only agentId and interfaceClass travel; the transient implementing
		 * object, container and proxy are null in the copy.
		 */
		private static final long serialVersionUID = 1L;
		private final int agentId;
		private final Class interfaceClass;
		private final transient Object implementingObject;
		private final transient LocalAgentContainerImpl container;
		/**
		 * Not final because the proxy can only be made after this handler exists; newAgent sets it
		 * once.
		 */
		private transient Agent agent;

		LocalAgentInfo(int agentId, Class interfaceClass, Object implementingObject, LocalAgentContainerImpl container) {
			this.agentId = agentId;
			this.interfaceClass = interfaceClass;
			this.implementingObject = implementingObject;
			this.container = container;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			// Every method declared by Agent is answered with this info, which is how
			// agent.getAgentInfo() in the container reaches it.
			if (method.getDeclaringClass() == Agent.class)
				return this;
			if (method.getDeclaringClass() == Object.class) {
				// A proxy equals only itself.
				if (method.getName().equals("equals"))
					return proxy == args[0];
				if (method.getName().equals("hashCode"))
					return System.identityHashCode(proxy);
				// Proxy routes only equals, hashCode and toString from Object to a handler, so
				// this branch serves toString.
				return toString();
			}
			Object result;
			try {
				// The Method comes from the agent interface, so implementingObject must implement
				// it or invoke throws IllegalArgumentException.
				result = method.invoke(implementingObject, args);
			}
			catch (InvocationTargetException e) {
				// Rethrowing the target keeps the implementing object's own exception; the checked
				// InvocationTargetException would otherwise reach the caller as
				// UndeclaredThrowableException.
				throw e.getTargetException();
			}
			// The declared return type decides, not the result, so a method that returns null
			// still gives its caller a reply object.
			if (AsynchronousReply.class.isAssignableFrom(method.getReturnType()))
				return toOriginalReply((AsynchronousReply)result, method.getReturnType());
			return result;
		}

		/**
		 * The caller gets an ORIGINAL reply, which the implementing object's ACTUAL reply completes;
		 * a null reply means the method completed with no reply.
		 */
		private AsynchronousReply toOriginalReply(AsynchronousReply actual, Class replyType) {
			if (actual != null && actual.mode != AsynchronousReply.ACTUAL_REPLY)
				return actual;
			// A method declared to return CompletionReply gets a CompletionReply, one declared as
			// AsynchronousReply an AsynchronousReply, both tied to this agent's proxy.
			AsynchronousReply original = CompletionReply.class.isAssignableFrom(replyType) ? new CompletionReply(agent) : new AsynchronousReply(agent);
			boolean noReply = actual == null;
			if (noReply)
				actual = new AsynchronousReply(false);
			actual.setOriginalReply(original);
			// The link is set before the completion call, so that call already sees the original
			// reply.
			if (noReply)
				actual.methodCompletedWithNoReply();
			return original;
		}

		public Agent getAgent() {
			return agent;
		}

		public int getAgentId() {
			return agentId;
		}

		public AgentHostID getAgentHostID() {
			return container.getAgentHostID();
		}

		public String getAgentHostName() {
			return container.getAgentHostName();
		}

		public boolean isLocal() {
			return true;
		}

		public boolean isAvailable() {
			return !container.isShuttingDown();
		}

		public AgentContainer getAgentContainer() {
			return container;
		}

		public Class getInterfaceClass() {
			return interfaceClass;
		}

		public Object getImplementingObject() {
			return implementingObject;
		}

		public InetAddress getAgentAddress() {
			return container.getHostAddress();
		}

		public int getDistanceTo(String ipAddress) {
			return container.getDistanceTo(ipAddress);
		}

		public String toString() {
			return "<Agent id=" + agentId + " interface=" + interfaceClass.getName() + " impl=" + implementingObject + ">";
		}
	}
}
