package com.velvalin.snmp;

import com.velvalin.core.AbstractAuthentication;
import com.velvalin.message.Resource;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * This represents the key elements of an SNMP security context: either a
 * community string or a USM user with its authentication and privacy settings.
 * <p>
 * Possible protocol types include: <ul>
 * <li>SNMPUSM -- the SNMPv3 user security model (USM).
 * <li>SNMPCommunityV2C -- plain-text access control using a community string,
 *   for an agent that was indicated to be SNMPv2C-capable.
 * <li>SNMPCommunity -- much like SNMPv2C, but the user specifically 
 * did not indicate that the agent was fully SNMPv2C-capable.
 * </ul>
 */
public class AuthenticationData implements AbstractAuthentication, Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Each constant's toString returns a localized label from the class's message bundle, so
	 * display code shows translated text rather than the constant name.
	 */
	public enum SNMPProtocolTypes 
	{
		SNMPCommunity 
		{
			@Override
			public String toString() { return i18n.getString("snmpCommunity"); }
		},
		SNMPCommunityV2C {
			@Override
			public String toString() { return i18n.getString("snmpCommunityV2C"); }
		},
		SNMPUSM {
			@Override
			public String toString() { return i18n.getString("snmpUSM"); }
		}
	}
	/**
	 * The protocol-type constants above read this bundle on every toString call.
	 */
	private static final Resource i18n = Resource.getBundle("com.velvalin.snmp.Messages");
	/**
	 * Fixed at construction. The community constructors give SNMPCommunity or SNMPCommunityV2C,
	 * and the three-argument constructor gives SNMPUSM; no setter changes it.
	 */
	final SNMPProtocolTypes protocolType;
	/**
	 * The community string, used only in community strings
	 */
	String community;
	/**
	 * The following attributes specify the necessary bits of information for a user
	 */
	String username, authenticationProtocol, authenticationPassword, privacyProtocol, privacyPassword;
	/**
	 * Indicates whether this AuthenticationData object has been generated
	 * from a SNMP trap.
	 */
	boolean generatedFromTrap = false;
	/**
	 * Contains the engine ID bytes (if/when known).
	 */
	byte[] receivedEngineID = null;
	/**
	 * Engine boots and time field contain the last received values
	 * for this AD
	 */
	int receivedEngineBoots = -1, receivedEngineTime = -1;
	/**
	 * Contains the authentication and privacy parameters from the last message
	 * sent/received using this AD.
	 */
	byte[] receivedAuthenticationParameter = null, receivedPrivacyParameter = null;
	/**
	 *  Used to allow users to specify which AuthenticationData objects are tried in which order.
	 *  
	 *  Conceptually, every AD has an order.  Higher order things are tried *later*.
	 */
	public static final int ORDER_FIRST = 0;
	/**
	 * Defaults to 0, the same as ORDER_FIRST. Negative values sort after every non-negative one;
	 * see ORDER_COMPARATOR.
	 */
	int order;
	/**
	 * Create a new authentication data.
	 */
	public AuthenticationData(String community) 
	{
		this.community = community;
		this.protocolType = SNMPProtocolTypes.SNMPCommunity;
	}
	/**
	 * True gives SNMPCommunityV2C; false gives the same type as the one-argument constructor.
	 */
	public AuthenticationData(String community, boolean assumeV2C)
	{
		this.community = community;
		if (assumeV2C)
		{
			this.protocolType = SNMPProtocolTypes.SNMPCommunityV2C;
		}
		else
		{
			this.protocolType = SNMPProtocolTypes.SNMPCommunity;
		}
	}
	/**
	 * Create a new USM authentication data.
	 */
	public AuthenticationData(String username, String authenticationProtocol,
                              String authenticationPassword) 
	{
		this.username = username;
		this.authenticationProtocol = authenticationProtocol;
		this.authenticationPassword = authenticationPassword;
		this.protocolType = SNMPProtocolTypes.SNMPUSM;
	}
	/**
	 * Returns the localized key length needed for encryption.
	 */
	int getLocalizedKeyLength() 
	{
		// Matching is exact and case-sensitive: 16 for "DES" and "AES", 32 for "3DES", and 0 for
		// null or any other name.
		if ("DES".equals(privacyProtocol)) 
		{
			return 16;
		}
		if ("3DES".equals(privacyProtocol)) 
		{
			return 32;
		}
		if ("AES".equals(privacyProtocol)) 
		{
			return 16;
		}
		return 0;
	}
	/**
	 * Get the security protocol type, one of SNMP[USM,Community,CommunityV2C].
	 */
	public SNMPProtocolTypes getProtocolType() 
	{
		return protocolType;
	}
	/**
	 * Set the username.
	 */
	public void setUsername(String username) 
	{
		this.username = username;
	}
	/**
	 * Get the username.
	 */
	public String getUsername() 
	{
		return username;
	}
	/**
	 * Set the community string for this username/password (if this is a 
	 * community-based user).
	 */
	public void setCommunity(String community) 
	{
		this.community = community;
	}
	/**
	 * Get the community string for this username/password (if this is a 
	 * community-based user).
	 */
	public String getCommunity() 
	{
		return community;
	}
	/**
	 * Returns the community string (if that's what is there), or a default if 
	 * no community string is there yet.
	 */
	public String getCommunityOrDefault(String community) 
	{
		// The argument is returned only when no community is set; an empty community string is
		// still returned as is.
		if (this.community == null) 
		{
			return community;
		}
		else 
		{
			return this.community;
		}
	}
	/**
	 * Set the authentication protocol, e.g. "MD5" or "SHA", or null (no authentication).
	 */
	public void setAuthenticationProtocol(String authenticationProtocol) 
	{
		this.authenticationProtocol = authenticationProtocol;
	}
	/**
	 * Get the authentication protocol, e.g. "MD5" or "SHA", or null (no authentication).
	 */
	public String getAuthenticationProtocol() 
	{
		return authenticationProtocol;
	}
	/**
	 * Set the authentication password (which is used to generate the authentication
	 * key).  If authentication protocol is null, this parameter is ignored.
	 * @param authenticationPassword the password to be used in MD5 or SHA.
	 */
	public void setAuthenticationPassword(String authenticationPassword) 
	{
		this.authenticationPassword = authenticationPassword;
	}
	/**
	 * Get the authentication password (which is used to generate the authentication
	 * key).  If authentication protocol is null, this parameter is ignored.
	 */
	public String getAuthenticationPassword() 
	{
		return authenticationPassword;
	}
	/**
	 * Set the privacy protocol, one of "DES", "3DES", "AES", or null (no encryption).
	 */
	public void setPrivacyProtocol(String privacyProtocol) 
	{
		this.privacyProtocol = privacyProtocol;
	}
	/**
	 * Get the privacy protocol, one of "DES", "3DES", "AES", or null (no encryption).
	 */
	public String getPrivacyProtocol() 
	{
		return privacyProtocol;
	}
	/**
	 * Set the privacy password, which is used to generate the localized privacy key.
	 * If privacy protocol is null, this parameter is ignored.
	 */
	public void setPrivacyPassword(String privacyPassword) 
	{
		this.privacyPassword = privacyPassword;
	}
	/**
	 * Get the privacy password, which is used to generate the localized privacy key.
	 * If privacy protocol is null, this parameter is ignored.
	 */
	public String getPrivacyPassword() 
	{
		return privacyPassword;
	}
	public boolean isGeneratedFromTrap() 
	{
		return generatedFromTrap;
	}
	public void setGeneratedFromTrap(boolean generatedFromTrap) 
	{
		this.generatedFromTrap = generatedFromTrap;
	}
	public boolean isV3()
	{
		// Keyed on the username, not on protocolType, so setUsername on a community instance makes
		// it report v3.
		return username != null;
	}
	public boolean isV2C()
	{
		// Every instance with a username also counts as v2c-capable. Plain SNMPCommunity without a
		// username does not.
		return protocolType == SNMPProtocolTypes.SNMPCommunityV2C || username != null;
	}
	/**
	 * check for equals based on what type we are
	 * SNMPUSM: uname, auth protocol, auth pass
	 * SNMPCommunity[V2C]: community
	 */
	@Override
	public boolean equals(Object o)
	{
		// With a username, compares username, auth protocol, auth password and protocol type;
		// privacy settings, order and engine data are ignored. Otherwise compares only the
		// community. With both null the result is false.
		if (o instanceof AuthenticationData) 
		{
			AuthenticationData other = (AuthenticationData)o;
			if (null != username) 
			{
				return username.equals(other.username) && Objects.equals(authenticationProtocol, other.authenticationProtocol) &&
				Objects.equals(authenticationPassword, other.authenticationPassword) && protocolType.equals(other.protocolType);
			}
			else if (null != community) 
			{
				return community.equals(other.community);
			}
		}
		return false;
	}
	@Override
	public int hashCode()
	{
		if (null != username) 
		{
			// Uses the username fields that equals compares. protocolType is left out, which still
			// keeps equal instances hashing alike.
			return username.hashCode() ^ Objects.hashCode(authenticationProtocol) ^ Objects.hashCode(authenticationPassword);
		}
		else if (null != community) 
		{
			return community.hashCode();
		}
		// Identity hash when neither username nor community is set.
		return super.hashCode();
	}
	/**
	 * Returns null if the v3 parameters seem okay, otherwise
	 * it returns a short explanation of what's wrong (ok for display to user).
	 * A missing username is reported as a problem.
	 */
	public String v3ParamProblemIfAny()
	{
		System.out.println("v3 problem on "+this);
		// Checks run in this order and only the first problem is reported. For example, privacy
		// set without auth reports the auth problem even if the privacy password is also missing.
		if (username == null)
		{
			return "must specify username";
		}
		else if (privacyProtocol != null && authenticationProtocol == null)
		{
			return "if privacy protocol used, must set auth protocol"; 
		}
		else if (privacyProtocol != null && privacyPassword == null)
		{
			return "must specify password for privacy";
		}
		else if (authenticationProtocol != null && authenticationPassword == null)
		{
			return "must specify password for authentication";
		}
		return null;
	}
	/**
	 * Return true if this AD specifies privacy protocol.
	 */
	public boolean usesPrivacy()
	{
		// The literal "NONE" counts the same as null here.
		return privacyProtocol != null && !privacyProtocol.equals("NONE");
	}
	/**
	 * Return true if this AD specifies auth protocol.
	 */
	public boolean usesAuth()
	{
		return authenticationProtocol != null && !authenticationProtocol.equals("NONE");
	}
	/**
	 * Return true if this AD has privacy password.
	 */
	public boolean validPrivacy()
	{
		// Looks only at the password, whether or not a privacy protocol is set; empty counts as
		// missing.
		return privacyPassword != null && !privacyPassword.isEmpty();
	}
	/**
	 * Return true if this AD has auth password.
	 */
	public boolean validAuth()
	{
		return authenticationPassword != null && !authenticationPassword.isEmpty();
	}
	/**
	 * Return a short string describing this authentication data for display
	 * to a user: the community, or else the USM name.
	 */
	public String toPrintString()
	{
		// Community takes precedence, so an instance with both a community and a username shows
		// only the community.
		if (getCommunity() != null)
		{
			return "Community = "+getCommunity();
		}
		else if (getUsername() != null) 
		{
			return "USM name = "+getUsername();
		}
		else
		{
			return "";
		}
	}
	/**
	 *  Return a long string for display purposes.  For v1c and v2c, the community
	 *  is simply shown alone.  For v3, the username, auth protocol and priv
	 *  protocol is shown.
	 */
	public String toFullStringForDisplay()
	{
		if (community != null)
		{
			return community;
		}
		else if (username != null)
		{
			return "USM name = "+username+"; auth = "+authenticationProtocol+"; priv = "+
					privacyProtocol;
		}
		else
		{
			return "";
		}
	}
	/**
	 * String rep.
	 */
	@Override
	public String toString() 
	{
		return "<AuthenticationInfo protocolType="+protocolType+" cs="+community+" uname="+
		username+" authProto="+authenticationProtocol+" privProto="+privacyProtocol+
		" order="+order+">";
	}
	/**
	 * Return true if the given combination of v3 protocols makes sense.
	 */
	public static boolean isValidV3Data(String username, String authProtocol, String privacyProtocol)
	{
		// Looks only at the names passed in; username is not examined. Auth must be exactly "MD5"
		// or "SHA", privacy (if given) "DES", "3DES" or "AES", and privacy without auth is
		// rejected. For example, ("u", "SHA", null) passes and (null, null, "DES") fails.
		if (authProtocol != null)
		{
		    if (authProtocol.equals("MD5") || authProtocol.equals("SHA"))
		    {
		    	if (privacyProtocol != null)
		    	{
		    		if (privacyProtocol.equals("DES") || privacyProtocol.equals("3DES") ||
		    			privacyProtocol.equals("AES"))
		    		{
		    			return true;
		    		}
		    		else
		    		{
		    			return false;
		    		}
		    	}
		    	else
		    	{
		    		return true;
		    	}
		    }
		    else
		    {
		    	return false;
		    }
		}
		else // no auth
		{
			if (privacyProtocol != null)
			{
				return false; // privacy requires auth
			}
			else
			{
				return true;
			}
		}
	}
	/**
	 * Used by a container to specify order attribute.
	 */
	public void setOrder(int order)
	{
		this.order = order;
	}
	/**
	 * Comparator for sorting based on order.  Treat any negative
	 * value (e.g. -1) as essentially infinity, with all negative orders
	 * considered equal.
	 */
	public static Comparator<AuthenticationData> ORDER_COMPARATOR = new Comparator<AuthenticationData>()
	{
		@Override
		public int compare(AuthenticationData a, AuthenticationData b)
		{
			// Negative orders sort last and tie with each other: (0, -1) gives -1, (-1, -5) gives
			// 0, and (2, 5) gives -3.
			int aord = a.order;
			int bord = b.order;
			if (aord < 0 || bord < 0)
			{
				if (aord < 0 && bord < 0)
				{
					return 0;
				}
				if (aord >= 0)
				{
					return -1;
				}
				return 1;
			}
			else
			{
				return aord - bord;
			}
		}
	};

}
