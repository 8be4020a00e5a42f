package com.velvalin.core.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Platform and object helpers.
 */
public class SystemUtilities {

    /**
     * Platform codes returned by getPlatformType.
     */
    private static final int PLATFORM_OTHER = 0;
    private static final int PLATFORM_WINDOWS = 1;
    private static final int PLATFORM_LINUX = 3;
    private static final int PLATFORM_BSD = 6;

    private static final int platformType = computePlatformType(System.getProperty("os.name", ""));

    private static int computePlatformType(String osName) {
        String os = osName.toLowerCase();
        if (os.startsWith("windows")) {
            return PLATFORM_WINDOWS;
        }
        if (os.startsWith("linux")) {
            return PLATFORM_LINUX;
        }
        if (os.startsWith("mac") || os.startsWith("darwin") || os.endsWith("bsd")) {
            return PLATFORM_BSD;
        }
        return PLATFORM_OTHER;
    }

    /**
     * 1 on Windows, 3 on Linux, 6 on macOS and the BSDs, 0 elsewhere.
     */
    public static int getPlatformType() {
        return platformType;
    }

    /**
     * Loads through GenericClassLoader.loader, like every other lookup of a class by name; a null
     * name gives null.
     */
    public static Class loadClass(String nameOrNull) throws ClassNotFoundException {
        return GenericClassLoader.loader.loadClass(nameOrNull);
    }

    public static InetAddress getLocalHost() throws UnknownHostException {
        return InetAddress.getLocalHost();
    }

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean objectsAreEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The object's class name without its package, e.g. "NodeConfiguration".
     */
    public static String getOnlyMyClassName(Object o) {
        return StringUtils.toString(o.getClass());
    }
}
