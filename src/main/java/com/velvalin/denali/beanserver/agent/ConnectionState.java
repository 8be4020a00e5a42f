/*
 * Tracks whether this process can reach a bean server by watching the local agent container for
 * BeanServerAgent and ServerReady agents, and fires a "connected" property change whenever the
 * computed state flips. One lazily built instance registers a single listener for both agent
 * types. Subscription acceptance, additions and removals all pass through agentAdded/agentRemoved
 * into the two setters, which recompute the state and wake threads blocked in the wait methods.
 * Static helpers supply a shared default session, per-user sessions created by class name, and a
 * task that runs a package-private BeanSetImpl method by name. The constructor dereferences the
 * local agent container, so the container must exist (see hasLocalAgentContainer) before the first
 * getConnectionState call.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.agents.Agent;
import com.velvalin.denali.agents.AgentBootstrap;
import com.velvalin.denali.agents.AgentEvent;
import com.velvalin.denali.agents.AgentListener;
import com.velvalin.denali.agents.AgentSubscription;
import com.velvalin.denali.model.ServerReady;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.TreeMap;

/** This class manages the connection status of the Bean Server agent and fires a "connected"
 *  property change when it changes.
 */
public class ConnectionState
{
	protected static final CoreLogger log = CoreLogger.getLog(ConnectionState.class);
    /**
     * Receives the "connected" events; registration goes through the synchronized add/remove
     * methods below.
     */
    protected PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    public static final String CONNECTED = "connected";

	protected static ConnectionState connectionState;
    protected static BeanServerSession defaultSession;

    /**
     * Synchronized on the class so only one instance is built, and so the agent subscriptions are
     * registered once.
     */
    public static synchronized ConnectionState getConnectionState()
	{
		if (connectionState == null)
		{
			connectionState = new ConnectionState();
		}
		
		return connectionState;
	}

    /**
     * Once set, getDefaultSession returns this session instead of creating one.
     */
    public static synchronized void setDefaultSession(BeanServerSession session)
    {
        defaultSession = session;
    }

    public static boolean hasLocalAgentContainer()
    {
         return AgentBootstrap.getLocalAgentContainer() != null;
    }

    /** Return a default user session, created on first use for the current system user.
     */
    public static synchronized BeanServerSession getDefaultSession()
    {
        if(defaultSession == null)
        {
            try
            {
                // Built by class name through AgentBootstrap, with the user.name system property
                // as its only String argument; any failure is rethrown as an Error, so callers see
                // no checked exception.
                defaultSession = (BeanServerSession) AgentBootstrap.createObject("com.velvalin.denali.beanserver.agent.DefaultBeanServerSession", new Class[]{String.class}, new Object[]{System.getProperty("user.name")});
            }
            catch(Exception e)
            {
                throw new Error(e);
            }
        }

        return defaultSession;
    }

    /** Return the BeanServerUserData for the default session */
    public static BeanServerUserData getDefaultUserData()
    {
         return getDefaultSession().getUserData();
    }

    /** Return a new BeanServerSession for the given user. */
    public static BeanServerSession getSessionForUser(BeanServerUserData user)
    {
         try
         {
             // Creates a new session on each call; unlike the default session, nothing is cached.
             return (BeanServerSession) AgentBootstrap.createObject("com.velvalin.denali.beanserver.agent.DefaultBeanServerSession", new Class[]{BeanServerUserData.class}, new Object[]{user});
         }
         catch(Exception e)
         {
             throw new Error(e);
         }
    }


    /**
     * The agent currently chosen, or null; isLocalBeanServer records whether it came from the
     * local container, which decides whether a later agent may replace it.
     */
    protected BeanServerAgent beanServerAgent;
    protected boolean isLocalBeanServer;

    protected ServerReady serverReadyAgent;

    protected boolean isLocalServerReady;
    /**
     * Volatile and written only in updateConnectedState, which compares against it to decide
     * whether to fire an event.
     */
    protected volatile boolean connected;

