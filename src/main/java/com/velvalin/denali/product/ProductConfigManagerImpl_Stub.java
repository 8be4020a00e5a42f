/*
 * Acts as a client-side proxy for ProductConfigManager: each interface method packs its arguments
 * into an Object array and hands them to DenaliRemoteStub.invokeRemote, together with this stub's
 * RemoteRef, a reflective Method handle and a fixed long constant, then casts the returned Object
 * to the declared result type. The static initializer resolves all twenty-four Method handles
 * once, by name and parameter types, when the class is initialized, so every forwarding method
 * finds its field already set. Runtime exceptions pass through unchanged, and any other Throwable
 * is thrown on as-is through rethrow. The only per-instance state is the RemoteRef given to the
 * constructor.
 */
package com.velvalin.denali.product;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RemoteStub makes instances serializable, so a stub and its ref can be written to a stream; being
 * final, no subclass can alter how calls are forwarded.
 */
public final class ProductConfigManagerImpl_Stub extends RemoteStub implements Remote, ProductConfigManager {

	/**
	 * Forwards both strings in declaration order; the array order must match the parameter list
	 * that getBeanMethod0 was resolved with, because the two are handed to invokeRemote together.
	 */
	public Object getBean(java.lang.String path, java.lang.String productId) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			// Each overload passes its own distinct long constant alongside its own Method field,
			// so when editing a method keep the constant, the Method field and the argument array
			// together.
			return DenaliRemoteStub.invokeRemote(this.ref, this, getBeanMethod0, new Object[]{path, productId}, 7100883591498756470L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			// rethrow never returns; putting throw in front of it tells the compiler this path
			// ends, so no return value is needed, and a RemoteException or BeanServerException
			// leaves with its original type and stack trace.
			throw rethrow(exc);
		}
	}

	/**
	 * Single-path overload: the same forwarding with a one-element array and getBeanMethod1.
	 */
	public Object getBean(java.lang.String path) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return DenaliRemoteStub.invokeRemote(this.ref, this, getBeanMethod1, new Object[]{path}, -824176301704463742L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Adds the caller's BeanServerUserData as the last array element, matching the parameter order
	 * used when getBeanMethod2 was looked up.
	 */
	public Object getBean(java.lang.String path, java.lang.String productId, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return DenaliRemoteStub.invokeRemote(this.ref, this, getBeanMethod2, new Object[]{path, productId, userData}, -7528455123234894037L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Path plus user data without a product id; pairs with getBeanMethod3, resolved as (String,
	 * BeanServerUserData).
	 */
	public Object getBean(java.lang.String path, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return DenaliRemoteStub.invokeRemote(this.ref, this, getBeanMethod3, new Object[]{path, userData}, 2327080940814253042L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * The result is cast to Object[]: a null result passes the cast and is returned as null, while
	 * a value of another type raises ClassCastException inside the try, which the RuntimeException
	 * clause throws unchanged.
	 */
	public Object[] getAllBeans(java.lang.String dirPath, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (Object[]) DenaliRemoteStub.invokeRemote(this.ref, this, getAllBeansMethod4, new Object[]{dirPath, userData}, -4339108389374299330L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	public Object[] getAllBeans(java.lang.String dirPath) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (Object[]) DenaliRemoteStub.invokeRemote(this.ref, this, getAllBeansMethod5, new Object[]{dirPath}, 7516226738421265106L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Declares only RemoteException, yet the Throwable clause below rethrows any checked throwable
	 * unchanged, so callers receive whatever type invokeRemote throws.
	 */
	public java.lang.String getProductId() 
		throws java.rmi.RemoteException {
		try {
			// No-argument calls still pass an empty array rather than null, so every call in this
			// class hands invokeRemote an array whose length equals the method's parameter count.
			return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getProductIdMethod6, new Object[]{}, 8333511156932555886L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * The dependency-order methods take a relative path and differ only in result type and whether
	 * user data is sent; the stub does no ordering itself and returns what the remote side
	 * produced, after the cast.
	 */
	public Object[] getBeansInProductDependencyOrder(java.lang.String relPath, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (Object[]) DenaliRemoteStub.invokeRemote(this.ref, this, getBeansInProductDependencyOrderMethod7, new Object[]{relPath, userData}, 1371215932082871259L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Same as the overload above without user data, resolved as
	 * getBeansInProductDependencyOrderMethod8 with a single String parameter.
	 */
	public Object[] getBeansInProductDependencyOrder(java.lang.String relPath) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (Object[]) DenaliRemoteStub.invokeRemote(this.ref, this, getBeansInProductDependencyOrderMethod8, new Object[]{relPath}, 5391594487347740726L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Returns a single String path; a non-String result fails the cast and surfaces as
	 * ClassCastException.
	 */
	public java.lang.String getFirstPathInProductDependencyOrder(java.lang.String relPath) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getFirstPathInProductDependencyOrderMethod9, new Object[]{relPath}, -3630042318690503224L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	public Object[] getAllBeansInProductDependencyOrder(java.lang.String relPath, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (Object[]) DenaliRemoteStub.invokeRemote(this.ref, this, getAllBeansInProductDependencyOrderMethod10, new Object[]{relPath, userData}, -8690033163913950037L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	public Object[] getAllBeansInProductDependencyOrder(java.lang.String relPath) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (Object[]) DenaliRemoteStub.invokeRemote(this.ref, this, getAllBeansInProductDependencyOrderMethod11, new Object[]{relPath}, -5314330306477050121L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * The result type is Object, so no cast is applied and any returned value, including null,
	 * reaches the caller as is.
	 */
	public Object getFirstBeanInProductDependencyOrder(java.lang.String relPath, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return DenaliRemoteStub.invokeRemote(this.ref, this, getFirstBeanInProductDependencyOrderMethod12, new Object[]{relPath, userData}, 6593720751052841357L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	public Object getFirstBeanInProductDependencyOrder(java.lang.String relPath) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return DenaliRemoteStub.invokeRemote(this.ref, this, getFirstBeanInProductDependencyOrderMethod13, new Object[]{relPath}, 1378390327872976373L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Like getProductId, this declares only RemoteException and sends an empty argument array.
	 */
	public java.lang.String getProductShortName() 
		throws java.rmi.RemoteException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getProductShortNameMethod14, new Object[]{}, 6143908652583151045L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * The result is cast to ProductDependency, so the remote side must return that type or a
	 * subtype, or null.
	 */
	public com.velvalin.denali.product.ProductDependency getProductDependency() 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (ProductDependency) DenaliRemoteStub.invokeRemote(this.ref, this, getProductDependencyMethod15, new Object[]{}, 506321060809156507L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	public java.lang.String getProductLongName() 
		throws java.rmi.RemoteException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getProductLongNameMethod16, new Object[]{}, -2931145756531127800L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * An array cast checks the runtime array type, not the elements: an Object[] that holds only
	 * ProductSpecificBean elements still fails this cast, so the result must itself be a
	 * ProductSpecificBean[] or an array of a subtype.
	 */
	public com.velvalin.denali.product.ProductSpecificBean[] getProductSpecificBeansInProductDependencyOrder(java.lang.String relPath, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (ProductSpecificBean[]) DenaliRemoteStub.invokeRemote(this.ref, this, getProductSpecificBeansInProductDependencyOrderMethod17, new Object[]{relPath, userData}, 3851340971670351679L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	public com.velvalin.denali.product.ProductSpecificBean[] getProductSpecificBeansInProductDependencyOrder(java.lang.String relPath) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (ProductSpecificBean[]) DenaliRemoteStub.invokeRemote(this.ref, this, getProductSpecificBeansInProductDependencyOrderMethod18, new Object[]{relPath}, 3789210769733054471L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Field numbering follows the order of the lookups, not arity: here the one-argument form gets
	 * 19 and the user-data form gets 20, the reverse of the earlier pairs.
	 */
	public Object[] getAllFirstBeansInProductDependencyOrder(java.lang.String relPath) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (Object[]) DenaliRemoteStub.invokeRemote(this.ref, this, getAllFirstBeansInProductDependencyOrderMethod19, new Object[]{relPath}, 7935199041936747545L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	public Object[] getAllFirstBeansInProductDependencyOrder(java.lang.String relPath, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (Object[]) DenaliRemoteStub.invokeRemote(this.ref, this, getAllFirstBeansInProductDependencyOrderMethod20, new Object[]{relPath, userData}, 8865089113546344094L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Here too the one-argument form comes first and takes index 21, with the user-data overload
	 * at 22.
	 */
	public com.velvalin.denali.product.ProductSpecificBean[] getAllProductSpecificBeansInProductDependencyOrder(java.lang.String relPath) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (ProductSpecificBean[]) DenaliRemoteStub.invokeRemote(this.ref, this, getAllProductSpecificBeansInProductDependencyOrderMethod21, new Object[]{relPath}, 4999002247652904858L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	public com.velvalin.denali.product.ProductSpecificBean[] getAllProductSpecificBeansInProductDependencyOrder(java.lang.String relPath, com.velvalin.denali.beanserver.agent.BeanServerUserData userData) 
		throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException {
		try {
			return (ProductSpecificBean[]) DenaliRemoteStub.invokeRemote(this.ref, this, getAllProductSpecificBeansInProductDependencyOrderMethod22, new Object[]{relPath, userData}, -7967894132616762254L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * Sends a single path string and casts the reply to String; the only declared checked
	 * exception is RemoteException.
	 */
	public java.lang.String fullyExpandPath(java.lang.String path) 
		throws java.rmi.RemoteException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(this.ref, this, fullyExpandPathMethod23, new Object[]{path}, 2619224835712505633L);
		} catch (RuntimeException exc) {
			throw exc;
		} catch (Throwable exc) {
			throw rethrow(exc);
		}
	}

	/**
	 * A fixed serialVersionUID keeps serialized stubs compatible between sides that load this
	 * class, as long as both use the same value.
	 */
	private static final long serialVersionUID = 2;
	
	/**
	 * Non-final static handles assigned once in the static block; the forwarding methods read them
	 * directly, and class initialization completes before any instance method can run, so they are
	 * set before first use.
	 */
	private static Method getBeanMethod0;
	private static Method getBeanMethod1;
	private static Method getBeanMethod2;
	private static Method getBeanMethod3;
	private static Method getAllBeansMethod4;
	private static Method getAllBeansMethod5;
	private static Method getProductIdMethod6;
	private static Method getBeansInProductDependencyOrderMethod7;
	private static Method getBeansInProductDependencyOrderMethod8;
	private static Method getFirstPathInProductDependencyOrderMethod9;
	private static Method getAllBeansInProductDependencyOrderMethod10;
	private static Method getAllBeansInProductDependencyOrderMethod11;
	private static Method getFirstBeanInProductDependencyOrderMethod12;
	private static Method getFirstBeanInProductDependencyOrderMethod13;
	private static Method getProductShortNameMethod14;
	private static Method getProductDependencyMethod15;
	private static Method getProductLongNameMethod16;
	private static Method getProductSpecificBeansInProductDependencyOrderMethod17;
	private static Method getProductSpecificBeansInProductDependencyOrderMethod18;
	private static Method getAllFirstBeansInProductDependencyOrderMethod19;
	private static Method getAllFirstBeansInProductDependencyOrderMethod20;
	private static Method getAllProductSpecificBeansInProductDependencyOrderMethod21;
	private static Method getAllProductSpecificBeansInProductDependencyOrderMethod22;
	/**
	 * Suffixes run from 0 to 23 in lookup order and are the only thing that tells overloads with
	 * the same name apart.
	 */
	private static Method fullyExpandPathMethod23;
	
	static {
		// Looks each method up on this stub class itself, not on the interface; getMethod only
		// finds public methods, so every listed overload must stay public here with exactly these
		// parameter types, e.g. getBean(String, String) for getBeanMethod0.
		try {
			// The class and parameter types are named by strings, so renaming the class, its
			// package or a parameter type without updating these strings makes the lookup fail at
			// class initialization.
			getBeanMethod0 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getBean",
				Class.forName("java.lang.String"),
				Class.forName("java.lang.String"));
			getBeanMethod1 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getBean",
				Class.forName("java.lang.String"));
			getBeanMethod2 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getBean",
				Class.forName("java.lang.String"),
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			getBeanMethod3 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getBean",
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			getAllBeansMethod4 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getAllBeans",
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			getAllBeansMethod5 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getAllBeans",
				Class.forName("java.lang.String"));
			// getMethod with no parameter types selects the no-argument overload.
			getProductIdMethod6 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getProductId");
			getBeansInProductDependencyOrderMethod7 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getBeansInProductDependencyOrder",
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			getBeansInProductDependencyOrderMethod8 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getBeansInProductDependencyOrder",
				Class.forName("java.lang.String"));
			getFirstPathInProductDependencyOrderMethod9 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getFirstPathInProductDependencyOrder",
				Class.forName("java.lang.String"));
			getAllBeansInProductDependencyOrderMethod10 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getAllBeansInProductDependencyOrder",
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			getAllBeansInProductDependencyOrderMethod11 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getAllBeansInProductDependencyOrder",
				Class.forName("java.lang.String"));
			getFirstBeanInProductDependencyOrderMethod12 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getFirstBeanInProductDependencyOrder",
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			getFirstBeanInProductDependencyOrderMethod13 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getFirstBeanInProductDependencyOrder",
				Class.forName("java.lang.String"));
			getProductShortNameMethod14 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getProductShortName");
			getProductDependencyMethod15 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getProductDependency");
			getProductLongNameMethod16 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getProductLongName");
			getProductSpecificBeansInProductDependencyOrderMethod17 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getProductSpecificBeansInProductDependencyOrder",
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			getProductSpecificBeansInProductDependencyOrderMethod18 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getProductSpecificBeansInProductDependencyOrder",
				Class.forName("java.lang.String"));
			getAllFirstBeansInProductDependencyOrderMethod19 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getAllFirstBeansInProductDependencyOrder",
				Class.forName("java.lang.String"));
			getAllFirstBeansInProductDependencyOrderMethod20 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getAllFirstBeansInProductDependencyOrder",
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			getAllProductSpecificBeansInProductDependencyOrderMethod21 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getAllProductSpecificBeansInProductDependencyOrder",
				Class.forName("java.lang.String"));
			getAllProductSpecificBeansInProductDependencyOrderMethod22 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("getAllProductSpecificBeansInProductDependencyOrder",
				Class.forName("java.lang.String"),
				Class.forName("com.velvalin.denali.beanserver.agent.BeanServerUserData"));
			fullyExpandPathMethod23 = Class.forName("com.velvalin.denali.product.ProductConfigManagerImpl_Stub").getMethod("fullyExpandPath",
				Class.forName("java.lang.String"));
		} catch (Throwable e) {
			// A checked lookup failure such as NoSuchMethodException or ClassNotFoundException
			// escapes the static initializer, and the JVM wraps it in ExceptionInInitializerError,
			// after which the class cannot be used.
			throw rethrow(e);
		}
	}
	
	/**
	 * Constructor for remote proxy object.
	 * @param ref reference
	 */
	public ProductConfigManagerImpl_Stub(RemoteRef ref) {
		// RemoteStub stores the reference in the inherited ref field, which every forwarding
		// method reads as this.ref.
		super(ref);
	}

	
	/**
	 * The cast to T is unchecked and erases to Throwable, T's bound, so at run time e is thrown as
	 * itself with no type check; the declared RuntimeException result is never produced and only
	 * lets callers write throw rethrow(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		// At call sites T has no other bound, so inference resolves it to RuntimeException and the
		// compiler does not require callers or the static initializer to declare the checked
		// exceptions that actually pass through here.
		throw (T)e;
	}
}
