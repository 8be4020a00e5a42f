/*
 * Holds group-name constants and command-line switch definitions shared by every class that
 * implements this interface. AgentBootstrap implements it and builds its usage array from
 * agentGroupSwitch and metaGroupSwitch. It then reads each value under that switch's name field,
 * falling back to the system name.
 */
package com.velvalin.denali.agents;

import com.velvalin.core.CmdLineSwitch;

/**
 * Agent container command line switches used by the container bootstrap class to configure agent operational behavior and name
 * associations.
 */
public interface AgentCommandLineSwitches {
	/**
	 * Interface fields are implicitly public static final, so implementing classes such as
	 * AgentBootstrap can use these constants and switches without qualifying them.
	 */
	public static final String allGroupsName= ".";
	public static final String tempGroupName= "?";

	/**
	 * AgentBootstrap looks values up by agentGroupSwitch.name and metaGroupSwitch.name, so
	 * changing a switch's name changes both the option accepted and the key its value is read
	 * under.
	 */
	public static final CmdLineSwitch agentGroupSwitch = new CmdLineSwitch("-agentGroup", true, false,CmdLineSwitch.STRING_TYPE, "Agent group name (defaults to system name).", "name");
	public static final CmdLineSwitch metaGroupSwitch = new CmdLineSwitch("-metaGroup", true, false, CmdLineSwitch.STRING_TYPE, "Aggregation group name (defaults to system name).", "name");
	/**
	 * AgentBootstrap's usage array leaves out this and the switches below it, so they play no part
	 * in its start or main.
	 */
	public static final CmdLineSwitch portalAddressSwitch = new CmdLineSwitch("-portalAddress", true, false, CmdLineSwitch.STRING_ARRAY_TYPE, "IP address of the agent portal to connect to - used when multicast not available.", "IP address or DNS name");
	public static final CmdLineSwitch portalPortSwitch = new CmdLineSwitch("-portalPort", true, false, CmdLineSwitch.INTEGER_TYPE, "The agent portal port number used when portal uses non-default port.  Default is 3444.", "port number");
	public static final CmdLineSwitch shutdownSwitch = new CmdLineSwitch("-shutdown", true, false, CmdLineSwitch.BOOLEAN_TYPE, "Use this option to shutdown the agent on this host and in the same agent group.", null);
	public static final CmdLineSwitch noAgentPortalSwitch = new CmdLineSwitch("-noAgentPortal", false, false, CmdLineSwitch.BOOLEAN_TYPE, "Use this option to prevent the use of an agent portal.", null);
	public static final CmdLineSwitch isAggregatorSwitch = new CmdLineSwitch("-isAggregationServer", false, false, CmdLineSwitch.BOOLEAN_TYPE, "Use to indicate that this agent is an aggregator for the meta group.", null);
	public static final CmdLineSwitch voidRemoteAgents = new CmdLineSwitch("-voidRemoteAgents", false, false, CmdLineSwitch.BOOLEAN_TYPE, "Use to exclude remote agent stubs from this agent host", null);
}
