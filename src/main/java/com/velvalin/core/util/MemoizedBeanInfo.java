/*
 * Caches Introspector results per class in one shared instance and builds per-class maps from
 * property name to PropertyDescriptor and from event set name to EventSetDescriptor on top of that
 * cache. All lookups go through getBeanInfoRelativeToObject, which introspects a class only on its
 * first request. It then passes the requested locale to ModifiableBeanInfo.setLocale on every
 * call, so each lookup's locale replaces the one passed before it. The maps are plain HashMaps and
 * are never cleared.
 */
package com.velvalin.core.util;

import com.velvalin.core.ModifiableBeanInfo;
import com.velvalin.core.logging.CoreLogger;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Used to return BeanInfo objects for different classes, and also per class property descriptors and event set descriptors
 * in order to speed things up.
 */

public class MemoizedBeanInfo {
    private final static CoreLogger log = CoreLogger.getLog(MemoizedBeanInfo.class);
    /**
     * Separate logger whose debug flag switches on the introspection timing in
     * getBeanInfoRelativeToObject.
     */
    private final static CoreLogger performanceLog = CoreLogger.getLog("com.velvalin.PerformanceInfo");

    private MemoizedBeanInfo() {
    }

    /**
     * @return the MemoizedBeanInfo instance
     */
    public static MemoizedBeanInfo getMemoizedBeanInfo() {
        // Created on the first call and reused afterwards, so all callers share the same caches.
        if (memoizedBeanInfo == null) {
            memoizedBeanInfo = new MemoizedBeanInfo();
        }
        return memoizedBeanInfo;
    }

    /**
     * Keyed by Class only, so one BeanInfo is stored per class whatever locale is requested.
     */
    private final HashMap<Class, BeanInfo> beanInfoMap = new HashMap();

    private static MemoizedBeanInfo memoizedBeanInfo;

    /**
     * @return the BeanInfo object for the specified class.
     */

    public BeanInfo getBeanInfoRelativeToObject(Class clazz) throws IntrospectionException {
        return getBeanInfoRelativeToObject(clazz, null);
    }

    /**
     * Running total in milliseconds across every class introspected while performance debugging is
     * on; if classes A and B take 5 and 3 ms, the log line for B reports 8.
     */
    private static long time = 0;

    /**
     * Set the Locale for the BeanInfos according to the convention of the "ResourceBundle[BaseName]_[LanguageTag]" e.g.  MyBean_fr  This is same as
     * the convention as defined in java.util.ResourceBundle.
     *
     * @return the possibly localized BeanInfo (if it exists, otherwise returns the default)
     */

    public BeanInfo getBeanInfoRelativeToObject(Class clazz, Locale locale) throws IntrospectionException {
        // A cache hit skips Introspector but still reaches the setLocale call below, so a locale
        // is handed over on every call, including the null passed by the one-argument overload.
        BeanInfo info = beanInfoMap.get(clazz);
        if (info == null) {
            long start = 0;
            if (performanceLog.debug) {
                start = System.currentTimeMillis();
            }
            info = Introspector.getBeanInfo(clazz);
            if (performanceLog.debug) {
                time += System.currentTimeMillis() - start;
                performanceLog.fine(clazz + ", info = " + info + "," + time);
            }
            // Stored only after introspection succeeds; an IntrospectionException leaves the class
            // uncached and propagates to the caller.
            beanInfoMap.put(clazz, info);
        }
        ModifiableBeanInfo.setLocale(locale);
        return info;
    }

    /**
     * Utility method to preload the BeanInfo for the set of specified classes.
     */
    public void preload(Class[] classes) throws IntrospectionException {
        // The first class that fails introspection stops the loop, leaving earlier classes cached
        // and later ones not.
        for (int i = 0; i < classes.length; i++) {
            getBeanInfoRelativeToObject(classes[i]);
        }
    }

