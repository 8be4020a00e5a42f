/*
 * Wraps a native privilege drop and restore behind two methods that run a Runnable in a chosen
 * privilege state and then put the previous state back. The native calls are made only when the
 * platform type is 1; otherwise only the isPrivileged flag changes. Class initialization loads the
 * native libraries and drops privilege, so the empty init exists only to trigger that early.
 */
package com.velvalin.security;

import com.velvalin.core.util.SystemUtilities;

/***************************************************************************
 * Privilege drop and restore through a native library.
 **************************************************************************/
public class Privilege {

    /**
     * Decided once at class load; every native privilege call below is guarded by it.
     */
    private static final boolean enabled = 1 == SystemUtilities.getPlatformType();

    private static final Object privilegeLock = new Object();
    private static boolean isPrivileged;

    private static native boolean restorePriv();

    private static native boolean dropPriv();


    static {
        if (enabled) {
        	System.loadLibrary("Privilege");
		
        	// Drop privilege at start
        	dropPriv();
        }
	
	isPrivileged = false;

	// load additional native libraries
	if (1 == SystemUtilities.getPlatformType()) {
	    String libraries[] = {"mlib_image" };       
	    for (int i=0;i<libraries.length;i++) {
	        System.loadLibrary(libraries[i]);
	    }

	}

    }

    /**
     * Holds the lock for the whole run, so calls from other threads wait, while nested calls on
     * the same thread re-enter the monitor. Privilege is dropped afterwards only if it was off at
     * entry, so a doPrivileged inside another leaves the outer one privileged.
     */
    public static void doPrivileged(Runnable r) {
	synchronized(Privilege.privilegeLock) {
	    boolean oldPrivilegeState = Privilege.isPrivileged;
	    try {
		if (enabled) {
		    Privilege.restorePriv();
		}
		Privilege.isPrivileged = true;
		r.run();
	    } finally {
		if (!oldPrivilegeState) {
		    if (enabled) {
			Privilege.dropPriv();
		    }
		    Privilege.isPrivileged = false;
		}
	    }
	}
    }

    /**
     * Mirror of doPrivileged: privilege is restored afterwards only if it was on at entry. The
     * boolean results of the native calls are ignored.
     */
    public static void doUnprivileged(Runnable r) {
	synchronized(Privilege.privilegeLock) {
	    boolean oldPrivilegeState = Privilege.isPrivileged;
	    try {
		if (enabled) {
		    Privilege.dropPriv();
		}
		Privilege.isPrivileged = false;
		r.run();
	    } finally {
		if (oldPrivilegeState) {
		    if (enabled) {
			Privilege.restorePriv();
		    }
		    Privilege.isPrivileged = true;
		}
	    }
	}

    }

    //Use this method to initialize the class so that the privilege
    //is dropped when application start.
    public static void init(){

    }

    public static void main(String arg[]){

    }

}
