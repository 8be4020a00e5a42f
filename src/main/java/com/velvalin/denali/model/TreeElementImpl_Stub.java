/*
 * Client-side proxy for a remote tree element. Each interface method packs its parameters into an
 * Object array and hands that array to DenaliRemoteStub.invokeRemote, together with the inherited
 * RemoteRef, the stub itself, a reflective Method handle for that same method and a per-method
 * long constant. All Method handles are resolved once in the static initializer, so every
 * forwarding method depends on class initialization having succeeded. Results come back as Object
 * and are cast to the declared return type. Anything thrown is rethrown unchanged through
 * sneakyThrow rather than wrapped.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Being final and implementing Remote plus both model interfaces lets an instance stand in
 * wherever a GraphElement or TreeElement is expected, while each call is routed through
 * invokeRemote instead of running locally.
 */
public final class TreeElementImpl_Stub
    extends RemoteStub
    implements Remote, GraphElement, TreeElement
{
    /**
     * RMI stubs are serialized to move between JVMs, so both ends must agree on this value; a
     * mismatch makes deserialization fail with InvalidClassException.
     */
    static private final long serialVersionUID = 2;

    /**
     * Static handles shared by all instances, written only while the class initializes and read on
     * every forwarded call; property access uses separate getter and setter handles, each matched
     * to its own parameter list.
     */
    static private java.lang.reflect.Method setPropertyMethod;
    static private java.lang.reflect.Method getPropertyMethod;

    static private java.lang.reflect.Method disposeMethod;

    static private java.lang.reflect.Method getBeanMethod;

    static private java.lang.reflect.Method getBeanInfoMethod;

    static private java.lang.reflect.Method executeCommandMethod;

    static private java.lang.reflect.Method isDeletedMethod;

    static private java.lang.reflect.Method setSubContainerMethod;

    static private java.lang.reflect.Method showSubContainerMethod;

    static private java.lang.reflect.Method getModuleMethod;

    static private java.lang.reflect.Method getBeanClassMethod;

    /**
     * addSubContainer is overloaded, so the field name carries the distinction: the Typed handle
     * is the three-parameter form with a type string, the next one the two-parameter form, and
     * each stub method must pass the handle whose parameter list matches its own argument array.
     */
    static private java.lang.reflect.Method addTypedSubContainerMethod;
    static private java.lang.reflect.Method addSubContainerMethod;
    static private java.lang.reflect.Method hideSubContainerMethod;
    static private java.lang.reflect.Method getSubContainerMethod;
    /**
     * Listener registration and show/hide handles each take a single listener argument except
     * showMultiViewSubContainer, which also takes a container name.
     */
    static private java.lang.reflect.Method showMultiViewSubContainerMethod;
    static private java.lang.reflect.Method addGraphElementChangesListenerMethod;
    static private java.lang.reflect.Method showMethod;
    static private java.lang.reflect.Method hideMethod;
    static private java.lang.reflect.Method removeGraphElementChangesListenerMethod;

    static private java.lang.reflect.Method getAllSubContainersMethod;
    static private java.lang.reflect.Method getOrBuildSubContainerMethod;
    /**
     * Same pairing as for addSubContainer: the Typed handle resolves the three-parameter
     * getOrMakeSubContainer, the plain one the two-parameter form.
     */
    static private java.lang.reflect.Method getOrMakeTypedSubContainerMethod;
    static private java.lang.reflect.Method getOrMakeSubContainerMethod;
    static private java.lang.reflect.Method getOwningContainerIfAnyMethod;
    static private java.lang.reflect.Method getCommandReferencesMethod;
    static private java.lang.reflect.Method disposeIfNoListenerMethod;
    static private java.lang.reflect.Method removeAllSubContainersMethod;
    static private java.lang.reflect.Method refreshSubContainerMethod;
    static private java.lang.reflect.Method removeSubContainerMethod;

    /**
     * Parent lookup and display both resolve with a ServerListener parameter, while owner, name,
     * root and info accessors take none except the two setters.
     */
    static private java.lang.reflect.Method getParentGraphElementMethod;
    static private java.lang.reflect.Method showParentGraphElementMethod;
    static private java.lang.reflect.Method getOwnerMethod;
    static private java.lang.reflect.Method setOwnerMethod;
    static private java.lang.reflect.Method getNameMethod;
    static private java.lang.reflect.Method setNameMethod;
    static private java.lang.reflect.Method getRootMethod;
    static private java.lang.reflect.Method getInfoMethod;

    /**
     * showSubContainer is overloaded as well; this handle resolves the four-parameter form
     * (listener, definition reference, string, Set), while showSubContainerMethod holds the
     * two-parameter form taking a name and a listener.
     */
    static private java.lang.reflect.Method showSubContainerWithDefinitionMethod;
    static private java.lang.reflect.Method getConfigurationMethod;
    static private java.lang.reflect.Method refreshMethod;
    static private java.lang.reflect.Method sendChildrenMethod;
    static private java.lang.reflect.Method getTreePathDataMethod;
    static private java.lang.reflect.Method getChildrenImmediateMethod;
    static private java.lang.reflect.Method showSelectionContainerMethod;
    static private java.lang.reflect.Method getLastTreeElementMethod;
    static private java.lang.reflect.Method getOrMakeTreeLabelMethod;
    static private java.lang.reflect.Method getTreeElementPathMethod;
    static private java.lang.reflect.Method removeAppContainerListenerMethod;
    static private java.lang.reflect.Method getNodesMethod;
    static private java.lang.reflect.Method addAppContainerListenerMethod;

    /**
     * Runs once, when the class initializes. Each handle is found with getMethod on this class by
     * name and exact parameter types, which picks up the public methods declared below. The
     * parameter types are named as strings through Class.forName, so a method renamed or retyped
     * below still compiles but makes this block fail at load time; every signature change must be
     * mirrored here.
     */
    static
    {
        try
        {
            // getMethod matches parameter types exactly and in declaration order: String then
            // Serializable resolves setProperty(String, Serializable), while a subtype of
            // Serializable in the array would not match.
            setPropertyMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("setProperty", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("java.io.Serializable") });
            getPropertyMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getProperty", new Class[] {
                Class.forName("java.lang.String") });
            // An empty Class array selects the no-argument overload, which is the only form of
            // dispose declared here.
            disposeMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("dispose", new Class[] {});
            getBeanMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getBean", new Class[] {});
            getBeanInfoMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getBeanInfo", new Class[] {});
            // The second slot names ServerListener, so only the two-parameter executeCommand
            // matches; the same listener type recurs in every show, hide and refresh lookup.
            executeCommandMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("executeCommand", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.ServerListener") });
            isDeletedMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("isDeleted", new Class[] {});
            setSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("setSubContainer", new Class[] {
                Class.forName("com.velvalin.denali.model.AppContainer"),
                Class.forName("com.velvalin.denali.model.Client") });
            showSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("showSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.ServerListener") });
            getModuleMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getModule", new Class[] {});
            getBeanClassMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getBeanClass", new Class[] {});

            // The extra String slot is what makes getMethod pick the three-parameter overload here
            // rather than the two-parameter one resolved next.
            addTypedSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("addSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("java.lang.String"), // type
                Class.forName("com.velvalin.denali.model.Client") });
            addSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("addSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.Client") });
            // hideSubContainer is resolved with an AppContainer, not a String, so hiding is keyed
            // by the container object while showSubContainer is keyed by a name.
            hideSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("hideSubContainer", new Class[] {
                Class.forName("com.velvalin.denali.model.AppContainer"),
                Class.forName("com.velvalin.denali.model.ServerListener") });
            getSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.Client") });

            showMultiViewSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("showMultiViewSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.ServerListener") });

            // Add and remove for graph-element change listeners resolve with the same single
            // parameter type, so one listener object can be passed to both.
            addGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("addGraphElementChangesListener", new Class[] {
                Class.forName("com.velvalin.denali.model.GraphElementChangesListener") });
            showMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("show", new Class[] {
                Class.forName("com.velvalin.denali.model.ServerListener") });

            hideMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("hide", new Class[] {
                Class.forName("com.velvalin.denali.model.ServerListener") });
            removeGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("removeGraphElementChangesListener", new Class[] {
                Class.forName("com.velvalin.denali.model.GraphElementChangesListener") });

            // Resolved with a single String; the raw Collection returned by the method is not part
            // of the lookup, because getMethod ignores return types.
            getAllSubContainersMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getAllSubContainers", new Class[] {
                Class.forName("java.lang.String") });
            getOrBuildSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getOrBuildSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.Client") });
            // getOrMakeSubContainer is looked up twice, told apart only by parameter count: three
            // entries here, two in the next lookup.
            getOrMakeTypedSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getOrMakeSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.Client") });
            getOrMakeSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getOrMakeSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.Client") });
            getOwningContainerIfAnyMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getOwningContainerIfAny", new Class[] {});
            // The parameter is a Client, while the method returns an array type; as with every
            // lookup here, only the parameter list decides the match.
            getCommandReferencesMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getCommandReferences", new Class[] {
                Class.forName("com.velvalin.denali.model.Client") });
            disposeIfNoListenerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("disposeIfNoListener", new Class[] {});
            removeAllSubContainersMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("removeAllSubContainers", new Class[] {
                Class.forName("java.lang.String") });
            refreshSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("refreshSubContainer", new Class[] {
                Class.forName("com.velvalin.denali.model.AppContainer"),
                Class.forName("com.velvalin.denali.model.Client") });
            removeSubContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("removeSubContainer", new Class[] {
                Class.forName("java.lang.String"),
                Class.forName("com.velvalin.denali.model.Client") });
            getParentGraphElementMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getParentGraphElement", new Class[] { Class.forName("com.velvalin.denali.model.ServerListener") });
            showParentGraphElementMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("showParentGraphElement", new Class[] { Class.forName("com.velvalin.denali.model.ServerListener") });
            getOwnerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getOwner", new Class[] {});
            // Because the lookup names java.lang.Object, only a setOwner whose declared parameter
            // is exactly Object matches; narrowing that parameter below would make getMethod throw
            // NoSuchMethodException.
            setOwnerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("setOwner", new Class[] { Class.forName("java.lang.Object") });
            getNameMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getName", new Class[] {});
            setNameMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("setName", new Class[] { Class.forName("java.lang.String") });
            getRootMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getRoot", new Class[] {});
            getInfoMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getInfo", new Class[] {});

            // java.util.Set is named as the raw interface, so the options argument may be any Set
            // implementation; the lookup would fail if the declaration below used a concrete set
            // class.
            showSubContainerWithDefinitionMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("showSubContainer", new Class[] {
                Class.forName("com.velvalin.denali.model.ServerListener"),
                Class.forName("com.velvalin.denali.model.SharedDefinitionReference"),
                Class.forName("java.lang.String"),
                Class.forName("java.util.Set") }          );

            getConfigurationMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getConfiguration", new Class[] { });
            refreshMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("refresh", new Class[] { Class.forName("com.velvalin.denali.model.ServerListener") });
            // sendChildren and both AppContainerListener registration methods resolve with the
            // same listener type.
            sendChildrenMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("sendChildren", new Class[] { Class.forName("com.velvalin.denali.model.AppContainerListener") });
            getTreePathDataMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getTreePathData", new Class[] {});
            getChildrenImmediateMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getChildrenImmediate", new Class[] {});
            showSelectionContainerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("showSelectionContainer", new Class[] {
                Class.forName("com.velvalin.denali.model.ServerListener"),
                Class.forName("java.lang.String") });
            // Both path lookups name the java.util.List interface, so callers may pass any List
            // implementation for nodes.
            getLastTreeElementMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getLastTreeElement", new Class[] {
                Class.forName("java.util.List") });
            getOrMakeTreeLabelMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getOrMakeTreeLabel", new Class[] {  });
            getTreeElementPathMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getTreeElementPath", new Class[] { Class.forName("java.util.List") });
            removeAppContainerListenerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("removeAppContainerListener", new Class[] {
                Class.forName("com.velvalin.denali.model.AppContainerListener") });
            getNodesMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("getNodes", new Class[] {  });
            addAppContainerListenerMethod = Class.forName("com.velvalin.denali.model.TreeElementImpl_Stub").
            getMethod("addAppContainerListener", new Class[] {
                Class.forName("com.velvalin.denali.model.AppContainerListener") });

        }
        catch (Throwable ex)
        {
            // A failed lookup (ClassNotFoundException, NoSuchMethodException, SecurityException)
            // leaves this block. A static initializer may not throw checked exceptions directly,
            // hence sneakyThrow. The JVM wraps a non-Error exception thrown here in
            // ExceptionInInitializerError, after which the class stays uninitialized and later
            // uses fail with NoClassDefFoundError.
            throw sneakyThrow(ex);
        }
    }


    /**
     * Forwards the property pair; since the method is void, whatever invokeRemote returns is
     * dropped, and only an exception can signal failure to the caller.
     */
    public void setProperty(String name, Serializable value)
    throws java.rmi.RemoteException
    {
        try
        {
            // Argument order must mirror the parameter classes used to resolve setPropertyMethod
            // (String, then Serializable), so the array and the Method handle sent alongside it
            // agree; a null value is placed in the array as is.
            Object[] _arguments = new Object[] {
                name,
                value
            };

            // ref is the RemoteRef field inherited from RemoteObject and set through the
            // constructor; the trailing long is this method's own constant and must stay paired
            // with setPropertyMethod whenever the call is edited or copied.
            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          setPropertyMethod,
                                          _arguments,
                                          -4901960947764101996L);
        }
        catch (Throwable t)
        {
            // The caught object is rethrown itself, so a RemoteException arrives with its original
            // type and cause chain rather than wrapped in a RuntimeException.
            throw sneakyThrow(t);
        }
    }


    /**
     * The Object from invokeRemote is cast to Serializable; a null result passes the cast and
     * reaches the caller as null, while a non-Serializable object fails with ClassCastException,
     * which the catch block rethrows unchanged.
     */
    public Serializable getProperty(String name)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { name
                                               };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getPropertyMethod,
                                              _arguments,
                                              -5547421822103841190L);

            return (java.io.Serializable) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Every no-argument method here passes an empty array rather than null, matching the
     * zero-length parameter list its handle was resolved with.
     */
    public void dispose()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {  };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          disposeMethod,
                                          _arguments,
                                          1608810790517582623L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * getBean and getOwner are the only methods returning the raw result without a cast, so
     * neither can raise ClassCastException whatever comes back.
     */
    public Object getBean()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {  };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getBeanMethod,
                                              _arguments,
                                              -4185149425244804658L);

            return result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * The fully qualified cast names the same class as the imported RemoteBeanInfo; a null result
     * is returned as null.
     */
    public RemoteBeanInfo getBeanInfo()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {  };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getBeanInfoMethod,
                                              _arguments,
                                              -830127663322748407L);

            return (com.velvalin.denali.common.RemoteBeanInfo) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Command string first, listener second, matching the lookup; the method returns nothing, so
     * the stub discards the result of invokeRemote.
     */
    public void executeCommand(String command, ServerListener sl)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { command, sl };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          executeCommandMethod,
                                          _arguments,
                                          -1979940644537868630L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * The result must arrive boxed as a Boolean: a null result throws NullPointerException at
     * booleanValue() and any other type throws ClassCastException, and both reach the caller
     * through the catch block.
     */
    public boolean isDeleted()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {  };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              isDeletedMethod,
                                              _arguments,
                                              8099807911319441201L);

            return ((Boolean) result).booleanValue();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Container and client travel in declaration order; both are plain elements of the argument
     * array, passed with no checks or conversion in this stub.
     */
    public void setSubContainer(AppContainer container, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { container,c  };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          setSubContainerMethod,
                                          _arguments,
                                          -5766509499664299308L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses showSubContainerMethod, the two-parameter handle; the four-parameter overload further
     * down must use showSubContainerWithDefinitionMethod instead, or the handle and the argument
     * count would disagree.
     */
    public void showSubContainer(String containerName, ServerListener sl)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, sl };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          showSubContainerMethod,
                                          _arguments,
                                          3051887122960752601L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Module is cast without qualification; a null result is returned as null.
     */
    public Module getModule()
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {};

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getModuleMethod,
                                              _arguments,
                                              -4855309334957002747L);

            return (Module)result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the raw Class type; the cast checks only that the result is a Class object, not
     * which class it denotes.
     */
    public Class getBeanClass()
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {};

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getBeanClassMethod,
                                              _arguments,
                                              -5580440146394830543L);

            return (Class)result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Three-argument overload, so it must pass addTypedSubContainerMethod; the array holds name,
     * type, client in that order.
     */
    public AppContainer addSubContainer(String containerName, String containerType, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, containerType, c };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              addTypedSubContainerMethod,
                                              _arguments,
                                              2047682394163008658L);

            return (com.velvalin.denali.model.AppContainer) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Two-argument overload paired with addSubContainerMethod; the two forms differ only in the
     * type string, which this one never sends.
     */
    public AppContainer addSubContainer(String containerName, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, c };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              addSubContainerMethod,
                                              _arguments,
                                              389814729168645850L);

            return (com.velvalin.denali.model.AppContainer) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Sends the container object itself, not its name, alongside the listener; nothing comes back.
     */
    public void hideSubContainer(AppContainer sc, ServerListener sl)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { sc, sl };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          hideSubContainerMethod,
                                          _arguments,
                                          -4423320355536658239L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * A null result, for instance when no container is found remotely, would pass the AppContainer
     * cast and be returned as null, so callers must check it.
     */
    public AppContainer getSubContainer(String containerName, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, c };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getSubContainerMethod,
                                              _arguments,
                                              -6933557737032550015L);

            return (com.velvalin.denali.model.AppContainer) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same argument shape as the two-parameter showSubContainer (name, listener) but routed
     * through its own handle and constant.
     */
    public void showMultiViewSubContainer(String containerName, ServerListener sl)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, sl };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          showMultiViewSubContainerMethod,
                                          _arguments,
                                          5436166550188796327L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * The listener is forwarded as a single-element array; pairing with
     * removeGraphElementChangesListener relies on passing the same object to both.
     */
    public void addGraphElementChangesListener(GraphElementChangesListener listener)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { listener };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          addGraphElementChangesListenerMethod,
                                          _arguments,
                                          7124864153075744844L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * show and hide share one argument shape and differ only in handle and constant, so copying
     * one into the other without changing both leaves it forwarding the wrong operation.
     */
    public void show(ServerListener sl)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { sl };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          showMethod,
                                          _arguments,
                                          -116543346514293236L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    public void hide(ServerListener sl)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { sl };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          hideMethod,
                                          _arguments,
                                          7606773476727409822L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Mirror of the add call with its own handle and constant; no result is returned to tell
     * whether the listener was registered.
     */
    public void removeGraphElementChangesListener(GraphElementChangesListener listener)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { listener };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          removeGraphElementChangesListenerMethod,
                                          _arguments,
                                          9026240968161700689L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * The raw Collection cast checks only the container type; element types are unchecked here, so
     * a wrong element surfaces as ClassCastException only when the caller reads and casts it.
     */
    public Collection getAllSubContainers(String containerName)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getAllSubContainersMethod,
                                              _arguments,
                                              1886593191637892199L);

            return (java.util.Collection) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);

        }
    }

    /**
     * Name and client in declaration order; the AppContainer cast lets null through unchanged.
     */
    public AppContainer getOrBuildSubContainer(String containerName, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, c};

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getOrBuildSubContainerMethod,
                                              _arguments,
                                              8079791572162204842L);

            return (com.velvalin.denali.model.AppContainer) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Three-argument form paired with getOrMakeTypedSubContainerMethod; the type string sits
     * between name and client, as in the lookup.
     */
    public AppContainer getOrMakeSubContainer(String containerName, String containerType, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, containerType, c };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getOrMakeTypedSubContainerMethod,
                                              _arguments,
                                              -298257248677653539L);

            return (com.velvalin.denali.model.AppContainer) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Two-argument form paired with getOrMakeSubContainerMethod.
     */
    public AppContainer getOrMakeSubContainer(String containerName, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, c};

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getOrMakeSubContainerMethod,
                                              _arguments,
                                              9016951271411638854L);

            return (com.velvalin.denali.model.AppContainer) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * A null result passes the cast and is returned as null.
     */
    public AppContainer getOwningContainerIfAny()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {};

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getOwningContainerIfAnyMethod,
                                              _arguments,
                                              3375474697189014388L);

            return (com.velvalin.denali.model.AppContainer) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * An array cast checks the runtime array type itself: a SharedDefinitionReference[] (or an
     * array of a subtype) passes, but an Object[] holding only such references still fails with
     * ClassCastException.
     */
    public SharedDefinitionReference[] getCommandReferences(Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { c };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getCommandReferencesMethod,
                                              _arguments,
                                              -4321584184181730653L);

            return (com.velvalin.denali.model.SharedDefinitionReference[]) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Void and argument-free; the stub adds nothing beyond the remote call, so any condition on
     * listeners is decided by the remote implementation.
     */
    public void disposeIfNoListener()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {};

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          disposeIfNoListenerMethod,
                                          _arguments,
                                          -7520740594507921329L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Takes only a type string, with no Client, which matches its single-String lookup.
     */
    public void removeAllSubContainers(String type)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { type };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          removeAllSubContainersMethod,
                                          _arguments,
                                          -1451198610315784799L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends the container object and client, and returns the AppContainer produced by the call,
     * which may be a different object from the one passed in.
     */
    public AppContainer refreshSubContainer(AppContainer sc, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { sc, c };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              refreshSubContainerMethod,
                                              _arguments,
                                              894044943457315646L);

            return (com.velvalin.denali.model.AppContainer) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Removal is keyed by name plus client, while hideSubContainer is keyed by the container
     * object.
     */
    public void removeSubContainer(String containerName, Client c)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { containerName, c};

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          removeSubContainerMethod,
                                          _arguments,
                                          9008312507322268381L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * The GraphElement cast accepts a remote stub as well as a local object; this stub itself
     * implements GraphElement, so a TreeElementImpl_Stub result would pass.
     */
    public GraphElement getParentGraphElement(ServerListener sl)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { sl };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getParentGraphElementMethod,
                                              _arguments,
                                              7277088123059611083L);

            return (com.velvalin.denali.model.GraphElement) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Takes the same single listener argument as getParentGraphElement but returns nothing.
     */
    public void showParentGraphElement(ServerListener sl)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { sl };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          showParentGraphElementMethod,
                                          _arguments,
                                          3162351734982366181L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }


    /**
     * Returns the raw result, so the caller decides what type the owner is; null is returned as
     * null.
     */
    public Object getOwner()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getOwnerMethod,
                                              _arguments,
                                              -8952384778540931372L);

            return result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Any object, including null, is placed in the argument array; the lookup fixed the parameter
     * type as Object.
     */
    public void setOwner(Object owner)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { owner };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          setOwnerMethod,
                                          _arguments,
                                          5935833677984602354L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * A null result is returned as null; any non-String result fails the cast with
     * ClassCastException.
     */
    public String getName()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getNameMethod,
                                              _arguments,
                                              6317137956467216454L);

            return (java.lang.String) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Single String argument in a one-element array; nothing is returned.
     */
    public void setName(String name)
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { name };

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          setNameMethod,
                                          _arguments,
                                          1344297395548290975L);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * The TreeElement cast is satisfied by a TreeElementImpl_Stub as well, since this class
     * implements TreeElement.
     */
    public TreeElement getRoot()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getRootMethod,
                                              _arguments,
                                              -9115162537696092508L);

            return (com.velvalin.denali.model.TreeElement) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Result cast to TreeElementInfo; null passes through.
     */
    public TreeElementInfo getInfo()
    throws java.rmi.RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {};

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getInfoMethod,
                                              _arguments,
                                              7393896549122523642L);

            return (com.velvalin.denali.model.TreeElementInfo) result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Four-parameter overload, which must use showSubContainerWithDefinitionMethod; the array
     * order (listener, reference, tag, options) has to match the Class array in the static block
     * exactly.
     */
    public void showSubContainer(ServerListener sl, SharedDefinitionReference selfRef, String tag, Set options)
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {sl, selfRef, tag, options};

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          showSubContainerWithDefinitionMethod,
                                          _arguments,
                                          5758870685943154547L);
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast names the imported type without qualification; null passes through.
     */
    public TreeElementConfiguration getConfiguration()
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { };

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getConfigurationMethod,
                                              _arguments,
                                              -587848158763296327L );

            return (TreeElementConfiguration)result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Single listener argument; the result is dropped because the method is void.
     */
    public void refresh(ServerListener sl)
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {sl}  ;

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          refreshMethod,
                                          _arguments,
                                          -3995467703119586860L);
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * The listener is the only argument, and nothing is returned here.
     */
    public void sendChildren(AppContainerListener asl)
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {asl}  ;

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          sendChildrenMethod,
                                          _arguments,
                                          2209992312981916555L);
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * The call and assignment share one statement here, unlike most methods, but the flow is the
     * same.
     */
    public TreePathData getTreePathData()
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { }  ;

            Object result = DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          getTreePathDataMethod,
                                          _arguments,
                                          -8003526148459034940L);

            return (TreePathData)result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Array cast on the result: the runtime type must be TreeElementMessage[] or an array of a
     * subtype, not a general Object[].
     */
    public TreeElementMessage[] getChildrenImmediate()
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { }  ;

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getChildrenImmediateMethod,
                                              _arguments,
                                              2137966133473486526L);

            return (TreeElementMessage[])result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Listener first, prefix second, matching the lookup order.
     */
    public void showSelectionContainer(ServerListener sl, String prefix)
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {sl, prefix};

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          showSelectionContainerMethod,
                                          _arguments,
                                          8271086257990494678L);
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * ServerTreeException is declared alongside RemoteException; because the catch block rethrows
     * the original object, a ServerTreeException raised during the call reaches the caller with
     * its own type.
     */
    public TreeElement getLastTreeElement(List nodes)
    throws RemoteException, ServerTreeException
    {
        try
        {
            Object[] _arguments = new Object[] { nodes }  ;

            Object result = DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          getLastTreeElementMethod,
                                          _arguments,
                                          -4859491205008944883L);

            return (TreeElement)result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * A null result is returned as null; a non-String result fails the cast.
     */
    public String getOrMakeTreeLabel()
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { }  ;

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getOrMakeTreeLabelMethod,
                                              _arguments,
                                              3822001601810640951L);

            return (java.lang.String)result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends the same kind of List as getLastTreeElement, but the result is cast to TreeElement[],
     * so the runtime array type must match.
     */
    public TreeElement[] getTreeElementPath(List nodes)
    throws RemoteException, ServerTreeException
    {
        try
        {
            Object[] _arguments = new Object[] { nodes }  ;

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getTreeElementPathMethod,
                                              _arguments,
                                              5545245075444710519L);

            return (com.velvalin.denali.model.TreeElement[])result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Counterpart of addAppContainerListener, with its own handle and constant.
     */
    public void removeAppContainerListener(AppContainerListener al)
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {al}  ;

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          removeAppContainerListenerMethod,
                                          _arguments,
                                          -2759730182052110666L);
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Raw List cast; as with getAllSubContainers, element types are not checked here.
     */
    public List getNodes()
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] { }  ;

            Object result =
                DenaliRemoteStub.invokeRemote(ref,
                                              this,
                                              getNodesMethod,
                                              _arguments,
                                              5638663184720515485L);

            return (java.util.List)result;
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * The listener is forwarded in a one-element array; nothing comes back.
     */
    public void addAppContainerListener(AppContainerListener al)
    throws RemoteException
    {
        try
        {
            Object[] _arguments = new Object[] {al}  ;

            DenaliRemoteStub.invokeRemote(ref,
                                          this,
                                          addAppContainerListenerMethod,
                                          _arguments,
                                          -498914455288689966L);
        }
        catch(Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * The RemoteRef is stored by RemoteStub's constructor in the inherited ref field, which every
     * method above passes to invokeRemote, so this constructor is the only place that reference is
     * supplied.
     */
    public TreeElementImpl_Stub(RemoteRef ref)
    {
        super(ref);
    }

    /**
     * The unchecked cast to T is erased, so no check happens at runtime and the original Throwable
     * is thrown as is; at the call sites T is inferred as RuntimeException, so the compiler
     * requires no throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t), which tells the compiler control cannot continue; the method never actually
     * returns. As a result, callers can receive checked exceptions that are not in a method's
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t;}
}
