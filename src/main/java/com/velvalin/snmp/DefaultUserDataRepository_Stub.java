/*
 * Forwards each UserDataRepository call to a remote object through DenaliRemoteStub.invokeRemote,
 * passing the RemoteRef held by RemoteStub, a cached reflective Method, the arguments packed in an
 * Object array and a fixed long constant per method. Replies come back as Object and are cast to
 * the interface's return type. Method handles are resolved once, when the class loads, and shared
 * by all instances.
 */
package com.velvalin.snmp;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Iterator;

public final class DefaultUserDataRepository_Stub extends RemoteStub implements Remote, UserDataRepository {
     private static final long serialVersionUID = 2;

    /**
     * Looked up by name on this class in the static block; each pairs with one forwarding method
     * below.
     */
    private static Method $method_addUserData_0;
    private static Method $method_removeUserData_1;
    private static Method $method_flushUserData_2;
    private static Method $method_scanUserData_3;

    static {
        // If any lookup fails, the Throwable escapes class initialisation through rethrow, so the
        // class cannot be used.
        try {
            $method_addUserData_0 = Class.forName("com.velvalin.snmp.DefaultUserDataRepository_Stub")
                .getMethod("addUserData", new Class[] { Class.forName("com.velvalin.snmp.UserData") });
            $method_removeUserData_1 = Class.forName("com.velvalin.snmp.DefaultUserDataRepository_Stub")
                .getMethod("removeUserData", new Class[] { Class.forName("com.velvalin.snmp.UserData") });
            $method_flushUserData_2 = Class.forName("com.velvalin.snmp.DefaultUserDataRepository_Stub")
                .getMethod("flushUserData", new Class[] {});
            $method_scanUserData_3 = Class.forName("com.velvalin.snmp.DefaultUserDataRepository_Stub")
                .getMethod("scanUserData", new Class[] { Class.forName("java.lang.Class") });
        } catch (Throwable $throwable) { throw rethrow($throwable);
        }
    }

    public boolean addUserData(UserData data) throws RemoteException {
        Object $ret;
        try {
            $ret = DenaliRemoteStub.invokeRemote(ref, this, $method_addUserData_0,
                    new Object[] { data }, -3753982654711821667l);
        } catch (Throwable $throwable) { throw rethrow($throwable);
        }
        // The remote reply arrives as Object; a boolean result is carried as a Boolean and unboxed
        // here.
        return ((Boolean) $ret).booleanValue();
    }

    public boolean removeUserData(UserData data) throws RemoteException {
        Object $ret;
        try {
            $ret = DenaliRemoteStub.invokeRemote(ref, this, $method_removeUserData_1,
                    new Object[] { data }, 7957671022736809902l);
        } catch (Throwable $throwable) { throw rethrow($throwable);
        }
        return ((Boolean) $ret).booleanValue();
    }

    /**
     * The reply is discarded, since the interface method returns void.
     */
    public void flushUserData() throws RemoteException, IOException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, $method_flushUserData_2,
                    new Object[] {}, -5384157769036205259l);
        } catch (Throwable $throwable) { throw rethrow($throwable);
        }
    }

    public Iterator scanUserData(Class type) throws RemoteException {
        Object $ret;
        try {
            $ret = DenaliRemoteStub.invokeRemote(ref, this, $method_scanUserData_3,
                    new Object[] { type }, -6808480831854974112l);
        } catch (Throwable $throwable) { throw rethrow($throwable);
        }
        return (Iterator) $ret;
    }

    public DefaultUserDataRepository_Stub(RemoteRef $ref) { super($ref); }

    /**
     * Casts the Throwable to T so that checked exceptions such as RemoteException or IOException
     * leave the catch blocks unwrapped. The declared RuntimeException is never returned; callers
     * write throw only so that the code compiles.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable $t) throws T { throw (T) $t; }
}