	private ConnectionState()
	{
		AgentListener listener = createAgentListener();

		// Subscribing before calling updateAgents means an agent is picked up whether the listener
		// reports it or it is already present when the query runs.
		AgentBootstrap.getLocalAgentContainer().addAgentSubscription(new AgentSubscription(BeanServerAgent.class, listener));
		AgentBootstrap.getLocalAgentContainer().addAgentSubscription(new AgentSubscription(ServerReady.class, listener));

		if (log.debug) log.debug("calling updateAgents in ConnectionState constructor...");
        
		updateAgents();
	}

	/**
	 * A null result for either type leaves the current field unchanged, so this call can add or
	 * replace agents but never clears one.
	 */
	private synchronized void updateAgents()
	{
		Agent beanServerAgent = AgentBootstrap.getLocalAgentContainer().getClosestAgent(BeanServerAgent.class);
		Agent serverReadyAgent = AgentBootstrap.getLocalAgentContainer().getClosestAgent(ServerReady.class);
		
		if (log.debug)
		{
			log.debug("beanServerAgent="+beanServerAgent);
			log.debug("serverReadyAgent="+serverReadyAgent);
		}
		
		if (beanServerAgent != null)
		{
			setBeanServerAgent((BeanServerAgent) beanServerAgent, beanServerAgent.getAgentInfo().isLocal());
		}

		if (serverReadyAgent != null)
		{
			setServerReadyAgent((ServerReady) serverReadyAgent, serverReadyAgent.getAgentInfo().isLocal());			
		}
	}

	protected AgentListener createAgentListener()
	{
		// One listener serves both subscriptions: subscriptionAccepted forwards each agent in its
		// array, and the other callbacks forward a single agent.
		AgentListener listener = new AgentListener()
		{
			public void subscriptionAccepted(AgentEvent event)
			{
				Agent[] agents = event.getAgents();
				
				for (int i=0;i<agents.length;i++)
				{
					ConnectionState.this.agentAdded(agents[i]);
				}
			}

			public void agentAdded(AgentEvent event)
			{
				ConnectionState.this.agentAdded(event.getAgent());
			}

			public void agentRemoved(AgentEvent event)
			{
				ConnectionState.this.agentRemoved(event.getAgent());
			}
		};
		
		return listener;
	}
	
	/**
	 * Agents of any other type are ignored.
	 */
	protected synchronized void agentAdded(Agent agent)
	{
		if (log.debug) log.debug("agentAdded: {0}", agent);
		
		if (agent instanceof BeanServerAgent)
		{
			setBeanServerAgent((BeanServerAgent) agent, agent.getAgentInfo().isLocal());
		}
		else if (agent instanceof ServerReady)
		{
			setServerReadyAgent((ServerReady) agent, agent.getAgentInfo().isLocal());
		}
	}
	
	/**
	 * Matches by identity against the agent currently held, so removing an agent that was never
	 * chosen does nothing. The slot becomes null rather than falling back to another agent until
	 * updateAgents runs again, which isConnected does while disconnected.
	 */
	protected synchronized void agentRemoved(Agent agent)
	{
		if (log.debug) log.debug("agentRemoved: {0}", agent);
		
		if (agent == beanServerAgent)
		{
			setBeanServerAgent(null, false);
		}
		else if (agent == serverReadyAgent)
		{
			setServerReadyAgent(null, false);
		}
	}

	/**
	 * Callers must hold this object's monitor, because updateConnectedState calls notifyAll.
	 * Example: the held agent is local and a remote one arrives, so all three tests fail and the
	 * call is ignored; with a remote agent held, any new agent is taken; null is always taken.
	 */
	protected void setBeanServerAgent(BeanServerAgent agent, boolean isLocal)
	{
		// these semantics:
		//   a local BeanServerAgent is only replaced by another local one,
		//   a remote (or missing) one is replaced by any agent
		if (agent == null || (isLocalBeanServer && isLocal) || !isLocalBeanServer)
		{
			if (log.debug) log.debug("set beanServerAgent to "+agent);
			this.beanServerAgent = agent;
			this.isLocalBeanServer = isLocal;
			updateConnectedState();
		}
	}

	protected void setServerReadyAgent(ServerReady agent, boolean isLocal)
	{
		// these semantics:
		//   a local ServerReady is only replaced by another local one,
		//   a remote (or missing) one is replaced by any agent
		if (agent == null || (isLocalServerReady && isLocal) || !isLocalServerReady)
		{
			if (log.debug) log.debug("set serverReadyAgent to "+agent);
			this.serverReadyAgent = agent;
			this.isLocalServerReady = isLocal;
			updateConnectedState();
		}
	}

