package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.MapModel;
import com.velvalin.core.util.Named;
import com.velvalin.core.util.ObjectFilter;
import com.velvalin.core.util.StringUtils;
import com.velvalin.denali.beanserver.XmlToBeanCreator;
import com.velvalin.denali.beanserver.beans.XmlBean;
import com.velvalin.denali.model.EventMulticaster;
import com.velvalin.message.Resource;

import java.lang.reflect.Array;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/** Maintains a local, up-to-date copy of the bean library at a certain path on
 *  the server.
 *  For each instance of this class, the visible Beans mirror what's in the bean
 *  server's library for the same path.
 */
public class BeanLibraryModel extends BeanLibrary {
    private static final CoreLogger log = CoreLogger.getLog(BeanLibraryModel.class);

    /** For using this class, any instance we create, or return to users, should
     *  come from here so that they are shared.  The map is keyed by the path
     *  to the BeanSet together with the accepted subsets.
     *  Synchronize on libraryMap for all access.
     */
    private static final HashMap<ModelKey, BeanLibraryModel> libraryMap =
		(new HashMap<ModelKey, BeanLibraryModel>());

    private static final EventMulticaster libraryEventMulticaster =
        new EventMulticaster(BeanLibraryModelListener.class, BeanLibraryModelEvent.class, true);

    /** Get the up-to-date, local copy of the bean library at a certain path.
     *  Does not trigger a load.
     *  @param beanSetPath Path to the BeanSet.
     *  @param acceptedSubsets This should be equivalent to what you passed to
     *  multipleLibrarySubscription.
     */
    public static BeanLibraryModel getLibrary
    (BeanPath beanSetPath, String[] acceptedSubsets)
	{
		// libraryAdded listeners run while libraryMap is locked, so they must not wait on a thread
		// that calls getLibrary. This form never calls load, and the model stays empty until
		// something loads it.
		synchronized (libraryMap) {
		    ModelKey key = new ModelKey(beanSetPath, acceptedSubsets);
	
		    BeanLibraryModel answer;
		    answer = libraryMap.get(key);
		    if (answer == null) {
		        answer = new FilteringBeanLibraryModel(beanSetPath, acceptedSubsets);
		        libraryMap.put(key, answer);
		        fireLibraryAdded(answer);
		    }
	
		    return (answer);
		}
	}

    /** Get the up-to-date, local copy of the bean library which is a certain
	 *  folder of the bean server, and load it, synchronously if
	 *  <A>loadSynchronous</A> is set to <TT>true</TT>.
	 *  @param beanSetPath {@link BeanPath} to specific folder of bean library.
	 *  @param acceptedSubsets Array of subfolders to load, relative to
	 *  <I>beanSetPath</I>.  This should be equivalent to what you passed to
	 *  multipleLibrarySubscription.
	 */
    public static BeanLibraryModel getLibrary
    (BeanPath beanSetPath, String[] acceptedSubsets, boolean loadSynchronous) 
	{
		// load runs inside the libraryMap lock, so a synchronous load keeps every other getLibrary
		// caller waiting until it returns.
		synchronized (libraryMap) {
		    // Get instance to return.
		    ModelKey key = new ModelKey(beanSetPath, acceptedSubsets);
		    BeanLibraryModel answer = libraryMap.get(key);
			if (answer == null) {
				answer = new FilteringBeanLibraryModel(beanSetPath, acceptedSubsets);
				libraryMap.put(key, answer);
				fireLibraryAdded(answer);    
			}
	
		    // Now trigger lazy load.
		    answer.load(loadSynchronous);
		    return answer;
		}
	}

	/** Get a handle to the library model represented by <A>beanSetPath</A>.
	 *  Calls {@link #getLibrary(BeanPath, boolean)} 
	 *  with <TT>true</TT> flag.
	 *  <p>NOTE: this operation will block until the beans are loaded.
	 */
	public static BeanLibraryModel getLibrary (BeanPath beanSetPath) {
		return getLibrary(beanSetPath, true);
	}

