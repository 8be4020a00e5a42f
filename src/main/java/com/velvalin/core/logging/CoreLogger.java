/*
 * A java.util.logging Logger subclass that caches its effective level as an int and three public
 * boolean flags, so callers can check verbosity cheaply before building messages. setLevel and
 * setParent recompute the cache under one static lock and push changes down through a weak set of
 * child CoreLoggers. Every record goes through log(LogRecord), which fills in the source class and
 * method by walking the stack past logger frames. A per-instance weak set can shield handlers from
 * removeHandler, and a system property turns on counting of suppressed debug calls.
 */
package com.velvalin.core.logging;

import com.velvalin.core.util.MathUtils;
import com.velvalin.core.util.WeakHashSet;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The public debug, debug2 and debug3 flags let code test the cached level with a plain field read
 * instead of a call to isLoggable.
 */
public class CoreLogger extends Logger {

  /**
   * Standard level values, where lower means more verbose: INFO 800, FINE 500, FINER 400, FINEST
   * 300.
   */
  private static final int infoLevelValue = Level.INFO.intValue();
  private static final int fineLevelValue = Level.FINE.intValue();
  private static final int finerLevelValue = Level.FINER.intValue();
  private static final int finestLevelValue = Level.FINEST.intValue();

  /**
   * One lock shared by every instance, so parent links, children sets and cached levels change
   * together across the whole tree.
   */
  private static final Object treeLock = new Object();

  /**
   * Read once at class load; when the version string starts with 1.3, log skips caller inference.
   */
  private static final boolean isJava1_3 = 
      System.getProperty("java.version").startsWith("1.3");

  /**
   * Boolean.getBoolean is true only when the property's value is "true", ignoring case. It enables
   * counting in the string and varargs debug methods, not in the fixed-arity overloads.
   */
  private static final boolean trackIgnoredCalls = 
      Boolean.getBoolean("core.logging.trackIgnoredCalls");

  /**
   * Changed only inside the synchronized noteIgnoredCall; startupTime is the baseline for its
   * per-minute rate.
   */
  private static int totalIgnoredCalls = 0;
  private static long startupTime = System.currentTimeMillis();

  /**
   * Handlers in this set are not removed by {@link #removeHandler(Handler)}.
   * Use {@link #excludedHandlerFromClose(Handler)} to add.
   */
  private final Set handlersToKeepOpen = new WeakHashSet();

  /**
   * Weak set of children.
   */
  private WeakHashSet children;

  /**
   * Whether debug logging ({@code Level.FINE} and smaller) is enabled.
   * 
   * <p>This field is recomputed automatically when the level of the logger
   * changes or the level of an ancestor changes.
   * 
   * @see Level
   */
  public boolean debug = false;

  /**
   * True when the effective level is FINER or lower; debug3 is true when it is FINEST or lower.
   * Only updateEffectiveLevel writes these flags.
   */
  public boolean debug2 = false;

  public boolean debug3 = false;

  /**
   * Starts at INFO, so the initial false flags match it. This matters because updateEffectiveLevel
   * returns early when the value has not changed.
   */
  private int levelValue = infoLevelValue; 

  public static CoreLogger getLog(final Class clz) {
    return LogWrangler.getLogger(clz.getName());
  }

  /**
   * For example, class com.a.B with tail "x" gives the logger name "com.a.B.x".
   */
  public static CoreLogger getLog(final Class clz, final String tail) {
    return LogWrangler.getLogger(clz.getName() + "." + tail);
  }

  public static CoreLogger getLog(final String name) {
    return LogWrangler.getLogger(name);
  }

  /**
   * Keeps the given handler attached to this logger: {@link #removeHandler(Handler)}
   * ignores it until it is removed via {@link #removeExcludedHandler(Handler)}.
   */
  public void excludedHandlerFromClose(final Handler h) {
    handlersToKeepOpen.add(h);
  }
  
  /**
   * Protected so that loggers are obtained through LogWrangler.
   */
  protected CoreLogger(final String name, final String resourceBundleName) {
    super(name, resourceBundleName);
  }

