/*
 * Client-side proxy for a remote WebServerAgent: each interface method packs its arguments into an
 * Object array and passes them, together with the remote reference, the matching reflected Method
 * and a fixed long constant, to DenaliRemoteStub.invokeRemote. The Method objects are looked up
 * once in the static initializer. Anything the invocation throws reaches the caller unchanged
 * through rethrow.
 */
package com.velvalin.denali.web;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;

public final class WebServer_Stub
    extends RemoteStub
    implements Remote, WebServerAgent
{
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_addServletConfig_0;
    private static java.lang.reflect.Method $method_addServletConfig_1;
    private static java.lang.reflect.Method $method_ensureServletContext_2;
    
    static {
	try {
	    $method_addServletConfig_0 = com.velvalin.denali.web.WebServer_Stub.class.getMethod("addServletConfig", new java.lang.Class[] {java.lang.String.class, java.lang.String.class, (new java.lang.String[0]).getClass(), java.lang.String.class, java.util.Map.class});
	    $method_addServletConfig_1 = com.velvalin.denali.web.WebServer_Stub.class.getMethod("addServletConfig", new java.lang.Class[] {java.lang.String.class, java.lang.String.class, (new java.lang.String[0]).getClass(), java.lang.String.class, java.util.Map.class, int.class});
	    $method_ensureServletContext_2 = com.velvalin.denali.web.WebServer_Stub.class.getMethod("ensureServletContext", new java.lang.Class[] {java.lang.String.class, boolean.class, java.util.Map.class});
	} catch (Throwable e) {
	    // A failed lookup escapes the initializer, so the class cannot be initialized and no stub
	    // method can run.
	    throw rethrow(e);
	}
    }
    
    // constructors
    public WebServer_Stub(RemoteRef ref) {
	// RemoteStub keeps the reference in its inherited ref field, which each method below hands to
	// invokeRemote.
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of addServletConfig(String, String, String[], String, Map)
    public void addServletConfig(String $param_String_1, String $param_String_2, String[] $param_arrayOf_String_3, String $param_String_4, Map $param_Map_5)
	throws RemoteException
    {
	try {
	    com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addServletConfig_0, new java.lang.Object[] {$param_String_1, $param_String_2, $param_arrayOf_String_3, $param_String_4, $param_Map_5}, 6577599486782078839L);
	} catch (Throwable e) {
	    // Catching Throwable lets RemoteException, runtime exceptions and errors reach the caller
	    // as thrown, without wrapping.
	    throw rethrow(e);
	}
    }
    
    // implementation of addServletConfig(String, String, String[], String, Map, int)
    public void addServletConfig(String $param_String_1, String $param_String_2, String[] $param_arrayOf_String_3, String $param_String_4, Map $param_Map_5, int $param_int_6)
	throws RemoteException
    {
	try {
	    // The int must be boxed because the arguments travel as Object[]; a value of 3 goes in as
	    // Integer 3 at index 5.
	    com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addServletConfig_1, new java.lang.Object[] {$param_String_1, $param_String_2, $param_arrayOf_String_3, $param_String_4, $param_Map_5, new java.lang.Integer($param_int_6)}, -4850951733599003942L);
	} catch (Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of ensureServletContext(String, boolean, Map)
    public boolean ensureServletContext(String $param_String_1, boolean $param_boolean_2, Map $param_Map_3)
	throws RemoteException
    {
	try {
	    Object $result = com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_ensureServletContext_2, new java.lang.Object[] {$param_String_1, new java.lang.Boolean($param_boolean_2), $param_Map_3}, 5015662221104266525L);
	    // The result comes back as Object and is unboxed here; a null result would throw
	    // NullPointerException, which the catch below passes on unchanged.
	    return ((Boolean) $result).booleanValue();
	} catch (Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // rethrows any throwable unchanged, whether checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The unchecked cast to an erased T lets checked exceptions pass without being declared; the
	// RuntimeException return type only lets callers write throw rethrow(e), so the compiler sees
	// that path end.
	throw (T) thrown;
    }
}