	/** Get a handle to the library model represented by <A>beanSetPath</A>.
	 *  Will perform synchronous load if <A>loadSynchronous</A> is set to <TT>true</TT>.
	 */
	public static BeanLibraryModel getLibrary (BeanPath beanSetPath, boolean loadSynchronous) {
		// This key has no subsets, so this model is distinct from any filtered model for the same
		// path.
		synchronized (libraryMap) {
		    // Get instance to return.
		    ModelKey key = new ModelKey(beanSetPath);
		    BeanLibraryModel answer = libraryMap.get(key);
			if (answer == null) {
				answer = new BeanLibraryModel(beanSetPath);
				libraryMap.put(key, answer);
				fireLibraryAdded(answer);    
			}
	
		    // Now trigger lazy load.
		    answer.load(loadSynchronous);
		    return answer;
		}
	}

    /**
     * Get the up-to-date, local copy of the bean library at a certain path.
     * Similar to {@link #getLibrary(BeanPath)}, but will not load the library if
     * it was not previously loaded.
     *
     * @param beanSetPath Path to the BeanSet.
     * @return BeanLibraryModel if already loaded, null otherwise.
     */
    public static BeanLibraryModel getLibraryIfAlreadyLoaded(BeanPath beanSetPath) {
        // This only finds models created by the subset-free getLibrary forms, since filtered
        // models use other keys. A model being present does not mean its beans have arrived,
        // because getLibrary(path, false) adds it before loading finishes.
        BeanLibraryModel model;
        synchronized (libraryMap) {
            ModelKey key = new ModelKey(beanSetPath);
            model = libraryMap.get(key);
        }
        return model;
    }

    /**
     * Fetch the bean library at a certain path if there exists a bean set at that location (or if it was previously
     * loaded).
     * Similar to {@link #getLibrary(BeanPath)}, but will not create a new library object if the bean set doesn't exist
     * and was not previously loaded.
     *
     * Calling this method with a bean set path not previously used will query the BeanServer library.
     *
     * @param beanSetPath Path to the BeanSet.
     * @return Loaded BeanLibraryModel or null if the bean set doesn't exist.
     */
    public static BeanLibraryModel getLibraryIfBeanSetExists(BeanPath beanSetPath) throws BeanServerException {
        BeanLibraryModel model = getLibraryIfAlreadyLoaded(beanSetPath);
        if (model == null) {
            // The server query runs outside the libraryMap lock. If another thread creates the
            // model meanwhile, getLibrary returns that instance rather than a second one.
            if (!ConnectionState.getDefaultSession().beanSetExists(beanSetPath)) {
                // Do not create a bean library model that will never be initialized
                return null;
            }
            model = getLibrary(beanSetPath);
        }
        return model;
    }

    protected BeanLibraryModel(BeanPath beanSetPath) {
		super(beanSetPath);
    }

    public String toString() {
        return ("<BeanLibraryModel@" + System.identityHashCode(this) + " path=" + this.beanSetPath + ">");
    }

    /**
     * Key used to store instances of BeanLibraryModel.
     */
    protected static class ModelKey {

        private final BeanPath beanSetPath;
        private final String[] acceptedSubsets;

        /**
         * Initialize a model key with a bean library path.
         *
         * @param beanSetPath the path for the bean library.
         */
        public ModelKey(BeanPath beanSetPath) {
            this.beanSetPath    = beanSetPath;
            this.acceptedSubsets = null;
        }

        /**
         * Initialize model key with a list of sub-folders to include.
         *
         * @param beanSetPath     the path for the root of bean library.
         * @param acceptedSubsets the sub-folders which can be included in a bean library
         *        model instance using this key.
         */
        public ModelKey(BeanPath beanSetPath, String[] acceptedSubsets) {
            this.beanSetPath = beanSetPath;
            // A null subset list is stored as an empty array, so getLibrary(path, null) and
            // getLibrary(path, new String[0]) share one cached model. The one-argument constructor
            // keeps null instead, and Arrays.equals(null, empty) is false, so getLibrary(path) and
            // getLibrary(path, null) give two different models.
            if (acceptedSubsets == null) {
                this.acceptedSubsets = new String[0];
            } else {
                // The caller's array is kept as passed. Its contents must not change while the key
                // is in libraryMap, or hashCode and equals no longer find the entry. Order
                // matters: {"a","b"} and {"b","a"} are different keys.
                this.acceptedSubsets = acceptedSubsets;
            }
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + Arrays.hashCode(acceptedSubsets);
            result = prime * result + ((beanSetPath == null) ? 0 : beanSetPath.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ModelKey other = (ModelKey) obj;
            if (!Arrays.equals(acceptedSubsets, other.acceptedSubsets))
                return false;
            if (beanSetPath == null) {
                if (other.beanSetPath != null)
                    return false;
            } else if (!beanSetPath.equals(other.beanSetPath))
                return false;
            return true;
        }

        @Override
        public String toString() {
            return "<BeanLibraryModelKey path=" + beanSetPath +
                (acceptedSubsets == null ? "" : "; subpaths=" + StringUtils.toString(acceptedSubsets)) + ">";
        }
    }