  /**
   * Unlinks this logger from the old parent's children, links it to the new parent and creates
   * that parent's set on first use. It then recomputes the level, so an inherited value follows
   * the new parent. The whole sequence holds treeLock so concurrent reparenting cannot interleave.
   */
  public void setParent(final Logger parent) {
    synchronized (treeLock) {
      Logger oldParent = this.getParent();
      if (oldParent instanceof CoreLogger && ((CoreLogger) oldParent).children != null) {
        ((CoreLogger) oldParent).children.remove(this);
      }
      super.setParent(parent);
      if (parent instanceof CoreLogger) {
        CoreLogger l = ((CoreLogger) parent);
        if (l.children == null) {
          l.children = new WeakHashSet(8);
        }
        l.children.add(this);
      }
      updateEffectiveLevel();
    }
  }

  /**
   * super.setLevel runs outside the lock, and only the recompute and its propagation to children
   * run under treeLock.
   */
  public void setLevel(final Level level) {
    super.setLevel(level);
    synchronized (treeLock) {
      updateEffectiveLevel();
    }
  }
  
  /**
   * Caller must hold treeLock. An explicit level wins; otherwise the value comes from a CoreLogger
   * parent's cached value, or INFO for any other parent, whose own level is not consulted.
   * Example: a parent at FINER (400) and a child with no level gives the child 400, with debug and
   * debug2 true and debug3 false.
   */
  private void updateEffectiveLevel() {
    final Level level = getLevel();
    int levelValue;
    if (level != null) {
      levelValue = level.intValue();
    }
    else {
      final Logger parent = getParent();
      if (parent instanceof CoreLogger) {
        levelValue = ((CoreLogger)parent).levelValue;
      }
      else {
        levelValue = infoLevelValue;
      }
    }

    /* If our values haven't changed then our children's won't
     * have changed either. */
    if (levelValue == this.levelValue) {
      return;
    }

    this.levelValue = levelValue;
    // Example: FINE (500) sets debug true but debug2 false, because 500 > 400.
    this.debug = (levelValue <= fineLevelValue);
    this.debug2 = (levelValue <= finerLevelValue);
    this.debug3 = (levelValue <= finestLevelValue);
   
    // Recursion stops at any child with its own explicit level, because its value does not change.
    if (children != null) {
      Iterator iter = children.iterator();
      while (iter.hasNext()) {
        CoreLogger c = (CoreLogger) iter.next();
        c.updateEffectiveLevel();
      }
    }
  }

  /**
   * Returns the cached effective value, unlike getLevel, which returns null when the level is
   * inherited.
   */
  public final int getLevelValue() {
    return levelValue;
  }

  /**
   * Example: at an effective FINE (500), WARNING (900) gives true and FINEST (300) gives false.
   */
  public final boolean enabled(final Level level) {
    return levelValue <= level.intValue();
  }

  public final void debugStack() {
    debugStack(null);
  }

  public final void debugStack(final String title) {
    printStack(title, null, null, Level.FINE);
  }

  public final void printStack(final String title) {
    printStack(title, null, null, Level.INFO);
  }

  /**
   * Builds the message from the title plus one "class:line" entry per frame in a com.velvalin
   * package. It leaves out CoreLogger frames and frames of the given caller class. The debug flag
   * is not checked here, so filtering is left to the Logger.
   */
  public final void printStack(
      String message, Object params[], Class caller, Level level) {
    StringBuffer msg = new StringBuffer(message == null ? "" : message);
    // A fresh Exception captures the current thread's frames at this point.
    StackTraceElement[] stack = new Exception().getStackTrace();
    if (stack != null) {
      String myCallerName = caller == null ? "" : caller.getName();
      for (int i = 0; i < stack.length; i++) {
        /* Only velvalin frames, skipping CoreLogger itself and
         * the given caller class. */
        if (stack[i].getClassName().indexOf("com.velvalin.core.logging.CoreLogger") == -1 &&
            stack[i].getClassName().indexOf("com.velvalin") != -1 &&
            !stack[i].getClassName().equals(myCallerName))
          msg.append("\n  ").append(stack[i].getClassName()).append(":").append(stack[i].getLineNumber()); 
      }
    }
    LogRecord rec = new LogRecord(level, msg.toString());
    if (params != null) {
      rec.setParameters(params);
    }
    log(rec);
  }

  /**
   * Parameters use MessageFormat-style {0} placeholders, which the handlers' formatter applies.
   */
  public final void debug(final String format, final Object[] args) {
    if (debug) {
      log(Level.FINE, format, args);
    }
    else if (trackIgnoredCalls) {
      noteIgnoredCall();
    }
  }

