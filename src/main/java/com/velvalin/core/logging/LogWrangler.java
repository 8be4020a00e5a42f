/*
 * Sets up process-wide logging on top of java.util.logging. Class initialization builds the log
 * file stream from the logPrefix, logPattern, logLimit and logCount system properties, points
 * System.err (and usually System.out) at it, and registers a listener that the LogManager calls
 * when its configuration is reloaded. getLogger creates and registers CoreLogger instances with
 * the configured level and filter, the shared console handler, and handlers declared on ancestor
 * loggers; the reload listener reapplies filters and handlers to every registered logger.
 * loggerLock serializes logger creation against reloads, and handlerLock guards the lazily built
 * console and socket handlers.
 */
package com.velvalin.core.logging;

import com.velvalin.core.util.ForkingOutputStream;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.logging.ConsoleHandler;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.SocketHandler;

public class LogWrangler {
    
    /**
     * Read once, from a system property; when true, redirected output is also copied to the
     * console, and the same flag is passed along with the file preamble.
     */
    private static final boolean LOG_FILE_AND_CONSOLE = Boolean.getBoolean("com.velvalin.core.logging.logBothFileAndConsole");
    private static final LogManager logManager = LogManager.getLogManager();
    private static final Object loggerLock = new Object();
    private static final Object handlerLock = new Object();
    /**
     * Lazily created once by getDefaultConsoleHandler and shared by every logger this class sets
     * up.
     */
    private static ConsoleHandler consoleHandler;
    /**
     * Lazily created by getDefaultSocketHandler; stays null until a connection succeeds.
     */
    private static SocketHandler socketHandler;
    /**
     * One shared instance of each formatter; getFormatter hands the same object to every handler
     * it configures.
     */
    private static DefaultFormatter detailFormatter = new DefaultFormatter();
    private static SimpleFormatter simpleFormatter = new SimpleFormatter();
    private static NoTagFormatter noTagFormatter = new NoTagFormatter();
    private static VerboseFormatter verboseFormatter = new VerboseFormatter();
    private static final LogFileStream logFileStream;
    /**
     * Compared case-insensitively with "simple", "notag" and "verbose"; any other value, including
     * an unset property, selects the detail formatter.
     */
    private static final String FORMATTER = System.getProperty("com.velvalin.logFormat");

    static {
        // The result may be null, in which case no stream is redirected, getLogFileName returns
        // null and setLogFilePreamble logs through the global logger instead.
        logFileStream = LogFileStream.getNewInstance(System.getProperty("com.velvalin.logPrefix"),
                System.getProperty("com.velvalin.logPattern"),
                System.getProperty("com.velvalin.logLimit"),
                System.getProperty("com.velvalin.logCount"),
                true);
        if (logFileStream != null) {
            if (!Boolean.getBoolean("com.velvalin.quietStart")) {
                System.err.println("log file: " + logFileStream.getOutputFileName());
            }
            PrintStream ps = null;
            if (LOG_FILE_AND_CONSOLE) {
                ForkingOutputStream fos = new ForkingOutputStream(logFileStream, System.out);
                ps = new PrintStream(fos);
            } else {
                ps = new PrintStream(logFileStream);
            }
            // Redirected before the listener is registered, so its failure messages already land
            // in the log file.
            System.setErr(ps);
            // With logOnlyStderr set, System.out keeps writing to the original console and only
            // stderr goes to the file.
            if (!Boolean.getBoolean("com.velvalin.logOnlyStderr")) {
                System.setOut(ps);
            }
        }
        // Registered whether or not a log file stream exists.
        addLoggingPropertiesChangeListener();
    }
    