    private static void fireLibraryAdded(BeanLibraryModel model) {
	libraryEventMulticaster.fire("libraryAdded", new BeanLibraryModelEvent(2, new BeanLibraryModel[] {model}));
    }


    private static void fireLibraryRemoved(BeanLibraryModel model) {
	libraryEventMulticaster.fire("libraryRemoved", new BeanLibraryModelEvent(3, new BeanLibraryModel[] {model}));
    }

    /** Adds a listener for bean library model events.
     * A Bean library model event is fired when bean libraries are added or removed. 
     *  @param includeExisting If true, start by sending an initial BeanLibraryModelEvent which contains all the present BeanLibraryModels.
     */
    public static void addListener (BeanLibraryModelListener listener, boolean includeExisting) {
	BeanLibraryModelEvent event = null;
	synchronized (libraryMap) {
	    if (includeExisting) {
		Collection collection = libraryMap.values();
		BeanLibraryModel[] libraries = new BeanLibraryModel[collection.size()];
		libraries = (BeanLibraryModel[])collection.toArray(libraries);
		event = new BeanLibraryModelEvent(1, libraries);
	    } else {
		event = new BeanLibraryModelEvent(1, new BeanLibraryModel[0]);
	    }
	    // The new listener gets the snapshot before it is registered. libraryAdded is fired under
	    // the same libraryMap lock, so no added library falls between the two steps.
	    libraryEventMulticaster.fire("subscriptionAccepted", event, listener);
	    libraryEventMulticaster.addListener(listener);
	}
    }

    public void addListener (BeanSetListener listener) {
	addListener(listener, false);
    }
    /** In the process, installs a listener and start monitoring the library. */
    public void addListener (BeanSetListener listener, boolean wantsSubscriptionAccepted) {
	// The snapshot and the registration both happen under the beanMap lock. Every bean event of
	// this model is fired under that lock, so the new listener misses nothing between them.
	synchronized (beanMap) {
	    // The multicaster is created on the first listener, and again after beanSetDeleted has set
	    // it to null.
	    if (eventMulticaster == null) {
		eventMulticaster =
		    new EventMulticaster(BeanSetListener.class, BeanSetEvent.class, true);
            }
            if (wantsSubscriptionAccepted) {
		// Create, synthetically, the BeanSetEvent that BeanLibrary inserted into the
		// interface
		int n = beanMap.size();
		String[] names = new String[n];
		Object[] beans = new Object[n];
		boolean[] readOnly = new boolean[n];
		// names[i], beans[i] and readOnly[i] must describe the same bean, so this relies on keySet
		// and values of one map iterating in the same order.
		beanMap.keySet().toArray(names);
		beanMap.values().toArray(beans);
		for (int i = 0; i < n; i++) {
		    readOnly[i] = readOnlyBeans.contains(names[i]);
		}

		BeanSetEvent subscriptionAcceptedEvent =
		    new BeanSetEvent(BeanSetEvent.SUBSCRIPTION_ACCEPTED,
				     beanSetPath,
				     names, beans, readOnly,
				     new BeanPath[0],
				     beanSetPaths.get(beanSetPath),
				     ConnectionState.getDefaultSession().getUserData());
		eventMulticaster.fire("subscriptionAccepted",
				      subscriptionAcceptedEvent,
				      listener);
            }
            eventMulticaster.addListener(listener);
        }
    }

    public void removeListener (BeanSetListener listener) {
	synchronized (beanMap) {
	    // The multicaster is null before any listener was added and after beanSetDeleted.
	    if (eventMulticaster != null) {
		eventMulticaster.removeListener(listener);
	    }
        }
    }