  /**
   * String.format runs only when debug is set, so disabled calls pay no formatting cost. It uses
   * %s-style syntax rather than {0}.
   */
  public final void debugf(final String format, final Object... args) {
    if (debug) {
      log(Level.FINE, String.format(format, args));
    }
    else if (trackIgnoredCalls) {
      noteIgnoredCall();
    }
  }

  public final void debugf2(final String format, final Object... args) {
    if (debug2) {
      log(Level.FINER, String.format(format, args));
    }
    else if (trackIgnoredCalls) {
      noteIgnoredCall();
    }
  }

  public final void debugf3(final String format, final Object... args) {
    if (debug3) {
      log(Level.FINEST, String.format(format, args));
    }
    else if (trackIgnoredCalls) {
      noteIgnoredCall();
    }
  }

  /**
   * Formats every time, even when INFO is disabled, because the Logger filters only afterwards.
   */
  public final void printf(final String format, final Object... args) {
    log(Level.INFO, String.format(format, args));
  }
  
  public final void printf(Level level, final String format, final Object... args) {
    log(level, String.format(format, args));
  }
  
  public final void debug(final String msg) {
    if (debug) {
      log(Level.FINE, msg);
    }
    else if (trackIgnoredCalls) {
      noteIgnoredCall();
    }
  }

  public final void debug2(final String msg) {
    if (debug2) {
      log(Level.FINER, msg);
    }
    else if (trackIgnoredCalls) {
      noteIgnoredCall();
    }
  }

  public final void debug3(final String msg) {
    if (debug3) {
      log(Level.FINEST, msg);
    }
    else if (trackIgnoredCalls) {
      noteIgnoredCall();
    }
  }