	/**
	 * The event fires only when the value changes, with !isConnected as the old value, and
	 * listeners run on the calling thread while it holds the monitor. notifyAll runs on every
	 * call, so waiters recheck even when nothing changed.
	 */
	protected void updateConnectedState()
	{
		boolean isConnected = computeConnectedState();
		
		if (isConnected != connected)
		{
			connected = isConnected;
			
			if (log.debug) log.debug("connected changed, firing PropertyChangeEvent...");
			
			pcs.firePropertyChange(CONNECTED, !isConnected, isConnected);
		}
		
		notifyAll();
	}

	/**
	 * Asks the agent itself whether it is local rather than reading isLocalBeanServer. Outcomes:
	 * no bean server gives false; a local one gives true; a remote one gives true only when a
	 * ServerReady agent is also held.
	 */
	protected boolean computeConnectedState()
	{
		// if there is no bean server, not connected
		// if there is a local bean server, we are connected
		// if we have only a remote bean server, then we must have a ServerReadyAgent
		
		if (beanServerAgent == null)
		{
			if (log.debug) log.debug("beanServerAgent is null, connected=false");
			return false;
		}
		else
		{
			if (((Agent) beanServerAgent).getAgentInfo().isLocal())
			{
				if (log.debug) log.debug("beanServerAgent is local, connected=true");
				return true;
			}
			else
			{
				if (serverReadyAgent == null)
				{
					if (log.debug) log.debug("serverReadyAgent is null, connected=false");
					return false;
				}
				else
				{
					if (log.debug) log.debug("beanServerAgent and serverReadyAgent are available, connected=true");
					return true;
				}
			}
		}
	}

	/**
	 * While disconnected this first polls the container again, so a caller can see the state
	 * become true without any listener event.
	 */
	public synchronized boolean isConnected()
	{
		if (!connected)
		{
			if (log.debug) log.debug("calling updateAgents from isConnected");
			updateAgents();
		}

		if (log.debug) log.debug("  connected="+connected);

		return connected;
	}

	/**
	 * True only when not connected but at least one agent is held, for example a remote bean
	 * server with no ServerReady agent.
	 */
	public synchronized boolean isPartiallyConnected()
	{
		if (!connected)
		{
			if (log.debug) log.debug("calling updateAgents from isPartiallyConnected");
			updateAgents();
		}

		boolean partiallyConnected = (!connected && (beanServerAgent != null || serverReadyAgent != null));
		
		if (log.debug) log.debug("  partiallyConnected="+partiallyConnected);
		
		return partiallyConnected;
	}

	/**
	 * Returns after the next notifyAll from updateConnectedState; an interrupt also ends the wait,
	 * and nothing reports it to the caller.
	 */
	public synchronized void waitForChange()
	{
		try
		{
			wait();
		}
		catch (InterruptedException ex) {}
	}
	
	/**
	 * Loops until connected, with no time limit; each isConnected call polls the container again,
	 * so the loop can also end without a notification.
	 */
	public synchronized BeanServerAgent waitForAgent()
	{
		while (!isConnected()) waitForChange();
		
		return beanServerAgent;		
	}
	
	public synchronized BeanServerAgent waitForAgent(long maxWaitTime)
	{
		// An interrupt or the end of maxWaitTime ends this loop, so the returned agent may be null
		// or not yet connected.
		long end = System.currentTimeMillis() + maxWaitTime;
		long left;
		// The remaining time is recomputed on each pass, so wakeups do not extend the total wait:
		// with maxWaitTime 5000 and a wakeup after 2000, the next wait is about 3000. A
		// maxWaitTime of zero or less gives one isConnected check and no wait.
		while (!isConnected() && (left = end - System.currentTimeMillis()) > 0)
		{
			try
			{
				wait(left);
			}
			catch (InterruptedException ex)
			{
				break;
			}
		}
		
		return beanServerAgent;
	}
	