	private Resource getBundle(String name, Locale locale) {
		BeanPath path = beanNameToBeanSetPathMap.get(name);
		if (path == null) return null;
		String bundleName = beanSetPaths.get(path);
		if (bundleName == null) return null;
		return Resource.getBundle(bundleName, locale);
	}
	
	/** If there is a bundle for <A>name</A>, apply it to <A>bean</A>;
	 *  return a new Bean.
	 */
	private Object localize(String name, XmlBean bean, Locale locale) {
		Resource bundle = getBundle(name, locale);
		return (bundle != null) ? XmlToBeanCreator.localize(name, bean, bundle) : bean; 
	}

	/** Return all beans as a List, localized for <A>locale</A> if it is not the default one.
	 */
    public List getBeans(Locale locale) {
        List result;
	synchronized (beanMap) {
	    if (beanMap.isEmpty()) {
		// An empty library returns the shared immutable empty list. Otherwise the result is a new
		// list the caller may modify.
		result = Collections.EMPTY_LIST;
            } else {
		result = new ArrayList();
		// A null or default locale returns the stored beans. Otherwise every value must be an
		// XmlBean, since each one is cast before localizing.
		boolean localize = (locale != null && (!locale.equals(Locale.getDefault())));
		if (localize) {
			for (Iterator it = beanMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry mapEntry = (Map.Entry)it.next();
				String name = (String) mapEntry.getKey();
				XmlBean bean = (XmlBean) mapEntry.getValue(); 
				result.add(localize(name, bean, locale));
			}
		} else {
			result.addAll(beanMap.values());
		}
            }
        }
        return result;
    }

	/** Return map of beans with key=name and value=bean. */
	MapModel getBeanMap() {
		return beanMap;
	}
	
	public int getBeansCount() {
		synchronized (beanMap) {
			return beanMap.size();
		}
	}
	
	/** Create a Map with the same keys as the library, but whose values are objects complying to <beanClass> and the conditions
	 *  of <filter>.  It is the caller's responsibility to validate the use of the map.  The returned Map
	 *  is a copy of library state, and will not reflect changes after the method returns.
	 */
	public <T> Map<String, T> getBeanMap(Class<T> beanClass, ObjectFilter<T> filter) {
    	return getBeanMap(beanClass, filter, null);
    }
    
	/** Create a Map with the same keys as the library, but whose values are objects complying to <beanClass> and the conditions
	 *  of <filter>.  The returned Map is a copy of library state, and will not reflect changes after the method returns.
	 *  The beans are optionally localized for <TT>locale</TT>.
	 */
    public <T> Map<String, T> getBeanMap(Class<T> beanClass, ObjectFilter<T> filter, Locale locale) {
		boolean localize = (locale != null && (!locale.equals(Locale.getDefault())) && 
							(beanClass == null || XmlBean.class.isAssignableFrom(beanClass)));

    	// The copy is a TreeMap in natural, case-sensitive order. Unlike the library, its get()
    	// needs the exact case of a name.
    	Map<String, T> clone = new TreeMap<String, T>();
    	synchronized (beanMap) {
	    for (Iterator it = beanMap.entrySet().iterator(); it.hasNext();) {
		Map.Entry mapEntry = (Map.Entry)it.next();
		Object value = mapEntry.getValue();
		// With a null beanClass the filter receives every value unchecked, so it must cope with
		// any bean type.
		if ((beanClass != null && !beanClass.isInstance(value)) ||
		    (filter != null && !filter.accept((T)value))) {
		    continue;
		}
		String key = (String) mapEntry.getKey();

		// Localize?
		if (localize && (beanClass != null || value instanceof XmlBean)) {
			value = localize(key, (XmlBean) value, locale);
		}

		clone.put(key, (T) value);
	    }
    	}
    	return (clone);
    }


    public String[] getBeanNames() {
	synchronized (beanMap) {
		String[] answer = new String[beanMap.size()];
		beanMap.keySet().toArray(answer);
		return (answer);
	}
    }

    public Object[] getAllBeans()
	{
		return getAllBeans(null);
	}

	public Object[] getAllBeans(Locale locale) 
	{
		return getBeans(locale).toArray();
	}