  /**
   * The fixed-arity overloads box primitives only when debug is set, and they never count ignored
   * calls.
   */
  public final void debug(final String format, final Object p1) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1 });
    }
  }

  public final void debug(final String format, final boolean p1) {
    if (debug) {
      log(Level.FINE, format, new Object[] { Boolean.valueOf(p1) });
    }
  }

  public final void debug(final String format, final int p1) {
    if (debug) {
      log(Level.FINE, format, new Object[] { new Integer(p1) });
    }
  }

  public final void debug(final String format, final Object p1, final Object p2) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1, p2 });
    }
  }

  public final void debug(final String format, final int p1, final Object p2) {
    if (debug) {
      log(Level.FINE, format, new Object[] { new Integer(p1), p2 });
    }
  }
  
  public final void debug(final String format, final Object p1, final int p2) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1, new Integer(p2) });
    }
  }

  public final void debug(final String format, final Object p1, final Object p2, 
                          final Object p3, final int p4) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1, p2, p3, new Integer(p4) });
    }
  }

  public final void debug(final String format, final Object p1, final long p2, 
                          final long p3, final int p4) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1, new Long(p2), new Long(p3), new Integer(p4) });
    }
  }

  public final void debug(final String format, final Object p1, final long p2, 
                          final long p3, final int p4, final int p5) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1, new Long(p2), new Long(p3), 
                                                   new Integer(p4), new Integer(p5) });
    }
  }

  public final void debug(final String format, final int p1, final int p2) {
    if (debug) {
      log(Level.FINE, format, new Object[] { new Integer(p1), new Integer(p2) });
    }
  }

  public final void debug(final String format, final Object p1, final Object p2, final Object p3) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1, p2, p3 });
    }
  }

  public final void debug(final String format, final Object p1, final long p2, final long p3) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1, new Long(p2), new Long(p3) });
    }
  }

  public final void debug(final String format, final Object p1, final Object p2, final Object p3, final Object p4) {
    if (debug) {
      log(Level.FINE, format, new Object[] { p1, p2, p3, p4 });
    }
  }

  /**
   * Every 100th ignored call prints the running total and the rate since class load, then dumps
   * the stack. Example: 300 calls after 6 minutes gives 300 / 6.0 = 50.0 per minute.
   */
  private static synchronized void noteIgnoredCall() {
    totalIgnoredCalls++;
    if (totalIgnoredCalls % 100 == 0) {
      long now = System.currentTimeMillis();
      double rate = MathUtils.round(totalIgnoredCalls/((now - startupTime) / 60000.0D),2);
      System.out.println("#$#! Total ignored CoreLogger calls now at " + totalIgnoredCalls + ", " + rate + "/minute, ");
      Thread.dumpStack();
    }
  }

  /**
   * Sets the inferred source on each record before the parent Logger filters and dispatches it,
   * even when the record is then dropped.
   */
  public void log(final LogRecord rec) {
    if (!isJava1_3) {
      inferCaller(rec);
    }
    super.log(rec);
  }
  
  /**
   * Handlers registered through excludedHandlerFromClose are kept silently. The set is weak, so a
   * collected handler drops out of it.
   */
  public void removeHandler(Handler handler) {
    if (!handlersToKeepOpen.contains(handler)) {
      super.removeHandler(handler);
    }
  }

  /**
   * Drops the handler from the protected set first, so the removal below always goes through.
   */
  public void removeExcludedHandler(Handler handler) {
    handlersToKeepOpen.remove(handler);
    super.removeHandler(handler);
  }

  /**
   * Example stack: [CoreLogger.inferCaller, CoreLogger.log, Logger.log, CoreLogger.debug,
   * App.run]. The first loop stops at index 0, and the second loop skips to App.run, giving source
   * App and method run. If no outside frame exists, the record's source is left unchanged.
   * Matching uses exact names, so frames of subclasses count as callers.
   */
  private void inferCaller(final LogRecord rec) {
    StackTraceElement[] stack = new Throwable().getStackTrace();
    int ix = 0;
    // skip frames up to the first logger frame, then take the
    // first frame outside the logger classes as the caller
    while (ix < stack.length) {
      String cname = stack[ix].getClassName();
      if (cname.equals("com.velvalin.core.logging.CoreLogger") || cname.equals("java.util.logging.Logger"))
        break;
      ix++;
    }
    while (ix < stack.length) {
      StackTraceElement frame = stack[ix];
      String cname = frame.getClassName();
      if (!cname.equals("com.velvalin.core.logging.CoreLogger") &&
          !cname.equals("java.util.logging.Logger")) {
        rec.setSourceClassName(cname);
        rec.setSourceMethodName(frame.getMethodName());
        return;
      }
      ix++;
    }
  }
  
  /**
   * The severe, warning, info and config variants are not gated, so the Logger's own level check
   * decides.
   */
  public void severe(String msg, Throwable throwable) {
    log(Level.SEVERE, msg, throwable);
  }

  public void warning(String msg, Throwable throwable) {
    log(Level.WARNING, msg, throwable);
  }
  
  public void info(String msg, Throwable throwable) {
    log(Level.INFO, msg, throwable);
  }

  public void info(String msg, Object params[]) {
    log(Level.INFO, msg, params);
  }

  public void config(String msg, Throwable throwable) {
    log(Level.CONFIG, msg, throwable);
  }

  public void config(String msg, Object params[]) {
    log(Level.CONFIG, msg, params);
  }

  /**
   * Same as fine(msg, throwable): both are gated on debug and log at FINE.
   */
  public void debug(String msg, Throwable throwable) {
    if (debug) {
      log(Level.FINE, msg, throwable);
    }
  }

  public void fine(String msg, Throwable throwable) {
    if (debug) {
      log(Level.FINE, msg, throwable);
    }
  }

  public void finer(String msg, Throwable throwable) {
    if (debug2) {
      log(Level.FINER, msg, throwable);
    }
  }

  public void finest(String msg, Throwable throwable) {
    if (debug3) {
      log(Level.FINEST, msg, throwable);
    }
  }

  public String toString() {
    return "<CoreLogger name=" + this.getName() + ">";
  }

  /**
   * The debug2 and debug3 parameter variants gate on their cached flag and never count ignored
   * calls.
   */
  public void debug2(String msg, Object params[]) {
    if (debug2) {
      log(Level.FINER, msg, params);
    }
  }
  
  public void debug3(String msg, Object params[]) {
    if (debug3) {
      log(Level.FINEST, msg, params);
    }
  }
  
  public void debug3(String msg, Object param) {
    if (debug3) {
      log(Level.FINEST, msg, new Object[] { param });
    }
  }

  public void debug2(String msg, Object param) {
    if (debug2) {
      log(Level.FINER, msg, new Object[] { param });
    }
  }

  /**
   * Uses the throwable's message as the log text, which is null when the throwable has none.
   */
  public void debug(Throwable t) {
    if (debug) {
      log(Level.FINE, t.getMessage(), t);
    }
  }
  
  public void warning(Throwable throwable) {
    log(Level.WARNING, throwable.getMessage(), throwable);
  }

  public void warning(String msg, Object params[]) {
    log(Level.WARNING, msg, params);
  }

  public void severe(Throwable throwable) {
    log(Level.SEVERE, throwable.getMessage(), throwable);
  }
}