    private final Map<Class, Map<String, FeatureDescriptor>> beanClassToDescriptorsMap = new HashMap();

    /**
     * @return the PropertyDescriptor for the specified bean, or null if it could not be found.
     */

    public PropertyDescriptor getDescriptor(Class bean, String propertyName) throws IntrospectionException {
        return getDescriptor(bean, propertyName, null);
    }

    /**
     * Set the Locale for the BeanInfos according to the convention of the "ResourceBundle[BaseName]_[LanguageTag]" e.g.  MyBean_fr  This is same as
     * the convention as defined in java.util.ResourceBundle.
     *
     * @return the possibly localized PropertyDescriptor (if it exists, otherwise returns the default)
     */

    public PropertyDescriptor getDescriptor(Class bean, String propertyName, Locale locale) throws IntrospectionException {
        // Building the map calls getBeanInfoRelativeToObject with a null locale, so the locale
        // call after it must stay last or null would be the value most recently handed to
        // ModifiableBeanInfo.setLocale.
        Map map = beanClassToDescriptorsMap.get(bean);
        if (map == null) {
            map = createPropertyNameToDescriptorMap(bean);
            beanClassToDescriptorsMap.put(bean, map);

        }
        // ensures locale is set.
        getBeanInfoRelativeToObject(bean, locale);

        // Returns null for a name the class has no property for.
        return (PropertyDescriptor) map.get(propertyName);
    }


    private Map<String, FeatureDescriptor> createPropertyNameToDescriptorMap(Class clazz) throws IntrospectionException {
        return createNameToDescritorMap(getBeanInfoRelativeToObject(clazz).getPropertyDescriptors());
    }

    /**
     * A null descriptor array gives an empty map; when two descriptors share a name, the later one
     * in the array wins.
     */
    private static Map<String, FeatureDescriptor> createNameToDescritorMap(FeatureDescriptor[] descriptors) {
        Map map = new HashMap();
        if (descriptors != null) {
            for (int i = 0; i < descriptors.length; i++) {
                map.put(descriptors[i].getName(), descriptors[i]);
            }
        }
        return map;
    }

    private final Map<Class, Map<String, FeatureDescriptor>> beanClassToEventSetDescriptorsMap = new HashMap();

    /**
     * @param eventName of subclass of event such as "Action" or "Property"
     * @return the EventSetDescriptor for the specified bean, or null if it could not be found.
     */

    public EventSetDescriptor getEventSetDescriptor(Class bean, String eventName) throws IntrospectionException {
        // Works like getDescriptor but takes no locale; the only locale it hands over is the null
        // passed while building the map on a first lookup.
        Map map = beanClassToEventSetDescriptorsMap.get(bean);
        if (map == null) {
            map = createEventSetNameToDescriptorMap(bean);
            beanClassToEventSetDescriptorsMap.put(bean, map);

        }
        return (EventSetDescriptor) map.get(eventName);
    }


    private Map<String, FeatureDescriptor> createEventSetNameToDescriptorMap(Class clazz) throws IntrospectionException {
        return createNameToDescritorMap(getBeanInfoRelativeToObject(clazz).getEventSetDescriptors());
    }

    /**
     * Takes a class name and a language tag and prints each property name next to its display
     * name; any failure, including missing arguments, is printed to standard error.
     */
    public static void main(String[] arg) {
        try {
            Class clazz = Class.forName(arg[0]);
            Locale locale = Locale.forLanguageTag(arg[1]);
            PropertyDescriptor[] pds = MemoizedBeanInfo.getMemoizedBeanInfo().getBeanInfoRelativeToObject(clazz, locale).getPropertyDescriptors();
            System.out.println("locale: " + locale);
            for (PropertyDescriptor pd : pds) {
                System.out.println(pd.getName() + " - " + pd.getDisplayName());
            }
        } catch (Throwable t) {
            t.printStackTrace(System.err);
        }
    }
}
