package com.velvalin.denali.agents;

import com.velvalin.core.util.ByteUtils;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Uniquely identifies an agent host container instance by IP address and startup time of that container.
 * Two containers with the same IP address will still have a different time in this ID.
 */
public class AgentHostID implements Serializable {
	private static final long serialVersionUID = -2444689785739376680L;
	/**
	 * Created once at class load, so its time is when this class was loaded in this VM.
	 */
	public static AgentHostID agentHostID = new AgentHostID();	//local singleton

	private long time;
	private int machineID;
	private transient String idStr;	// cached string representation, present only after first getID() call

	private AgentHostID() {
		time = System.currentTimeMillis();
		try {
			byte[] addr = InetAddress.getLocalHost().getAddress();
			machineID = (addr[0] & 0xff) << 24 | (addr[1] & 0xff) << 16 | (addr[2] & 0xff) << 8 | (addr[3] & 0xff) << 0;
		}
		catch (UnknownHostException e) {
			// Every host that fails to resolve gets this same value, so isOnSameHostAs treats them
			// as one host.
			machineID = -777;// fallback when the local address cannot be resolved
		}
	}

	/** Returns the creation time of this agent host container ID. */
	public long getTime() {
		return time;
	}

	/** Returns the 4-byte machine ID part of this agent host container ID. */
	public byte[] getMachineID() {
		return ByteUtils.getIntBytes(machineID);
	}

	/** See {@link Object#hashCode()} */
	public int hashCode() {
		// XOR of the 64-bit time with machineID, truncated to the low 32 bits. It uses the same
		// fields as equals.
		return (int)(time ^ machineID);
	}

	/** See {@link Object#equals(Object)} */
	public boolean equals(Object obj) {
		if (obj instanceof AgentHostID) {
			AgentHostID o = (AgentHostID)obj;
			return o.machineID == this.machineID && o.time == this.time;
		}
		return false;
	}

	/** Returns the hex representation of this agent host container's ID, guaranteed to be non-null. */
	public String getID() {
		// idStr is transient, so after deserialization it is null and is rebuilt here from the
		// serialized fields.
		if (idStr == null)
			idStr = Integer.toHexString(machineID) + "." + Long.toHexString(time);
		return idStr;
	}

	/** See {@link Object#toString()} */
	public String toString() {
		return "<AgentHostID " + getID() + ">";
	}

	/** Returns true if this container is on the same host as the indicated container. */
	public boolean isOnSameHostAs(AgentHostID id) {
		// Compares only machineID and ignores time, so two containers on one host match.
		return machineID == id.machineID;
	}

	/** Returns true if this container is in the local VM. */
	public boolean isInLocalVM() {
		return equals(agentHostID);
	}

	/** Returns true if this container on the same host of this VM. */
	public boolean isOnLocalHost() {
		return isOnSameHostAs(agentHostID);
	}
}
