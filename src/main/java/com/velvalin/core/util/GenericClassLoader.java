package com.velvalin.core.util;

/**
 * The shared loader for classes named in configuration (bean, node and connection classes). It
 * asks the application's class loader first and then the current thread's context class loader,
 * so classes that only a container or plug-in loader sees are found as well.
 */
public class GenericClassLoader extends ClassLoader {

    public static final GenericClassLoader loader =
        new GenericClassLoader(GenericClassLoader.class.getClassLoader());

    public GenericClassLoader(ClassLoader parent) {
        super(parent);
    }

    /**
     * A null name gives null.
     */
    public Class loadClass(String nameOrNull) throws ClassNotFoundException {
        return nameOrNull == null ? null : super.loadClass(nameOrNull);
    }

    protected Class findClass(String name) throws ClassNotFoundException {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context == null || context == this || context == getParent()) {
            throw new ClassNotFoundException(name);
        }
        return Class.forName(name, false, context);
    }
}
