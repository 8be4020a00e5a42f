/*
 * Client-side RMI stub that only wraps the remote reference it is given; it declares no remote
 * methods of its own.
 */
package com.velvalin.denali.security;

import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class AuthenticationCipherImpl_Stub extends RemoteStub implements Remote {

    private static final long serialVersionUID = 2;

    public AuthenticationCipherImpl_Stub(RemoteRef ref) {
        super(ref);
    }
}
