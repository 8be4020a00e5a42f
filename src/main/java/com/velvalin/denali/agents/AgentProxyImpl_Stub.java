/*
 * Holds only the RemoteRef handed to RemoteStub and declares no methods, so it forwards nothing
 * itself.
 */
package com.velvalin.denali.agents;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

public final class AgentProxyImpl_Stub
    extends RemoteStub
    implements Remote, AgentProxy
{
    private static final long serialVersionUID = 2;
    
    
    // constructors
    public AgentProxyImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
}
