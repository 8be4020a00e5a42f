/*
 * Client-side proxy for RelationListener. Each of the five listener calls goes straight to a local
 * implementation when getImpl returns one. Otherwise it is sent through the remote reference with
 * DenaliRemoteStub.invokeRemote, using a cached reflective Method and a constant of its own. The
 * private serialization hooks hand their work to the superclass, and writeObject3/readObject3 add
 * one flag for whether a local implementation is present. The static initializer fills the Method
 * fields that the remote path reads, so a failed lookup leaves the class unusable.
 */
package com.velvalin.denali.relation;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.rmi.Remote;
import java.rmi.server.RemoteRef;

public final class RelationAdapter_Stub
    extends DenaliRemoteStub
    implements com.velvalin.denali.proxybeans.ProxyBean, com.velvalin.denali.relation.RelationListener
{
    /**
     * Describes the stub by its remote reference only, so a local implementation, if one exists,
     * does not show up in the text.
     */
    public String toString() {
        return "<com.velvalin.denali.relation.RelationAdapter_Stub ref="
            + ref.remoteToString() + ">";
    }

    /**
     * Java serialization calls this private hook itself, and all of the work is passed to
     * writeObject2 in DenaliRemoteStub.
     */
    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException
    {
        writeObject2(out);
    }

    protected void writeObject3(java.io.ObjectOutputStream out)
        throws java.io.IOException
    {
        // Writes exactly one boolean, true when hasImpl reports a local implementation, and
        // readObject3 must read that same single boolean to keep the stream aligned.
        if (hasImpl()) {
            out.writeBoolean(true);
        } else {
            out.writeBoolean(false);
        }
    }

    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        readObject2(in);
    }

    protected void readObject3(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        // Consumes the flag written by writeObject3 so that later reads stay in step, but its
        // value leads to no action here.
        if (in.readBoolean()) {
        }
    }

    public void relationsCreated(com.velvalin.denali.relation.RelationEvent $param_RelationEvent_1)
        throws java.rmi.RemoteException
    {
        try {
            Remote impl;
            // Local short-cut: a non-null result from getImpl is cast to RelationListener and
            // called directly, and the remote reference is not used at all.
            if ((impl = getImpl()) != null) {
                ((com.velvalin.denali.relation.RelationListener)impl).relationsCreated($param_RelationEvent_1);
                return;
            }
            java.lang.reflect.Method methodToInvoke = methodRelationsCreated;
            // Remote path: the event travels as a one-element argument array, together with the
            // constant that belongs to this method alone.
            DenaliRemoteStub.invokeRemote(ref, this, methodToInvoke, new java.lang.Object[] {$param_RelationEvent_1}, 4057173327136620647L);
        } catch (java.lang.Throwable e) {
            // Any throwable, whether a RemoteException, a runtime error from the local call or a
            // checked exception from invokeRemote, passes through rethrow as is instead of being
            // wrapped.
            throw rethrow(e);
        }
    }

    public void relationCreated(com.velvalin.denali.relation.RelationEvent $param_RelationEvent_1)
        throws java.rmi.RemoteException
    {
        try {
            Remote impl;
            if ((impl = getImpl()) != null) {
                ((com.velvalin.denali.relation.RelationListener)impl).relationCreated($param_RelationEvent_1);
                return;
            }
            java.lang.reflect.Method methodToInvoke = methodRelationCreated;
            // Same pattern as relationsCreated, but with the Method and constant for
            // relationCreated. Swapping these between methods would dispatch to the wrong remote
            // operation.
            DenaliRemoteStub.invokeRemote(ref, this, methodToInvoke, new java.lang.Object[] {$param_RelationEvent_1}, -6597589536863798767L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public void relationBroken(com.velvalin.denali.relation.RelationEvent $param_RelationEvent_1)
        throws java.rmi.RemoteException
    {
        try {
            Remote impl;
            if ((impl = getImpl()) != null) {
                ((com.velvalin.denali.relation.RelationListener)impl).relationBroken($param_RelationEvent_1);
                return;
            }
            java.lang.reflect.Method methodToInvoke = methodRelationBroken;
            DenaliRemoteStub.invokeRemote(ref, this, methodToInvoke, new java.lang.Object[] {$param_RelationEvent_1}, 3779257681371981409L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public void relationsBroken(com.velvalin.denali.relation.RelationEvent $param_RelationEvent_1)
        throws java.rmi.RemoteException
    {
        try {
            Remote impl;
            if ((impl = getImpl()) != null) {
                ((com.velvalin.denali.relation.RelationListener)impl).relationsBroken($param_RelationEvent_1);
                return;
            }
            java.lang.reflect.Method methodToInvoke = methodRelationsBroken;
            DenaliRemoteStub.invokeRemote(ref, this, methodToInvoke, new java.lang.Object[] {$param_RelationEvent_1}, -8071598677552864890L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public void initialDownload(com.velvalin.denali.relation.RelationEvent $param_RelationEvent_1)
        throws java.rmi.RemoteException
    {
        try {
            Remote impl;
            if ((impl = getImpl()) != null) {
                ((com.velvalin.denali.relation.RelationListener)impl).initialDownload($param_RelationEvent_1);
                return;
            }
            java.lang.reflect.Method methodToInvoke = methodInitialDownload;
            // The field methodInitialDownload is filled in the static initializer below, so it is
            // never null once the class has loaded.
            DenaliRemoteStub.invokeRemote(ref, this, methodToInvoke, new java.lang.Object[] {$param_RelationEvent_1}, -171178133809299840L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Creates the stub around the given remote reference.
     */
    public RelationAdapter_Stub(RemoteRef ref) {
        // The reference is stored by the superclass as ref, which toString and every remote call
        // read.
        super(ref);
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The declared RuntimeException return only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    // Cached Method objects for RMI-dispatched methods
    private static java.lang.reflect.Method methodRelationsCreated, methodRelationCreated, methodRelationBroken, methodRelationsBroken, methodInitialDownload;

    private static final long serialVersionUID = 1;
    
    // Looks up the dispatched methods once
    static {
        try {
            // Each lookup resolves this stub's own public method by its name and its single
            // RelationEvent parameter. If a class or method cannot be found, the error is rethrown
            // and the class fails to initialize.
            methodRelationsCreated = Class.forName("com.velvalin.denali.relation.RelationAdapter_Stub").getMethod("relationsCreated", new java.lang.Class<?>[] {Class.forName("com.velvalin.denali.relation.RelationEvent")});
            methodRelationCreated = Class.forName("com.velvalin.denali.relation.RelationAdapter_Stub").getMethod("relationCreated", new java.lang.Class<?>[] {Class.forName("com.velvalin.denali.relation.RelationEvent")});
            methodRelationBroken = Class.forName("com.velvalin.denali.relation.RelationAdapter_Stub").getMethod("relationBroken", new java.lang.Class<?>[] {Class.forName("com.velvalin.denali.relation.RelationEvent")});
            methodRelationsBroken = Class.forName("com.velvalin.denali.relation.RelationAdapter_Stub").getMethod("relationsBroken", new java.lang.Class<?>[] {Class.forName("com.velvalin.denali.relation.RelationEvent")});
            methodInitialDownload = Class.forName("com.velvalin.denali.relation.RelationAdapter_Stub").getMethod("initialDownload", new java.lang.Class<?>[] {Class.forName("com.velvalin.denali.relation.RelationEvent")});
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
}
