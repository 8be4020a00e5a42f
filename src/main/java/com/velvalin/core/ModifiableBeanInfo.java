package com.velvalin.core;

import java.beans.SimpleBeanInfo;
import java.util.Locale;

/**
 * Base of BeanInfos whose display names are localized. The locale they read is set by whoever
 * looks the BeanInfo up (MemoizedBeanInfo); null means the default locale.
 */
public class ModifiableBeanInfo extends SimpleBeanInfo {
    private static Locale locale;

    public static void setLocale(Locale l) {
        locale = l;
    }

    /**
     * The locale display names are given in.
     */
    protected static Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }
}
