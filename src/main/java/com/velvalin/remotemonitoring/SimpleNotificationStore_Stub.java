/*
 * Client-side RMI stub for a NotificationStore. Every interface method packs its arguments into an
 * Object array, boxing primitives. It hands that array, the inherited remote reference, this stub,
 * a cached reflective Method and a fixed long constant to DenaliRemoteStub.invokeRemote, then
 * casts or unboxes the result. The Method objects are looked up once in the static initializer,
 * which class initialization runs before any method can be called. Any Throwable from the remote
 * call goes to rethrow, which raises it unchanged, so checked exceptions reach the caller without
 * wrapping.
 */
package com.velvalin.remotemonitoring;

/**
 * Declares both Remote and NotificationStore, so it can be used wherever the interface is expected
 * while RMI treats it as a remote object.
 */
public final class SimpleNotificationStore_Stub
    extends java.rmi.server.RemoteStub
    implements java.rmi.Remote, com.velvalin.remotemonitoring.NotificationStore
{
    /**
     * Fixed serialization version for stub instances; changing it breaks deserialization of stubs
     * serialized under the old value.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * These reflective handles point at the stub's own public methods. The static initializer
     * fills each one once, and afterwards they are only read, each paired in its method with that
     * method's own long constant.
     */
    private static java.lang.reflect.Method setFilterMethod;
    
    private static java.lang.reflect.Method purgeMethod;
    
    private static java.lang.reflect.Method getNotificationsMethod;
    
    /**
     * A separate field for the getNotifications overload that takes an extra String, so the two
     * overloads resolve to distinct Method objects.
     */
    private static java.lang.reflect.Method getNotificationsFilteredMethod;
    
    private static java.lang.reflect.Method getNotificationMethod;
    
    private static java.lang.reflect.Method setAcknowledgedMethod;
    
    private static java.lang.reflect.Method addSubscriptionMethod;
    
    private static java.lang.reflect.Method setFilterEvaluatorMethod;
    
    private static java.lang.reflect.Method storeNotificationsMethod;
    
    private static java.lang.reflect.Method removeSubscriptionMethod;
    
    private static java.lang.reflect.Method setAddressEvaluatorMethod;
    
    private static java.lang.reflect.Method getPacketsPerSecondMethod;
    
    private static java.lang.reflect.Method addHighLevelForwarderMethod;
    
    private static java.lang.reflect.Method storeNotificationMethod;
    
    private static java.lang.reflect.Method removeNotificationsByAddressMethod;
    
    /**
     * Boxes the int into an Integer and forwards both values; the method returns nothing, so the
     * result of invokeRemote is ignored.
     */
    public void setFilter(int p0, java.lang.String p1)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                setFilterMethod,
                new java.lang.Object[] {
                    new java.lang.Integer(p0),
                    p1
                },
                -4802995591476332804L);
        } catch (java.lang.Throwable e) {
            // The catch covers every Throwable, including RemoteException and runtime errors, and
            // rethrow raises it as is. The throw keyword only satisfies the compiler, because
            // rethrow never returns normally.
            throw rethrow(e);
        }
    }
    
    /**
     * The order of the argument array must match the parameter types recorded in purgeMethod: int,
     * long, long, NotificationArchiver. Both longs are boxed into Long.
     */
    public void purge(int p0, long p1, long p2,
        com.velvalin.remotemonitoring.NotificationArchiver p3)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                purgeMethod,
                new java.lang.Object[] {
                    new java.lang.Integer(p0),
                    new java.lang.Long(p1),
                    new java.lang.Long(p2),
                    p3
                },
                7174269378787925951L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Seven arguments are sent in declaration order; the five primitives are boxed, and the
     * InetAddress goes in as is, with no null check made here.
     */
    public java.util.List getNotifications(int p0, long p1, long p2,
        java.net.InetAddress p3, int p4, boolean p5, boolean p6)
        throws java.rmi.RemoteException
    {
        try {
            // The returned raw List is cast without checking its element types, so a wrong element
            // type only shows when the caller reads the list.
            return (java.util.List) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref,
                    this, getNotificationsMethod,
                    new java.lang.Object[] {
                        new java.lang.Integer(p0),
                        new java.lang.Long(p1),
                        new java.lang.Long(p2),
                        p3,
                        new java.lang.Integer(p4),
                        new java.lang.Boolean(p5),
                        new java.lang.Boolean(p6)
                    },
                    -5740503558863300041L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Same as the seven-argument overload with a String inserted after the address. It uses
     * getNotificationsFilteredMethod and its own constant; pairing it with the other overload's
     * Method would mismatch the eight-element argument array.
     */
    public java.util.List getNotifications(int p0, long p1, long p2,
        java.net.InetAddress p3, java.lang.String p4, int p5, boolean p6,
        boolean p7)
        throws java.rmi.RemoteException
    {
        try {
            return (java.util.List) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref,
                    this, getNotificationsFilteredMethod,
                    new java.lang.Object[] {
                        new java.lang.Integer(p0),
                        new java.lang.Long(p1),
                        new java.lang.Long(p2),
                        p3,
                        p4,
                        new java.lang.Integer(p5),
                        new java.lang.Boolean(p6),
                        new java.lang.Boolean(p7)
                    },
                    -604669352347815385L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * The single NotificationMessage comes back through a cast; a null result passes through the
     * cast unchanged.
     */
    public com.velvalin.remotemonitoring.NotificationMessage getNotification(
        int p0, long p1)
        throws java.rmi.RemoteException
    {
        try {
            return (com.velvalin.remotemonitoring.NotificationMessage) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref,
                    this, getNotificationMethod,
                    new java.lang.Object[] {
                        new java.lang.Integer(p0),
                        new java.lang.Long(p1)
                    },
                    7000504283318535401L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Three arguments (an int, a long and a boolean) are each boxed before sending.
     */
    public void setAcknowledged(int p0, long p1, boolean p2)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                setAcknowledgedMethod,
                new java.lang.Object[] {
                    new java.lang.Integer(p0),
                    new java.lang.Long(p1),
                    new java.lang.Boolean(p2)
                },
                6166334439678588378L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * addSubscription and removeSubscription share a parameter type but use distinct Method fields
     * and constants, which is what keeps the two calls apart.
     */
    public void addSubscription(
        com.velvalin.remotemonitoring.NotificationReceiver p0)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                addSubscriptionMethod,
                new java.lang.Object[] {
                    p0
                },
                9169988754696765223L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    public void setFilterEvaluator(
        com.velvalin.remotemonitoring.FilterEvaluator p0)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                setFilterEvaluatorMethod,
                new java.lang.Object[] {
                    p0
                },
                -4603013300681838940L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * The whole array travels as one element of the argument array rather than being spread out,
     * matching the single NotificationMessage[] parameter recorded for storeNotificationsMethod.
     */
    public void storeNotifications(
        com.velvalin.remotemonitoring.NotificationMessage[] p0)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                storeNotificationsMethod,
                new java.lang.Object[] {
                    p0
                },
                4889434805234406111L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    public void removeSubscription(
        com.velvalin.remotemonitoring.NotificationReceiver p0)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                removeSubscriptionMethod,
                new java.lang.Object[] {
                    p0
                },
                -5881276016884801626L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    public void setAddressEvaluator(
        com.velvalin.remotemonitoring.AddressEvaluator p0)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                setAddressEvaluatorMethod,
                new java.lang.Object[] {
                    p0
                },
                1131524451065987769L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Unboxes the Integer result. If invokeRemote returned null, intValue throws
     * NullPointerException, which the catch then rethrows unchanged.
     */
    public int getPacketsPerSecond(int p0)
        throws java.rmi.RemoteException
    {
        try {
            return ((java.lang.Integer) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref,
                    this, getPacketsPerSecondMethod,
                    new java.lang.Object[] {
                        new java.lang.Integer(p0)
                    },
                    6169881010129506854L)).intValue();
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    public void addHighLevelForwarder(
        com.velvalin.remotemonitoring.HighLevelForwarder p0)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                addHighLevelForwarderMethod,
                new java.lang.Object[] {
                    p0
                },
                1127339877825108374L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    public void storeNotification(
        com.velvalin.remotemonitoring.NotificationMessage p0)
        throws java.rmi.RemoteException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                storeNotificationMethod,
                new java.lang.Object[] {
                    p0
                },
                -2038162456194051313L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Also declares IOException, which rethrow lets through like any other throwable.
     */
    public void removeNotificationsByAddress(int p0,
        com.velvalin.remotemonitoring.AddressEvaluator p1)
        throws java.rmi.RemoteException, java.io.IOException
    {
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this,
                removeNotificationsByAddressMethod,
                new java.lang.Object[] {
                    new java.lang.Integer(p0),
                    p1
                },
                -3474238616375938382L);
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * RemoteStub keeps the given reference in the inherited ref field that every method above
     * passes to invokeRemote.
     */
    public SimpleNotificationStore_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    
    /**
     * The unchecked cast to T is erased, so the original throwable is thrown whatever its type,
     * and the compiler accepts checked ones from methods that do not declare them. The
     * RuntimeException return type exists only so callers can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
        throws T
        { throw (T) t; }
    
    static {
        // All fifteen lookups run during class initialization. A failure, such as a method renamed
        // here without updating its name or parameter types below, is rethrown out of the static
        // initializer. The JVM then reports it as ExceptionInInitializerError, or as the Error
        // itself, and the class cannot be used.
        try {
            // getMethod is called by name on this stub class and finds only public methods, so
            // each entry must list the exact parameter types. Primitive parameters use int.class
            // and similar, and reference types are loaded with Class.forName.
            setFilterMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "setFilter",
                    new java.lang.Class[] { int.class,
                        java.lang.Class.forName("java.lang.String") });
            purgeMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "purge",
                    new java.lang.Class[] { int.class, long.class, long.class,
                        java.lang.Class.forName(
                                "com.velvalin.remotemonitoring.NotificationArchiver") });
            getNotificationsMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "getNotifications",
                    new java.lang.Class[] { int.class, long.class, long.class,
                        java.lang.Class.forName("java.net.InetAddress"),
                        int.class, boolean.class, boolean.class });
            // Same method name as the lookup above; the extra String in the type list selects the
            // eight-argument overload.
            getNotificationsFilteredMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "getNotifications",
                    new java.lang.Class[] { int.class, long.class, long.class,
                        java.lang.Class.forName("java.net.InetAddress"),
                        java.lang.Class.forName("java.lang.String"),
                        int.class, boolean.class, boolean.class });
            getNotificationMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "getNotification",
                    new java.lang.Class[] { int.class, long.class });
            setAcknowledgedMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "setAcknowledged",
                    new java.lang.Class[] { int.class, long.class,
                        boolean.class });
            addSubscriptionMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "addSubscription",
                    new java.lang.Class[] { java.lang.Class.forName(
                            "com.velvalin.remotemonitoring.NotificationReceiver") });
            setFilterEvaluatorMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "setFilterEvaluator",
                    new java.lang.Class[] { java.lang.Class.forName(
                            "com.velvalin.remotemonitoring.FilterEvaluator") });
            // This is the JVM binary name of a NotificationMessage array, which Class.forName
            // accepts to obtain the array class that storeNotifications takes.
            storeNotificationsMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "storeNotifications",
                    new java.lang.Class[] { java.lang.Class.forName(
                            "[Lcom.velvalin.remotemonitoring.NotificationMessage;") });
            removeSubscriptionMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "removeSubscription",
                    new java.lang.Class[] { java.lang.Class.forName(
                            "com.velvalin.remotemonitoring.NotificationReceiver") });
            setAddressEvaluatorMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "setAddressEvaluator",
                    new java.lang.Class[] { java.lang.Class.forName(
                            "com.velvalin.remotemonitoring.AddressEvaluator") });
            getPacketsPerSecondMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "getPacketsPerSecond",
                    new java.lang.Class[] { int.class });
            addHighLevelForwarderMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "addHighLevelForwarder",
                    new java.lang.Class[] { java.lang.Class.forName(
                            "com.velvalin.remotemonitoring.HighLevelForwarder") });
            storeNotificationMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "storeNotification",
                    new java.lang.Class[] { java.lang.Class.forName(
                            "com.velvalin.remotemonitoring.NotificationMessage") });
            removeNotificationsByAddressMethod = Class.forName(
                    "com.velvalin.remotemonitoring.SimpleNotificationStore_Stub").getMethod(
                    "removeNotificationsByAddress",
                    new java.lang.Class[] { int.class, java.lang.Class.forName(
                            "com.velvalin.remotemonitoring.AddressEvaluator") });
        } catch (java.lang.Throwable e) { throw rethrow(e); }
    }
}
