/*
 * Wraps a ResourceBundle so it loads lazily. getBundle only records the name and locale. The first
 * call to initializeBundle, directly or through getString or format, loads the bundle and caches
 * it in the bundle field. Later calls reuse that cached bundle.
 */
package com.velvalin.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A message bundle that is loaded on first use: getBundle only records the name and locale, so
 * classes can hold one in a static field without loading it at class initialization.
 */
public class Resource {
    private final String bundleName;
    private final Locale locale;
    /**
     * Null until initializeBundle first runs; only that synchronized method writes it, so threads
     * share one loaded bundle.
     */
    private ResourceBundle bundle;

    private Resource(String bundleName, Locale locale) {
        this.bundleName = bundleName;
        this.locale = locale;
    }

    public static Resource getBundle(String bundleName) {
        return new Resource(bundleName, null);
    }

    /**
     * A null locale means the default locale.
     */
    public static Resource getBundle(String bundleName, Locale locale) {
        return new Resource(bundleName, locale);
    }

    /**
     * Loads the bundle now; throws MissingResourceException when there is none.
     */
    public synchronized ResourceBundle initializeBundle() {
        if (bundle == null) {
            // Loads through Resource's own class loader, so the bundle is found on that loader's
            // path, not the caller's; a failed load leaves bundle null and is retried on the next
            // call.
            bundle = ResourceBundle.getBundle(bundleName, locale != null ? locale : Locale.getDefault(),
                    Resource.class.getClassLoader());
        }
        return bundle;
    }

    /**
     * The message for key; throws MissingResourceException for a missing bundle or key.
     */
    public String getString(String key) {
        // Not synchronized itself, but initializeBundle is, so a first concurrent call still loads
        // the bundle once.
        return initializeBundle().getString(key);
    }

    /**
     * The message for key with {0}, {1}... replaced by args, as java.text.MessageFormat does.
     */
    public String format(String key, Object... args) {
        // A new MessageFormat is built per call with the same locale rule as loading, e.g.
        // format(key, 3) on the pattern "{0} items" gives "3 items".
        MessageFormat mf = new MessageFormat(getString(key), locale != null ? locale : Locale.getDefault());
        return mf.format(args);
    }

    public String toString() {
        return "<Resource " + bundleName + (locale != null ? " " + locale : "") + ">";
    }
}