	/**
	 * Reads the field without taking the monitor; the result is null when no bean server agent is
	 * held.
	 */
	public BeanServerAgent getBeanServerAgent()
	{
		return beanServerAgent;
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.addPropertyChangeListener(listener);
	}
	
	public synchronized void addPropertyChangeListener(String property, PropertyChangeListener listener)
	{
		pcs.addPropertyChangeListener(property, listener);
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.removePropertyChangeListener(listener);
	}

    /**
     * Packs the method name and arguments into a DynamicTask; the name is resolved against
     * BeanSetImpl only when the task is executed with a bean set.
     */
    public static Object makeRequest(BeanServerAgent bsa, BeanPath beanPath, BeanServerUserData userData, String methodName, Object... args)
                                throws RemoteException, BeanServerException
    {
        return bsa.execute(new DynamicTask(beanPath, userData, methodName, args));
    }

    private static class DynamicTask extends BeanSetTask
    {
        /**
         * Filled once by getMethod and shared by every task, so later calls look up a name without
         * reflection.
         */
        private static Map<String, Method> methods;
        private final String methodName;
        private final Object[] arguments;

        DynamicTask(BeanPath beanPath, BeanServerUserData userData, String methodName, Object[] arguments)
        {
            super(beanPath, userData);
            this.methodName = methodName;
            this.arguments = arguments;
        }

        /**
         * A modifier value of 0 selects methods with no modifiers at all: package-private,
         * non-static and so on. Overloads share a name, and getDeclaredMethods returns them in no
         * specified order, so which overload is kept is not fixed.
         */
        private static synchronized Method getMethod(String methodName)
        {
            // caches the package-private methods of BeanSetImpl by name; the first overload found wins
            if (methods == null)
            {
                methods = new TreeMap<>();

                Method[] methodArray = BeanSetImpl.class.getDeclaredMethods();

                for (int i = 0; i < methodArray.length; i++)
                {
                    Method m = methodArray[i];
                    String name = m.getName();
                    int mods = m.getModifiers();

                    if (mods == 0 && (!methods.containsKey(name)))
                    {
                        methods.put(name, m);
                    }
                }
            }

            return methods.get(methodName);
        }

        Object execute(BeanSetImpl beanSet) throws BeanServerException
        {
            final Method method = getMethod(methodName);

            if (method == null)
            {
                throw new BeanServerException("unknown method " + methodName);
            }

            final Class[] paramTypes = method.getParameterTypes();
            Object[] args = this.arguments;

            // Adapts the arguments: equal counts pass unchanged; one parameter more is allowed
            // only when the first parameter is BeanServerUserData, which is then filled from the
            // task. Example: a method (BeanServerUserData, String) called with {"x"} receives
            // {userData, "x"}.
            if (paramTypes.length != this.arguments.length)
            {
                if (paramTypes.length != this.arguments.length + 1)
                {
                    throw new IllegalArgumentException("wrong number of arguments");
                }

                if (paramTypes[0] != BeanServerUserData.class)
                {
                    throw new UnsupportedOperationException(method.toString());
                }

                args = new Object[paramTypes.length];
                args[0] = super.userData;
                System.arraycopy(this.arguments, 0, args, 1, this.arguments.length);
            }

            try
            {
                // setAccessible lets invoke skip the language access check; access, argument-type
                // and target exceptions all reach the caller wrapped in BeanServerException.
                method.setAccessible(true);
                return method.invoke(beanSet, args);
            }
            catch (SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex)
            {
                throw new BeanServerException(ex);
            }
        }
    }

    /**
     * Takes the agent from AgentBootstrap rather than from the connection state, and runs as the
     * anonymous user; the task reads a serialized bean from the jxo file that getJxoFile finds for
     * canonicalFilename.
     */
    public static Object loadJxoBean(BeanPath beanPath, final String canonicalFilename) throws RemoteException, BeanServerException
    {
        BeanServerAgent bsa = (BeanServerAgent) AgentBootstrap.getAgent(BeanServerAgent.class);

        return bsa.execute(new BeanSetTask(beanPath, BeanServerUserData.anonymousUser)
        {
            Object execute(BeanSetImpl beanSet) throws BeanServerException
            {
                return BeanSetImpl.loadSerializedBean(beanSet.getJxoFile(canonicalFilename, true));
            }
        });
    }    
}
