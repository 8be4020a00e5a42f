/*
 * Client-side RMI stub for a remote output stream. Each of the five stream calls boxes its
 * arguments into an Object array and passes them to DenaliRemoteStub.invokeRemote, together with
 * the stub's remote reference, itself, the matching Method looked up once at class load, and a
 * fixed long constant of its own. Whatever the invocation throws is rethrown unchanged, so checked
 * exceptions such as IOException reach the caller without being wrapped.
 */
package com.velvalin.denali.services;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class RemoteOutputStreamImpl_Stub extends RemoteStub
    implements Remote , com.velvalin.denali.services.RemoteOutputStream {

    private static final long serialVersionUID = 2;

    private static Method methodWriteWithOffset;
    private static Method methodWriteBytes;
    private static Method methodWriteInt;
    private static Method methodClose;
    private static Method methodFlush;

    static {
        // Method objects are resolved by reflection on this class, and "[B" names the byte[]
        // class. If any lookup fails, the error leaves the static initializer and the class fails
        // to initialize.
        try {
            methodWriteWithOffset = Class.forName("com.velvalin.denali.services.RemoteOutputStreamImpl_Stub").getMethod("write", new Class[] {Class.forName("[B"), int.class, int.class});
            methodWriteBytes = Class.forName("com.velvalin.denali.services.RemoteOutputStreamImpl_Stub").getMethod("write", new Class[] {Class.forName("[B")});
            methodWriteInt = Class.forName("com.velvalin.denali.services.RemoteOutputStreamImpl_Stub").getMethod("write", new Class[] {int.class});
            methodClose = Class.forName("com.velvalin.denali.services.RemoteOutputStreamImpl_Stub").getMethod("close", new Class[] {});
            methodFlush = Class.forName("com.velvalin.denali.services.RemoteOutputStreamImpl_Stub").getMethod("flush", new Class[] {});
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void write(byte[] b, int off, int len)
        throws IOException,
            NullPointerException,
            IndexOutOfBoundsException, RemoteException {
        try {
            // off and len are boxed with Integer.valueOf; the byte array is passed as is.
            DenaliRemoteStub.invokeRemote(ref, this, methodWriteWithOffset, new Object[] {b, Integer.valueOf(off), Integer.valueOf(len)}, -6591990517308001897L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void write(byte[] b)
        throws IOException,
            NullPointerException, RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, methodWriteBytes, new Object[] {b}, 3094630799168190275L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void write(int b)
        throws IOException, RemoteException {
        try {
            // The int is boxed; only the Method object tells this call apart from the other two
            // write overloads.
            DenaliRemoteStub.invokeRemote(ref, this, methodWriteInt, new Object[] {Integer.valueOf(b)}, 1985515759536595603L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void close()
        throws IOException, RemoteException {
        try {
            // close and flush take no arguments, so an empty array is sent.
            DenaliRemoteStub.invokeRemote(ref, this, methodClose, new Object[] {}, -4742752445160157748L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void flush()
        throws IOException, RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, methodFlush, new Object[] {}, 5055409455670303531L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RemoteOutputStreamImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    // Rethrows any throwable unchecked, so callers see the original exception.
    private static <TYPE_X extends Throwable> RuntimeException rethrow(final Throwable x) throws TYPE_X {
        throw (TYPE_X) x;
    }
}
