/*
 * Forwards each MultiViewNode, Node and GraphElement call on this object to a remote object. Each
 * interface method packs its arguments into an Object array, boxing any primitives. It then hands
 * that array to DenaliRemoteStub.invokeRemote, together with the inherited RemoteRef, this stub, a
 * cached reflective Method and a long constant fixed for that method. The returned Object is cast
 * to the declared return type. The static initializer must fill every cached Method before any
 * call, and a failed lookup stops the class from initializing. Anything thrown by a call reaches
 * the caller unchanged through rethrow.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

/**
 * The only per-instance state is the RemoteRef kept by RemoteStub. The Method fields and
 * serialVersionUID are static and shared by every instance, so stubs for different remote objects
 * differ only in their reference.
 */
public final class MultiViewNodeImpl_Stub extends RemoteStub
    implements Remote, GraphElement, MultiViewNode, Node
{

    /**
     * The reference given here becomes the inherited ref field that every method below passes to
     * invokeRemote, so all calls made through one stub go to the object this reference designates.
     */
    public MultiViewNodeImpl_Stub(RemoteRef ref)
    {
        super(ref);
    }

    /**
     * Name and value go into the array in parameter order, matching the String, Serializable order
     * used when setPropertyMethod was looked up. Reordering either side would misalign the
     * arguments.
     */
    public void setProperty(String name, Serializable value)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, setPropertyMethod, new Object[] {
                name, value
            }, -4901960947764101996L);
        }
        catch(Throwable thrown)
        {
            // The catch takes Throwable rather than only RemoteException, so any failure from
            // invokeRemote is passed on as it is, checked or not. Writing throw in front of
            // rethrow lets the compiler treat the block as ending here, which non-void methods
            // need.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to Serializable runs inside the try. A result of another type therefore raises
     * ClassCastException, which the catch passes on unchanged. A null result passes the cast and
     * is returned as null.
     */
    public Serializable getProperty(String name)
        throws RemoteException
    {
        try
        {
            return (Serializable)DenaliRemoteStub.invokeRemote(ref, this, getPropertyMethod, new Object[] {
                name
            }, -5547421822103841190L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * With no parameters, a new empty array is sent rather than null, matching the zero-length
     * parameter list used to look up disposeMethod.
     */
    public void dispose()
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, disposeMethod, new Object[0], 1608810790517582623L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike most getters here, the result is returned as a plain Object with no cast, so any
     * value invokeRemote yields, null included, reaches the caller.
     */
    public Object getBean()
        throws RemoteException
    {
        try
        {
            return DenaliRemoteStub.invokeRemote(ref, this, getBeanMethod, new Object[0], -4185149425244804658L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The result must be a RemoteBeanInfo or null, or the cast inside the try fails with
     * ClassCastException, which is rethrown to the caller.
     */
    public RemoteBeanInfo getBeanInfo()
        throws RemoteException
    {
        try
        {
            return (RemoteBeanInfo)DenaliRemoteStub.invokeRemote(ref, this, getBeanInfoMethod, new Object[0], -830127663322748407L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The command string and listener are forwarded without any checks, so null arguments travel
     * as null entries of the two-element array.
     */
    public void executeCommand(String command, ServerListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, executeCommandMethod, new Object[] {
                command, listener
            }, -1979940644537868630L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public boolean isDeleted()
        throws RemoteException
    {
        try
        {
            // The result must arrive as a Boolean, which booleanValue then unboxes. A null result
            // therefore raises NullPointerException inside the try, and that exception is rethrown
            // rather than read as false.
            return ((Boolean)DenaliRemoteStub.invokeRemote(ref, this, isDeletedMethod, new Object[0], 8099807911319441201L)).booleanValue();
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The container comes before the client in the array, matching the AppContainer, Client order
     * used when setSubContainerMethod was looked up.
     */
    public void setSubContainer(AppContainer container, Client client)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, setSubContainerMethod, new Object[] {
                container, client
            }, -5766509499664299308L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike hideSubContainer, which takes a container object, this method names the sub container
     * by a String and passes it with the listener.
     */
    public void showSubContainer(String name, ServerListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, showSubContainerMethod, new Object[] {
                name, listener
            }, 3051887122960752601L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The result is cast to Module inside the try, so a wrong type becomes a ClassCastException
     * for the caller.
     */
    public Module getModule()
        throws RemoteException
    {
        try
        {
            return (Module)DenaliRemoteStub.invokeRemote(ref, this, getModuleMethod, new Object[0], -4855309334957002747L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast is to the raw Class type, so the stub only checks that a Class object came back,
     * not which class it describes.
     */
    public Class getBeanClass()
        throws RemoteException
    {
        try
        {
            return (Class)DenaliRemoteStub.invokeRemote(ref, this, getBeanClassMethod, new Object[0], -5580440146394830543L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * This overload carries a type string between name and client and is sent with
     * addSubContainerWithTypeMethod. The two-argument overload below uses its own Method and
     * constant, so each overload is dispatched separately.
     */
    public AppContainer addSubContainer(String name, String type, Client client)
        throws RemoteException
    {
        try
        {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, addSubContainerWithTypeMethod, new Object[] {
                name, type, client
            }, 2047682394163008658L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The two-argument form is sent with addSubContainerMethod, which was looked up with only
     * String and Client as parameter types.
     */
    public AppContainer addSubContainer(String name, Client client)
        throws RemoteException
    {
        try
        {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, addSubContainerMethod, new Object[] {
                name, client
            }, 389814729168645850L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The container to hide is passed as an object, not by name, in the AppContainer,
     * ServerListener order of hideSubContainerMethod.
     */
    public void hideSubContainer(AppContainer container, ServerListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, hideSubContainerMethod, new Object[] {
                container, listener
            }, -4423320355536658239L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * This method shares its parameter types with addSubContainer and getOrBuildSubContainer, but
     * each uses its own Method field, so the call names stay distinct.
     */
    public AppContainer getSubContainer(String name, Client client)
        throws RemoteException
    {
        try
        {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getSubContainerMethod, new Object[] {
                name, client
            }, -6933557737032550015L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * It has the same String, ServerListener parameters as showSubContainer, but it is dispatched
     * with the separate showMultiViewSubContainerMethod and its own constant.
     */
    public void showMultiViewSubContainer(String name, ServerListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, showMultiViewSubContainerMethod, new Object[] {
                name, listener
            }, 5436166550188796327L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The listener is sent as the only element of a one-element array. Adding and removing
     * listeners are separate calls with separate Method fields.
     */
    public void addGraphElementChangesListener(GraphElementChangesListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, addGraphElementChangesListenerMethod, new Object[] {
                listener
            }, 7124864153075744844L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * show and hide differ only in the Method and constant passed. Both send the listener as the
     * sole argument.
     */
    public void show(ServerListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, showMethod, new Object[] {
                listener
            }, -116543346514293236L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public void hide(ServerListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, hideMethod, new Object[] {
                listener
            }, 7606773476727409822L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * This mirrors addGraphElementChangesListener, with the same single-argument layout.
     */
    public void removeGraphElementChangesListener(GraphElementChangesListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, removeGraphElementChangesListenerMethod, new Object[] {
                listener
            }, 9026240968161700689L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The raw Collection cast checks only the container type. Element types are not checked here
     * and surface only when the caller reads the elements.
     */
    public Collection getAllSubContainers(String name)
        throws RemoteException
    {
        try
        {
            return (Collection)DenaliRemoteStub.invokeRemote(ref, this, getAllSubContainersMethod, new Object[] {
                name
            }, 1886593191637892199L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The name and client are forwarded in that order to getOrBuildSubContainerMethod, and the
     * result is cast to AppContainer.
     */
    public AppContainer getOrBuildSubContainer(String name, Client client)
        throws RemoteException
    {
        try
        {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getOrBuildSubContainerMethod, new Object[] {
                name, client
            }, 8079791572162204842L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The three-argument form adds a type string and uses getOrMakeSubContainerWithTypeMethod.
     * Java overload resolution picks this or the two-argument form at compile time from the
     * argument count.
     */
    public AppContainer getOrMakeSubContainer(String name, String type, Client client)
        throws RemoteException
    {
        try
        {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getOrMakeSubContainerWithTypeMethod, new Object[] {
                name, type, client
            }, -298257248677653539L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The two-argument form uses getOrMakeSubContainerMethod, looked up with String and Client
     * only.
     */
    public AppContainer getOrMakeSubContainer(String name, Client client)
        throws RemoteException
    {
        try
        {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getOrMakeSubContainerMethod, new Object[] {
                name, client
            }, 9016951271411638854L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public AppContainer getOwningContainerIfAny()
        throws RemoteException
    {
        try
        {
            // No arguments are sent. A null result is returned as is, since the cast to
            // AppContainer accepts null.
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getOwningContainerIfAnyMethod, new Object[0], 3375474697189014388L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public SharedDefinitionReference[] getCommandReferences(Client client)
        throws RemoteException
    {
        try
        {
            // The array cast succeeds only if the returned object really is a
            // SharedDefinitionReference array, or an array of a subtype. A plain Object array
            // would fail with ClassCastException.
            return (SharedDefinitionReference[])DenaliRemoteStub.invokeRemote(ref, this, getCommandReferencesMethod, new Object[] {
                client
            }, -4321584184181730653L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * No arguments are sent. The condition this name refers to is judged by whatever invokeRemote
     * reaches, not by the stub.
     */
    public void disposeIfNoListener()
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, disposeIfNoListenerMethod, new Object[0], -7520740594507921329L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The single name argument is forwarded, and nothing is returned to the caller.
     */
    public void removeAllSubContainers(String name)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, removeAllSubContainersMethod, new Object[] {
                name
            }, -1451198610315784799L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The result is whatever the remote call yields, cast to AppContainer. The stub does not
     * compare it with the container passed in.
     */
    public AppContainer refreshSubContainer(AppContainer container, Client client)
        throws RemoteException
    {
        try
        {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, refreshSubContainerMethod, new Object[] {
                container, client
            }, 894044943457315646L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The name and client are forwarded in the String, Client order of removeSubContainerMethod,
     * and nothing is returned.
     */
    public void removeSubContainer(String name, Client client)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, removeSubContainerMethod, new Object[] {
                name, client
            }, 9008312507322268381L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The listener is sent as the only argument, and the result is cast to GraphElement inside the
     * try.
     */
    public GraphElement getParentGraphElement(ServerListener listener)
        throws RemoteException
    {
        try
        {
            return (GraphElement)DenaliRemoteStub.invokeRemote(ref, this, getParentGraphElementMethod, new Object[] {
                listener
            }, 7277088123059611083L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * This is the same single-listener layout as getParentGraphElement, but with no return value.
     */
    public void showParentGraphElement(ServerListener listener)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, showParentGraphElementMethod, new Object[] {
                listener
            }, 3162351734982366181L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Like getBean, the result is returned as Object without a cast.
     */
    public Object getOwner()
        throws RemoteException
    {
        try
        {
            return DenaliRemoteStub.invokeRemote(ref, this, getOwnerMethod, new Object[0], -8952384778540931372L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The owner is typed Object, matching the java.lang.Object parameter used when setOwnerMethod
     * was looked up.
     */
    public void setOwner(Object owner)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, setOwnerMethod, new Object[] {
                owner
            }, 5935833677984602354L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public String getName()
        throws RemoteException
    {
        try
        {
            // The result is cast to String, and null passes through unchanged.
            return (String)DenaliRemoteStub.invokeRemote(ref, this, getNameMethod, new Object[0], 6317137956467216454L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The new name is sent as a one-element array, and nothing is returned.
     */
    public void setName(String name)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, setNameMethod, new Object[] {
                name
            }, 1344297395548290975L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast is to the raw ArrayList class, so a result of another List type would fail the
     * cast, while element types go unchecked.
     */
    public ArrayList getVirtualPropertyValues()
        throws RemoteException
    {
        try
        {
            return (ArrayList)DenaliRemoteStub.invokeRemote(ref, this, getVirtualPropertyValuesMethod, new Object[0], -7702174351844769087L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public TreeElement getTreeElementOwnerIfAny()
        throws RemoteException
    {
        try
        {
            // No arguments are sent. A null result is returned as null through the TreeElement
            // cast.
            return (TreeElement)DenaliRemoteStub.invokeRemote(ref, this, getTreeElementOwnerIfAnyMethod, new Object[0], -6253670840610138012L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The PortConfiguration argument is forwarded, and the result is cast to Terminal, the type
     * this method declares.
     */
    public Terminal getPort(PortConfiguration configuration)
        throws RemoteException
    {
        try
        {
            return (Terminal)DenaliRemoteStub.invokeRemote(ref, this, getPortMethod, new Object[] {
                configuration
            }, 649374005246150279L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The result is cast to VisualInfo. setVisualInfo and makeVisualInfo below use separate Method
     * fields for the same type.
     */
    public VisualInfo getVisualInfo()
        throws RemoteException
    {
        try
        {
            return (VisualInfo)DenaliRemoteStub.invokeRemote(ref, this, getVisualInfoMethod, new Object[0], 8945613018616111690L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The result is cast to NodeConfiguration inside the try, so a mismatched type reaches the
     * caller as ClassCastException.
     */
    public NodeConfiguration getConfiguration()
        throws RemoteException
    {
        try
        {
            return (NodeConfiguration)DenaliRemoteStub.invokeRemote(ref, this, getConfigurationMethod, new Object[0], 3097149604864041562L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast is to the raw Enumeration type. The element types are not checked here.
     */
    public Enumeration getPorts()
        throws RemoteException
    {
        try
        {
            return (Enumeration)DenaliRemoteStub.invokeRemote(ref, this, getPortsMethod, new Object[0], 5815352902020890675L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The boolean flag is boxed to a Boolean, because the argument array holds objects only.
     * setVisualOverrideMethod was looked up with Boolean.TYPE, so it names the primitive
     * parameter.
     */
    public void setVisualOverride(String key, Object value, boolean flag)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, setVisualOverrideMethod, new Object[] {
                key, value, new Boolean(flag)
            }, 1392941318348067706L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The master Node is forwarded as the single argument, whatever its implementation, another
     * stub included.
     */
    public void setPositionMaster(Node master)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, setPositionMasterMethod, new Object[] {
                master
            }, -7481619301235643435L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The result is cast to Node and may be null.
     */
    public Node getPositionMaster()
        throws RemoteException
    {
        try
        {
            return (Node)DenaliRemoteStub.invokeRemote(ref, this, getPositionMasterMethod, new Object[0], -2959718535417056657L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Like getPorts, this uses a raw Enumeration cast with unchecked elements.
     */
    public Enumeration getDependentNodes()
        throws RemoteException
    {
        try
        {
            return (Enumeration)DenaliRemoteStub.invokeRemote(ref, this, getDependentNodesMethod, new Object[0], 8853361244957462792L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast needs a real CommandKey array, or an array of a subtype. Any other array type fails
     * with ClassCastException.
     */
    public CommandKey[] getDisabledCommandKeys()
        throws RemoteException
    {
        try
        {
            return (CommandKey[])DenaliRemoteStub.invokeRemote(ref, this, getDisabledCommandKeysMethod, new Object[0], 688205005410024826L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The key is typed Object, so any value, null included, is forwarded, and the result is cast
     * to Connection.
     */
    public Connection getConnection(Object key)
        throws RemoteException
    {
        try
        {
            return (Connection)DenaliRemoteStub.invokeRemote(ref, this, getConnectionMethod, new Object[] {
                key
            }, -8059895020295971820L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The double is boxed to Double for the array. This overload uses
     * propagateValueWithDoubleMethod, looked up with Double.TYPE. For example, propagateValue("x",
     * 3.0) lands here, while propagateValue("x", 3) picks the int overload at compile time.
     */
    public void propagateValue(String name, double value)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, propagateValueWithDoubleMethod, new Object[] {
                name, new Double(value)
            }, 3635178296322525374L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The int is boxed to Integer and sent with propagateValueWithIntMethod, looked up with
     * Integer.TYPE.
     */
    public void propagateValue(String name, int value)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, propagateValueWithIntMethod, new Object[] {
                name, new Integer(value)
            }, -5969721074688484530L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Only non-primitive arguments reach this overload at compile time, for example a String or an
     * already boxed Integer. They are sent unchanged with propagateValueMethod.
     */
    public void propagateValue(String name, Object value)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, propagateValueMethod, new Object[] {
                name, value
            }, -5123007184511146022L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The VisualInfo is forwarded as the single argument, and nothing is returned.
     */
    public void setVisualInfo(VisualInfo info)
        throws RemoteException
    {
        try
        {
            DenaliRemoteStub.invokeRemote(ref, this, setVisualInfoMethod, new Object[] {
                info
            }, 7249894522720877212L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The specification is forwarded, and a VisualInfo comes back through the cast inside the try.
     */
    public VisualInfo makeVisualInfo(PortPositionSpecification specification)
        throws RemoteException
    {
        try
        {
            return (VisualInfo)DenaliRemoteStub.invokeRemote(ref, this, makeVisualInfoMethod, new Object[] {
                specification
            }, 5352748274589627127L);
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
        throws T
    {
        // T is erased, so this cast is not checked at run time and the original throwable is
        // thrown as is. The declared RuntimeException return type is never produced and exists
        // only so callers can write throw rethrow(...).
        throw (T)thrown;
    }

    /**
     * Java serialization compares this value when a serialized stub is read. Stubs written with
     * another value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Each Method field holds the reflective handle for the public method of the same name and
     * parameters. It is set once by the static initializer below and only read afterwards, and
     * overloads get separate fields such as addSubContainerWithTypeMethod.
     */
    private static Method setPropertyMethod;
    private static Method getPropertyMethod;
    private static Method disposeMethod;
    private static Method getBeanMethod;
    private static Method getBeanInfoMethod;
    private static Method executeCommandMethod;
    private static Method isDeletedMethod;
    private static Method setSubContainerMethod;
    private static Method showSubContainerMethod;
    private static Method getModuleMethod;
    private static Method getBeanClassMethod;
    private static Method addSubContainerWithTypeMethod;
    private static Method addSubContainerMethod;
    private static Method hideSubContainerMethod;
    private static Method getSubContainerMethod;
    private static Method showMultiViewSubContainerMethod;
    private static Method addGraphElementChangesListenerMethod;
    private static Method showMethod;
    private static Method hideMethod;
    private static Method removeGraphElementChangesListenerMethod;
    private static Method getAllSubContainersMethod;
    private static Method getOrBuildSubContainerMethod;
    private static Method getOrMakeSubContainerWithTypeMethod;
    private static Method getOrMakeSubContainerMethod;
    private static Method getOwningContainerIfAnyMethod;
    private static Method getCommandReferencesMethod;
    private static Method disposeIfNoListenerMethod;
    private static Method removeAllSubContainersMethod;
    private static Method refreshSubContainerMethod;
    private static Method removeSubContainerMethod;
    private static Method getParentGraphElementMethod;
    private static Method showParentGraphElementMethod;
    private static Method getOwnerMethod;
    private static Method setOwnerMethod;
    private static Method getNameMethod;
    private static Method setNameMethod;
    private static Method getVirtualPropertyValuesMethod;
    private static Method getTreeElementOwnerIfAnyMethod;
    private static Method getPortMethod;
    private static Method getVisualInfoMethod;
    private static Method getConfigurationMethod;
    private static Method getPortsMethod;
    private static Method setVisualOverrideMethod;
    private static Method setPositionMasterMethod;
    private static Method getPositionMasterMethod;
    private static Method getDependentNodesMethod;
    private static Method getDisabledCommandKeysMethod;
    private static Method getConnectionMethod;
    private static Method propagateValueWithDoubleMethod;
    private static Method propagateValueWithIntMethod;
    private static Method propagateValueMethod;
    private static Method setVisualInfoMethod;
    private static Method makeVisualInfoMethod;

    /**
     * Runs once, when the class is initialized and before any stub method can be invoked, so every
     * Method field is set before use.
     */
    static 
    {
        try
        {
            // Each lookup is made on this stub class itself by exact name and parameter types.
            // getMethod finds only public methods, so each entry must stay in step with a public
            // signature above.
            setPropertyMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("setProperty", new Class[] {
                Class.forName("java.lang.String"), Class.forName("java.io.Serializable")
            });
            getPropertyMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getProperty", new Class[] {
                Class.forName("java.lang.String")
            });
            disposeMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("dispose", new Class[0]);
            getBeanMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getBean", new Class[0]);
            getBeanInfoMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getBeanInfo", new Class[0]);
            executeCommandMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("executeCommand", new Class[] {
                Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")
            });
            isDeletedMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("isDeleted", new Class[0]);
            setSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("setSubContainer", new Class[] {
                Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client")
            });
            showSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("showSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")
            });
            getModuleMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getModule", new Class[0]);
            getBeanClassMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getBeanClass", new Class[0]);
            // Overloads are told apart only by these parameter arrays. The three-String-like form
            // here and the two-argument form next resolve to different Method objects.
            addSubContainerWithTypeMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("addSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")
            });
            addSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("addSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")
            });
            hideSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("hideSubContainer", new Class[] {
                Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener")
            });
            getSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")
            });
            showMultiViewSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("showMultiViewSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")
            });
            addGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("addGraphElementChangesListener", new Class[] {
                Class.forName("com.velvalin.denali.model.GraphElementChangesListener")
            });
            showMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("show", new Class[] {
                Class.forName("com.velvalin.denali.model.ServerListener")
            });
            hideMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("hide", new Class[] {
                Class.forName("com.velvalin.denali.model.ServerListener")
            });
            removeGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("removeGraphElementChangesListener", new Class[] {
                Class.forName("com.velvalin.denali.model.GraphElementChangesListener")
            });
            getAllSubContainersMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getAllSubContainers", new Class[] {
                Class.forName("java.lang.String")
            });
            getOrBuildSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getOrBuildSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")
            });
            getOrMakeSubContainerWithTypeMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getOrMakeSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")
            });
            getOrMakeSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getOrMakeSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")
            });
            getOwningContainerIfAnyMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getOwningContainerIfAny", new Class[0]);
            getCommandReferencesMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getCommandReferences", new Class[] {
                Class.forName("com.velvalin.denali.model.Client")
            });
            disposeIfNoListenerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("disposeIfNoListener", new Class[0]);
            removeAllSubContainersMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("removeAllSubContainers", new Class[] {
                Class.forName("java.lang.String")
            });
            refreshSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("refreshSubContainer", new Class[] {
                Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client")
            });
            removeSubContainerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("removeSubContainer", new Class[] {
                Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")
            });
            getParentGraphElementMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getParentGraphElement", new Class[] {
                Class.forName("com.velvalin.denali.model.ServerListener")
            });
            showParentGraphElementMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("showParentGraphElement", new Class[] {
                Class.forName("com.velvalin.denali.model.ServerListener")
            });
            getOwnerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getOwner", new Class[0]);
            setOwnerMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("setOwner", new Class[] {
                Class.forName("java.lang.Object")
            });
            getNameMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getName", new Class[0]);
            setNameMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("setName", new Class[] {
                Class.forName("java.lang.String")
            });
            getVirtualPropertyValuesMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getVirtualPropertyValues", new Class[0]);
            getTreeElementOwnerIfAnyMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getTreeElementOwnerIfAny", new Class[0]);
            getPortMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getPort", new Class[] {
                Class.forName("com.velvalin.denali.model.PortConfiguration")
            });
            getVisualInfoMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getVisualInfo", new Class[0]);
            getConfigurationMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getConfiguration", new Class[0]);
            getPortsMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getPorts", new Class[0]);
            // Boolean.TYPE stands for the primitive boolean, so this finds
            // setVisualOverride(String, Object, boolean) and not a Boolean-typed variant.
            setVisualOverrideMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("setVisualOverride", new Class[] {
                Class.forName("java.lang.String"), Class.forName("java.lang.Object"), Boolean.TYPE
            });
            setPositionMasterMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("setPositionMaster", new Class[] {
                Class.forName("com.velvalin.denali.model.Node")
            });
            getPositionMasterMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getPositionMaster", new Class[0]);
            getDependentNodesMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getDependentNodes", new Class[0]);
            getDisabledCommandKeysMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getDisabledCommandKeys", new Class[0]);
            getConnectionMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("getConnection", new Class[] {
                Class.forName("java.lang.Object")
            });
            // Double.TYPE, Integer.TYPE and java.lang.Object in the next three lookups pick out
            // the three propagateValue overloads separately.
            propagateValueWithDoubleMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("propagateValue", new Class[] {
                Class.forName("java.lang.String"), Double.TYPE
            });
            propagateValueWithIntMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("propagateValue", new Class[] {
                Class.forName("java.lang.String"), Integer.TYPE
            });
            propagateValueMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("propagateValue", new Class[] {
                Class.forName("java.lang.String"), Class.forName("java.lang.Object")
            });
            setVisualInfoMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("setVisualInfo", new Class[] {
                Class.forName("com.velvalin.denali.model.VisualInfo")
            });
            makeVisualInfoMethod = Class.forName("com.velvalin.denali.model.MultiViewNodeImpl_Stub").getMethod("makeVisualInfo", new Class[] {
                Class.forName("com.velvalin.denali.model.PortPositionSpecification")
            });
        }
        catch(Throwable thrown) {
            // A failed lookup is rethrown out of the initializer. The JVM wraps any throwable that
            // is not an Error in ExceptionInInitializerError, and later uses of the class then
            // fail with NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }
}