    public Object[] getBeans(Class beanClass, Locale locale)
	{
		// Localize?
	boolean localize = (locale != null && (!locale.equals(Locale.getDefault()) && 
											XmlBean.class.isAssignableFrom(beanClass)));

	synchronized (beanMap) {
	    Object[] answer = (Object[]) Array.newInstance(beanClass, beanMap.size());
	    int i = 0;
		for (Iterator it = beanMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry mapEntry = (Map.Entry) it.next();
		    Object value = mapEntry.getValue();
		    if (beanClass.isInstance(value)) {
				if (localize) value = localize((String) mapEntry.getKey(), (XmlBean) value, locale);
		    	answer[i++] = value;
		    }
		}
	    // Trim the array to the number of matching beans.
	    if (i < answer.length) {
		Object[] copyArray = (Object[]) Array.newInstance(beanClass, i);
		System.arraycopy(answer, 0, copyArray, 0, i);
		return (copyArray);
	    } else {
		return (answer);
	    }
        }
    }

	/** Return a library bean. */
    public Object getBean(String beanName) {
        return getBean(beanName, null);
    }
    
    /** Return a library bean, localized for locale (e.g. with Resource messages). */
    public Object getBean(String beanName, Locale locale) {
    	Object result;
	synchronized (beanMap) {
	    result = beanMap.get(beanName);
		// Only XmlBean values are localized. Other values, and null for an absent name, pass
		// through.
		if (result instanceof XmlBean && locale != null && (!locale.equals(Locale.getDefault()))) {
			result = localize(beanName, (XmlBean) result, locale);
		}
	}
        return (result);
    }

    public boolean isReadOnlyBean (String beanName) {
	return readOnlyBeans.contains(beanName);
    }

    public BeanPath getBeanSetPathForBean(String beanName)
	{
	synchronized (beanMap) {
	    return beanNameToBeanSetPathMap.get(beanName);
	}
    }

    public boolean contains (BeanPath beanSetPath) {
	synchronized (beanSetPaths) {
	    return beanSetPaths.containsKey(beanSetPath);
	}
    }

    public boolean containsBean (String beanName) {
	synchronized (beanMap) {
	    return beanMap.containsKey(beanName);
	}
    }


	// -- BeanLibraryModel can be written-back to the bean server  -- //

    public void addBean (String beanName, Object bean,
			BeanServerUserData user)
       throws BeanServerException
    {
	// A new bean always goes into this model's root BeanSet path.
	ConnectionState.getSessionForUser(user).addBean(beanSetPath, beanName, bean);
    }


    /**
     * Writes go to the BeanSet the bean was loaded from, which in a filtered model may be a
     * subfolder of this model's root.
     */
    public void updateBean (String beanName, Object newBean,
			   BeanServerUserData user)
       throws BeanServerException
    {
	BeanPath beanSetPath = getBeanSetPath(beanName);
	ConnectionState.getSessionForUser(user).updateBean(beanSetPath, beanName, newBean);
    }


    public void removeBean (String beanName,
			   BeanServerUserData user)
       throws BeanServerException
    {
	BeanPath beanSetPath = getBeanSetPath(beanName);
	ConnectionState.getSessionForUser(user).removeBean(beanSetPath, beanName);
    }

    private BeanPath getBeanSetPath(String beanName) throws
        BeanServerException {
	BeanPath beanSetPath;
	synchronized (beanMap) {
	    // Two distinct errors: no bean by that name, or a bean whose BeanSet path is unknown.
	    if (beanMap.get(beanName) == null) {
		throw new BeanServerException(MessageFormat.format
					      ("Bean {0} not found",
					       new Object[] {beanName}));
	    }
	    beanSetPath = beanNameToBeanSetPathMap.get(beanName);
	}
	if (beanSetPath == null) {
	    throw new BeanServerException(MessageFormat.format
					  ("Don't know what the path is for {0}",
					   new Object[] {beanName}));
	}
	return beanSetPath;
    }


    /** Beans of the library, keyed by name (case-insensitive). */
    private final MapModel beanMap = new MapModel(new TreeMap(String.CASE_INSENSITIVE_ORDER));

