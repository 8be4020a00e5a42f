package com.velvalin.core.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * adapts a {@link PrintWriter} for publishing with the {@link Logger}
 */
public class LogWriter extends StringWriter {
    private final Logger log;
    private final Level level;
    private final String sourceClassName;

    /**
     * The level defaults to the first level set on the logger or its ancestors; a null logger
     * starts from the global logger.
     */
    public LogWriter(Logger lg, Class<?> sourceClass) {
        this(lg != null ? lg : Logger.getGlobal(), getEffectiveLevel(lg), sourceClass.getName());
    }
    
    public LogWriter(Logger lg, Level level, String sourceClassName) {
        this.log = lg;
        this.level = level; 
        this.sourceClassName = sourceClassName;
    }

    private static Level getEffectiveLevel(Logger lg) {
        if (lg == null) lg = Logger.global;
        Level ll = lg.getLevel();
        return ll != null ? ll :  getEffectiveLevel(lg.getParent()); 
    }

    private LogRecord createRecord(String msg) {
        // create a log record with the given log level
        LogRecord lr = new LogRecord(level, msg);
        lr.setLoggerName(log.getName());
        // walk our stack trace to find the first occurrence of our sourceClass in the stack trace
        // this allow simple formatters to print the name of the class and method
        // from whose POV this message is coming from...
        for(StackTraceElement ste: Thread.currentThread().getStackTrace()) {
            if (ste.getClassName().startsWith(sourceClassName)) {
                lr.setSourceClassName(ste.getClassName());
                lr.setSourceMethodName(ste.getMethodName());
                break;
            }
        }
        return lr;
    }
    
    private void logMessage(String msg) {
        LogRecord lr = createRecord(msg);
        
        // before we enqueue the message via this Logger, let's apply it's Filter, if any
        Filter f = this.log.getFilter();
        if (f != null && !f.isLoggable(lr)) {
            return;
        }
        
        // Records go straight to the handlers, so ancestors' levels and filters are not applied.
        // The walk stops at the first logger that does not use parent handlers.
        Logger walker = log;
        while (walker != null) {
            Handler[] hs = walker.getHandlers();
            if (hs != null) {
                // if some exist, then we let each of them publish the record
                for(int i=0; i < hs.length; i++) {
                    hs[i].publish(lr);
                }
            }
            
            // if we don't allow log message to ascend to the parent hierarchy, then bail now
            if (!walker.getUseParentHandlers()) {
                return;
            }
            
            // get the next ancestor
            walker = walker.getParent();
        }
    }
    
    @Override
    public void flush() {
        StringBuffer sb = getBuffer();
        if (log.isLoggable(level)) {
            String msg = null;
            synchronized(sb) {
                // trim off all the trailing control characters
                int ll = sb.length(); 
                while(--ll >= 0 && sb.charAt(ll) < ' ');
                if (ll < 0) return;
                sb.setLength(++ll);
                msg = sb.toString();
                sb.setLength(0);
            }
            logMessage(msg);
            
        } else {
            // Text below the logger's level is discarded, so it does not build up in the buffer.
            sb.setLength(0);
        }
    }

    public static PrintWriter createPrintWriter(Logger log, Class<?> sourceClass) {
        // Autoflush makes each println one log record.
        return new PrintWriter(new LogWriter(log, sourceClass), true);
    }
}