    /**
     * Called after the logging configuration is reloaded; the event argument is never read, so it
     * may be null.
     */
    private static class LoggingPropertiesChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Holding loggerLock keeps getLogger from creating loggers while the existing ones are
            // being reconfigured.
            synchronized (loggerLock) {
                ConsoleHandler dh = getDefaultConsoleHandler();
                Enumeration<String> it = logManager.getLoggerNames();
                while (it.hasMoreElements()) {
                    String name = it.nextElement();
                    Logger lg = logManager.getLogger(name);
                    // A name from the enumeration can map to null when that logger is no longer
                    // held anywhere.
                    if (lg == null) {
                        continue;
                    }
                    // A ".filter" property replaces the filter; when the property is gone, any
                    // filter set earlier is removed.
                    String filterProp = logManager.getProperty(name + ".filter");
                    if (filterProp != null) {
                        lg.setFilter(createFilter(filterProp));
                    }
                    else {
                        if (lg.getFilter() != null) {
                            lg.setFilter(null);
                        }
                    }
                    lg.addHandler(dh);
                    addParentUserHandlers(lg);
                }
                // Logs through the global logger, so the message reaches whatever handlers the
                // reloaded configuration gives it.
                Logger.getGlobal().info("logging properties are reloaded");
            }
        }
    }
    
    private static void addLoggingPropertiesChangeListener() {
        Method m = null;
        // determine which mechanism available in the LogManager to register property change listeners
        // (prefer addConfigurationListener(Runnable), fall back to addPropertyChangeListener).
        try { m = logManager.getClass().getMethod("addConfigurationListener", Runnable.class); }
        catch (NoSuchMethodException nsme) { /* this is OK */ }
        // Both registration paths use reflection, so this class works whichever of the two methods
        // the running LogManager offers.
        if (m != null) {
            try {
                LoggingPropertiesChangeListener ppcl = new LoggingPropertiesChangeListener();
                // The Runnable adapts the no-argument configuration callback to the listener by
                // passing a null event.
                m.invoke(logManager, new Runnable() {
                    @Override
                    public void run() {
                        ppcl.propertyChange(null);
                    }
                });
            }
            catch (InvocationTargetException e) {
                // Each failure prints the same message and stack trace and leaves logging working
                // without reload handling.
                System.err.println("Failed to initialize logging configuration listener. Dynamic logging changes will not succeed. Internal error:");
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                System.err.println("Failed to initialize logging configuration listener. Dynamic logging changes will not succeed. Internal error:");
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                System.err.println("Failed to initialize logging configuration listener. Dynamic logging changes will not succeed. Internal error:");
                e.printStackTrace();
            }
        }
        else {
            try {
                // Any failure here, including the method being absent, is reported the same way as
                // on the other path.
                logManager.getClass().getMethod("addPropertyChangeListener", PropertyChangeListener.class).invoke(logManager, new LoggingPropertiesChangeListener());
            } catch (InvocationTargetException e) {
                System.err.println("Failed to initialize logging configuration listener. Dynamic logging changes will not succeed. Internal error:");
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                System.err.println("Failed to initialize logging configuration listener. Dynamic logging changes will not succeed. Internal error:");
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                System.err.println("Failed to initialize logging configuration listener. Dynamic logging changes will not succeed. Internal error:");
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                System.err.println("Failed to initialize logging configuration listener. Dynamic logging changes will not succeed. Internal error:");
                e.printStackTrace();
            } catch (SecurityException e) {
                System.err.println("Failed to initialize logging configuration listener. Dynamic logging changes will not succeed. Internal error:");
                e.printStackTrace();
            }
        }
    }

    /**
     * The platform line separator is appended, and the text is turned into bytes with the default
     * charset.
     */
    public static void setLogFilePreamble( final String preamble) {
        String nl = System.getProperty("line.separator");
        // we will pass on the preamble to the logFileStream if it exists, otherwise log it.
        if (logFileStream != null) {
            logFileStream.setPreamble((preamble + nl).getBytes(), LOG_FILE_AND_CONSOLE);
        }
        else {
            // Without a log file the preamble is written as an ordinary info message, after a
            // leading line break.
            Logger.getGlobal().info(nl + preamble);
        }
    }

    /**
     * Returns null when no log file stream could be created.
     */
    public static String getLogFileName() {
        return logFileStream != null ? logFileStream.getOutputFileName() : null;
    }
    
    /**
     * Without a log file stream the listener is dropped.
     */
    public static void addLogFileStreamExceptionListener(LogFileStreamExceptionListener l) {
        if (logFileStream != null) {
            logFileStream.addExceptionListener(l);
        }
    }
    
    public static CoreLogger getLogger(String name) {
        // Nested class names join the hierarchy under their outer class:
        // "com.velvalin.a.Outer$Inner" becomes "com.velvalin.a.Outer.Inner".
        name = name.replace('$', '.');
        synchronized (loggerLock) {
       		Logger tmp = logManager.getLogger(name);
			// A plain Logger registered under the same name cannot be returned as a CoreLogger;
			// the name, the existing logger and both class loaders are printed to System.out
			// before the exception is thrown.
			if (tmp != null && !(tmp instanceof CoreLogger)) {
			    System.out.println(name + "=" + tmp);
			    System.out.println("our class loader: " + CoreLogger.class.getClassLoader());
			    System.out.println("extant logger's loader: " + tmp.getClass().getClassLoader());
            	throw new IllegalStateException("Non CoreLogger already created for " + name);
			}
            CoreLogger ret = (CoreLogger) tmp;
            if (ret == null) {
                // The parent is resolved first. For com.velvalin names this recursively creates
                // missing ancestors through this method, which is reentrant on the same lock.
                Logger parent = getParentLogger(name);
                // The ".resources" property names the resource bundle and may be null.
                ret = new CoreLogger(name, logManager.getProperty(name+".resources"));
                logManager.addLogger(ret);
                String filterPattern = logManager.getProperty(name + ".filter");
                String levelPropStr = logManager.getProperty(name + ".level");
                // The console handler is added only when registration left the logger with no
                // handlers. Parent handlers are switched off, and ancestors' configured handlers
                // are copied in below instead. Without an explicit ".level", the level stays unset so
                // a CoreLogger parent's later changes still reach it (a plain parent's level is
                // copied), and a bad ".level" value makes Level.parse throw.
                init(ret,
                        ret.getHandlers().length == 0 ? getDefaultConsoleHandler() : null,
                        filterPattern,
                        levelPropStr != null ? Level.parse(levelPropStr) : parent instanceof CoreLogger ? null : parent.getLevel(),
                        false);
                // Handlers declared on ancestors are attached directly, because parent handlers
                // are switched off by init.
                addParentUserHandlers(ret);
            }
            return ret;
        }
    }
    
    /**
     * Example: "com.velvalin.a.B" gives "com.velvalin.a", while "com" or ".x" (dot at index 0)
     * gives "", the root logger's name.
     */
    private static String getParentLoggerName(String name) {
        int ix = name.lastIndexOf('.');
        return ix > 0 ? name.substring(0, ix) : "";
    }

    private static Logger getParentLogger(String name) {
        name = getParentLoggerName(name);
        // For "com.velvalin.a.B", this creates "com.velvalin.a" and "com.velvalin" as CoreLoggers
        // through getLogger, while "com" comes from Logger.getLogger as a plain logger.
        return name.startsWith("com.velvalin") ? LogWrangler.getLogger(name) : Logger.getLogger(name);
    }

    private static void addParentUserHandlers(Logger lg) {
        // regardless wether or not 'UseParentHandlers' is set true or false, add any user defined handlers to
        // this logger
        HashSet<Handler> phs = new HashSet<Handler>();
        // The walk stops before the root name "", so handlers on the root logger are not copied.
        String parentName = LogWrangler.getParentLoggerName(lg.getName());
        while(!parentName.isEmpty()) {
            collectUserHandlers(parentName, phs);
            parentName = LogWrangler.getParentLoggerName(parentName);
        }
        // add the discovered user handlers from above. this will allow the parental handlers to pick up
        // this log message if appropriate.
        for(Handler h: phs) {
            lg.addHandler(h);
        }
    }

    /**
     * Only handlers whose class is listed in the parent's ".handlers" property are taken, one
     * instance per class. Names are trimmed, and names that fail to load are ignored.
     */
    private static void collectUserHandlers(String parentName, HashSet<Handler> phs) {
        // An ancestor that has not been created yet contributes no handlers.
        Logger pl = logManager.getLogger(parentName);
        if (pl == null) return;
        
        String s = logManager.getProperty(parentName + ".handlers");
        if (s == null) return;
        
        Handler[] phArray = pl.getHandlers(); 
        // Example: "java.util.logging.FileHandler, java.util.logging.ConsoleHandler" names two
        // classes; each is matched by exact class, so subclasses of a listed class are not picked
        // up.
        String[] hClassNames = s.split(",");
        for(int i=0; i < hClassNames.length; i++) {
            try {
                Class<?> hClass = Class.forName(hClassNames[i].trim());
                for(int j=0; j < phArray.length; j++) {
                    Handler ph = phArray[j];
                    if (ph.getClass().equals(hClass)) {
                        phs.add(ph);
                        break;
                    }
                }
            }
            catch (ClassNotFoundException e) {
            }
        }
    }

    private static Formatter getFormatter() {
        if ("simple".equalsIgnoreCase(FORMATTER)) {
            return simpleFormatter;
        } else
        if ("notag".equalsIgnoreCase(FORMATTER)) {
            return noTagFormatter;
        } else
        if ("verbose".equalsIgnoreCase(FORMATTER)) {
            return verboseFormatter;
        } else
            return detailFormatter;
    }

    /**
     * The pattern is a class name followed by space-separated arguments, and a constructor taking
     * that many Strings is called: "x.F a b" calls new F("a", "b"). Any failure logs a warning and
     * returns null, which leaves the logger with no filter.
     */
    private static Filter createFilter(String filterPattern) {
        if (filterPattern != null && (filterPattern=filterPattern.trim()).length() > 0) {
            try {
                String[] parts = filterPattern.split(" ");
                // With no arguments this array is empty and the no-argument constructor is used.
                String[] cargs = new String[parts.length - 1];
                System.arraycopy(parts, 1, cargs, 0, cargs.length);
                Class<?> cls = CoreLogger.class.getClassLoader().loadClass(parts[0]);
                Class<?>[] cons = new Class<?>[cargs.length];
                Arrays.fill(cons, String.class);
                return (Filter) cls.getConstructor(cons).newInstance((Object[])cargs);
            } catch (Exception e) {
                Logger.getAnonymousLogger().warning("failed to create filter [" + filterPattern + "] due to " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * The handler passes every level, so the loggers' own levels and filters decide what is
     * printed.
     */
    public static ConsoleHandler getDefaultConsoleHandler() {
        synchronized (handlerLock) {
            if (consoleHandler == null) {
                consoleHandler = new ConsoleHandler();
                init(consoleHandler, getFormatter(), Level.ALL);
            }
            return consoleHandler;
        }
    }
    
	/**
	 * Host and port come from LogManager properties; a missing port makes parseInt throw, and a
	 * failed connection leaves the field null so the next call tries again.
	 */
	public static SocketHandler getDefaultSocketHandler() throws IOException {
		synchronized(handlerLock) {
			if(socketHandler == null) {
				String host = logManager.getProperty("com.velvalin.core.logging.remoteHost");
				int port = Integer.parseInt(logManager.getProperty("com.velvalin.core.logging.remotePort"));
				socketHandler = new SocketHandler(host, port);
				init(socketHandler, getFormatter(), Level.ALL);
			}
			return socketHandler;
		}
	}

    private static void init( final Handler h, final Formatter f, final Level l) {
        // Run as a privileged action so that, under a security manager, setting the formatter and
        // level depends on this class's permissions rather than the caller's.
        AccessController.doPrivileged(new PrivilegedAction<Void>() { public Void run() {
            h.setFormatter(f);
            h.setLevel(l);
            return null;
        } });
    }

    /**
     * A null level leaves the logger inheriting its parent's effective level, and a null filter
     * argument leaves the current filter untouched.
     */
    private static void init( final Logger lg, final Handler ch, final String filter, final Level l, final boolean useparenthandler) {
        AccessController.doPrivileged(new PrivilegedAction<Void>() { public Void run() {
            // Passing false keeps records from also climbing to ancestor handlers that were copied
            // in directly.
            lg.setUseParentHandlers(useparenthandler);
            if (ch!=null) lg.addHandler(ch);
            lg.setLevel(l);
            if (filter!=null) {
                lg.setFilter(createFilter(filter));
            }
            return null;
        } });
    }

}