    /** Contain the path info for all the BeanSets we are maintaining. */
    private final TreeMap<String, BeanPath>
	beanNameToBeanSetPathMap =
	new TreeMap<String, BeanPath>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Unlike the two maps, this set uses case-sensitive natural ordering. A name is found here
     * only in the exact case the event delivered.
     */
    private final TreeSet<String> readOnlyBeans = new TreeSet<String>();

    private EventMulticaster eventMulticaster;

    /** Paths of the BeanSets whose beans have been loaded into this model.
	The key is a BeanPath; associated with each entry is the name of the
	resource bundle for its contents, which is null if there is no bundle.
    */
	
    private final HashMap<BeanPath, String> beanSetPaths = new HashMap<BeanPath, String>();
    private final ArrayList<DependencyChecker> dependencyCheckers = new ArrayList<DependencyChecker>(8); 
    
    protected void beansLoaded(BeanSetEvent event) {
	String[] names = event.getBeanNames();
	Object[] beans = event.getBeans();
	boolean[] readOnly = event.getReadOnly();
	BeanPath beanSetPath = event.getBeanSetPath();
	String resourceBundleName = event.getResourceBundleName();
	// beanSetPaths has its own lock and is updated before the beans appear in beanMap.
	synchronized (beanSetPaths) {
	    beanSetPaths.put(beanSetPath, resourceBundleName);
	}
	synchronized (beanMap) {
	    // This is checked once per batch. No listener can be added during the loop, since
	    // addListener needs the beanMap lock held here.
	    boolean hasListeners =
		(eventMulticaster != null && eventMulticaster.listenersExist());
	    // names, beans and readOnly are parallel arrays, and names and readOnly must be at least
	    // as long as beans.
	    for (int i=0; i < beans.length; i++) {
		String beanName = names[i];
		Object bean = beans[i];
		boolean isReadOnly = readOnly[i];
		beanNameToBeanSetPathMap.put(beanName, beanSetPath);
		beanMap.put(beanName, bean);
		if (isReadOnly) {
		    readOnlyBeans.add(beanName);
		}
		if (hasListeners) {
		    BeanSetEvent newEvent = new BeanSetEvent(BeanSetEvent.BEAN_ADDED, beanSetPath,
							     beanName, bean, isReadOnly,
							     event.getUserData());
		    eventMulticaster.fire("beanAdded", newEvent);
		}
	    }
	}
    }

    protected void beanAdded(BeanSetEvent event) {
        String beanName = event.getBeanName();
	Object bean = event.getBean();
	BeanPath beanSetPath = event.getBeanSetPath();
	synchronized (beanMap) {
	    beanNameToBeanSetPathMap.put(beanName, beanSetPath);
	    beanMap.put(beanName, bean);
	    if (event.isReadOnly()) {
		readOnlyBeans.add(beanName);
	    }
	    if (log.debug) {
		log.debug(beanSetPath.getPath() + ": added " + beanName);
	    }

            boolean hasListeners =
                (eventMulticaster != null && eventMulticaster.listenersExist());
            if (hasListeners) {
                eventMulticaster.fire("beanAdded", event);
                }
        }
    }
    
    
    protected void beanAdded(Object superbean) {
		// Only the BeanSetEvent form is supported; this one always throws.
		throw new IllegalStateException("should not be calling beanAdded(Object)");
    }
    
    protected void beanUpdated(BeanSetEvent event) {
        String beanName = event.getBeanName();
	Object bean = event.getBean();
	BeanPath beanSetPath = event.getBeanSetPath();
	synchronized (beanMap) {
	    beanNameToBeanSetPathMap.put(beanName, beanSetPath);
	    beanMap.put(beanName, bean);
	    // Unlike beanAdded and beansLoaded, an update also clears a read-only mark the bean no
	    // longer carries.
	    if (event.isReadOnly()) {
		readOnlyBeans.add(beanName);
	    } else {
		readOnlyBeans.remove(beanName);
	    }
	    if (log.debug) {
		log.debug(beanSetPath.getPath() + ": updated " + beanName);
	    }

            boolean hasListeners =
                (eventMulticaster != null && eventMulticaster.listenersExist());
            if (hasListeners) {
                eventMulticaster.fire("beanUpdated", event);
                }
        }
    }
    
    
    protected void beanRemoved(BeanSetEvent event) {
        String beanName = event.getBeanName();

	synchronized (beanMap) {
	    beanNameToBeanSetPathMap.remove(beanName);
	    beanMap.remove(beanName);
            readOnlyBeans.remove(beanName);
	    if (log.debug) {
		log.debug(beanSetPath.getPath() + ": removed " + beanName);
	    }

            boolean hasListeners =
                (eventMulticaster != null && eventMulticaster.listenersExist());
            if (hasListeners) {
                eventMulticaster.fire("beanRemoved", event);

                }
        }
    }


    protected void beanReloadCompleted(BeanSetEvent event) {
		// The superclass handling runs before listeners hear of the completed reload.
		super.beanReloadCompleted(event);
		synchronized (beanMap) {
			if (eventMulticaster != null) eventMulticaster.fire("beanReloadCompleted", event);
		}
    }

    /**
     * Only the BeanSetEvent form is supported; this one always throws.
     */
    protected void beanRemoved(Object bean) {
		throw new IllegalStateException("should not be calling beanRemoved(Object)");
    }

    /** Called when the beanset is deleted.  Notifies the listeners, drops the
	event multicaster and removes this model from the library cache,
	clearing the removed model (and this one, if it was a different,
	abandoned instance).
    */
    protected void beanSetDeleted(BeanSetEvent event) {
		synchronized (beanMap) {
			if (eventMulticaster != null) {
				eventMulticaster.fire("beanSetDeleted", event);
				// Dropping the multicaster detaches all listeners. A later addListener starts a
				// fresh one.
				eventMulticaster = null;
			}
		}
		
		BeanPath beanSetPath = event.getBeanSetPath();
		// The filtering subclass overrides createModelKey, so the key matches the one this
		// instance was cached with.
		ModelKey key = createModelKey();
		BeanLibraryModel removed = null;
		synchronized(libraryMap) {
			removed = libraryMap.remove(key);
		}
		// A removed instance other than this one means this model was no longer the cached one for
		// its key. Both are cleared so neither keeps beans of a deleted set.
		if (removed != null) {
			removed.clear();
			if (removed != this) {
				clear();
				log.warning("abandoned library cleared: " + this);
			}
		} else {
			if (log.debug) {
				log.debug("failed to remove bean library model for path " + beanSetPath);
			}
		}
    }
    
    
    private void clear() {
    	synchronized(beanMap) {
			beanMap.clear();
			beanNameToBeanSetPathMap.clear();
			readOnlyBeans.clear();
    	}
    	synchronized(beanSetPaths) {
    		beanSetPaths.clear();
    	}
    	synchronized(dependencyCheckers) {
			dependencyCheckers.clear();
    	}
    	// libraryRemoved is fired without the libraryMap lock, unlike libraryAdded.
    	fireLibraryRemoved(this);
    	dispose();
    }

	/** Add a new checker for dependencies on this library's beans.
	 *  {@link #getDependenciesOn(java.lang.String, java.lang.Object)}
	 */
	public void addDependencyChecker(DependencyChecker checker) {
		synchronized(dependencyCheckers) {
			dependencyCheckers.add(checker);
		}
	}
	
	/** Remove a dependency checker. */
	public void removeDependencyChecker(DependencyChecker checker) {
		synchronized(dependencyCheckers) {
			dependencyCheckers.remove(checker);
		}
	}
	
	/** Get all of the messages from this library's dependency checkers
	 *  about objects dependent on <A>name</A> with <A>bean</A>.
	 */
	 public Collection getDependenciesOn(String name, Object bean)
		throws DependencyCheckerException
	{
	 	Collection answer = null;
	 	synchronized(dependencyCheckers) {
	 		for (Iterator it = dependencyCheckers.iterator(); it.hasNext();) {
	 			DependencyChecker checker = (DependencyChecker) it.next();
	 			Collection messages = checker.getDependenciesOn(name, bean);
	 			if (messages != null && !messages.isEmpty()) {
					if (answer == null) answer = new ArrayList();
					answer.addAll(messages);
	 			}
	 		}
	 	}
	 	// With no reported dependencies the shared immutable empty list is returned. A checker
	 	// exception ends the loop and discards messages already gathered.
	 	return (answer != null) ? answer : Collections.EMPTY_LIST; 
	}


	// ================================================================================
	
	protected ModelKey createModelKey() {
		return new ModelKey(beanSetPath);
	}

	/** As a convenience.... */
	public static void ensureFolderExists(BeanPath path)
		throws BeanServerException {
		ConnectionState.getDefaultSession().ensureFolderExists(path);
	}
	
	// ----------------------------------------------------------------------
	
	private static class FilteringSubscription extends BeanLibrary.BeanLibrarySubscription {
		private final BeanPath[] acceptedPaths;
		FilteringSubscription (BeanSetListener listener,
				       boolean followBeanSets,
				       BeanPath beanSetPath,
				       String[] acceptedSubsets) {
			super(beanSetPath, listener, followBeanSets);
			// A null list means no filtering. Each subset name is resolved against the root path.
			if (acceptedSubsets != null) {
				acceptedPaths = new BeanPath[acceptedSubsets.length];
				for (int i=0; i< acceptedSubsets.length; i++) {
					acceptedPaths[i] = beanSetPath.getSubpath(acceptedSubsets[i]);
				}
			} else {
				acceptedPaths = null;
			}
		}
	
		
	
		public boolean acceptSubset(BeanPath beanSetPath) {
				// The root BeanSet is always accepted, and a null subset list accepts every path.
				if (beanSetPath.equals(super.getBeanSetPath())) {
					return true;
				}
				if (acceptedPaths == null) {
					return true;
				}
				// Otherwise a path passes if it equals an accepted subpath, lies below one, or
				// lies above one. For example, with root R and subset "a" resolving to R/a, the
				// paths R/a and R/a/b pass and R/x does not.
				for (int j=acceptedPaths.length; --j>=0;) {
					BeanPath acceptedPath = acceptedPaths[j];
					if (beanSetPath.equals(acceptedPath)) {
						return true;
					}
					if (acceptedPath.isAncestorOf(beanSetPath)) {
						return true;
					}
					if (beanSetPath.isAncestorOf(acceptedPath)) {
						// Very strange case.
						return true;
					}
				}
				return false;
		}
	}
	
	private static class FilteringBeanLibraryModel extends BeanLibraryModel {
		private final String[] acceptedSubsets;
	
		public FilteringBeanLibraryModel (BeanPath beanSetPath, String[] acceptedSubsets) {
			super(beanSetPath);
			this.acceptedSubsets = acceptedSubsets;
		}
		
		protected BeanSetSubscription createBeanSetSubscription(BeanSetListener listener, boolean followBeanSets) {
			return new FilteringSubscription(listener, followBeanSets, beanSetPath, acceptedSubsets); 
		}
		
		/**
		 * This must rebuild the exact key getLibrary stored this model under. Otherwise
		 * beanSetDeleted removes nothing and the model stays cached.
		 */
		protected ModelKey createModelKey() {
			return new ModelKey(beanSetPath, acceptedSubsets); 
		}
	}

    public static <T extends Named> HashMap<String, T> mergeLibraries(BeanPath folderBase, BeanPath folderOverride) {
    	return mergeLibraries(folderBase, folderOverride, null);
    }

    public static <T extends Named> HashMap<String, T> mergeLibraries(BeanPath folderBase, BeanPath folderOverride, Locale locale) {
		// Both paths must end in the same name. Each library is loaded synchronously.
		if (!folderBase.getName().equals(folderOverride.getName())) {
			throw new IllegalArgumentException("The libraries paths should have equal name");
		}
		BeanLibraryModel libBase = BeanLibraryModel.getLibrary(folderBase);
		BeanLibraryModel libOverride = BeanLibraryModel.getLibrary(folderOverride);
		
		Map<String, T> base     = libBase.getBeanMap(null, null, locale);
		Map<String, T> override = libOverride.getBeanMap(null, null, locale);
	
		// Entries are keyed by each bean's getName(), not by the library key. Every value must
		// implement Named, or the cast fails when getName is called.
		HashMap<String, T> mergedLibrary = new HashMap<String, T>();
	    for (T module : base.values()) {
	    	mergedLibrary.put(module.getName(), module);
	    }

	    // Override entries replace base entries with the same name. For example, base {A:a1, B:b1}
	    // and override {B:b2} give {A:a1, B:b2}.
	    for (T module : override.values()) {
	    	mergedLibrary.put(module.getName(), module);
	    }
	    
	    return mergedLibrary;
	}
}
