/*
 * Runs Runnable tasks on threads, either by starting a fresh tracked thread per task or, when
 * pooling is on, by handing tasks to reusable Worker threads. The static execute methods feed a
 * shared global pool, while supportUI feeds a separate one, and both are sized from system
 * properties. In pooled mode enqueueTask, Worker.run and Worker.dequeue share the pool's lock, the
 * backlog list, and the waiting and working worker lists. A task goes to an idle worker if there
 * is one, else to a new thread, else to the backlog once maxThreads is reached. Idle workers wait
 * on their own monitor and expire after threadTimeout while more than minThreads are idle.
 */
package com.velvalin.core.util;

import com.velvalin.core.logging.CoreLogger;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class ThreadPool 
{
    protected static final CoreLogger log = CoreLogger.getLog(ThreadPool.class);
    
    /**
     * Boolean.getBoolean is true only when the system property equals "true" ignoring case, so by
     * default pools are unpooled and every task starts its own TrackingThread.
     */
    private static final boolean threadPooledByDefault = Boolean.getBoolean("com.velvalin.core.util.ThreadPool.on");

    /**
     * Used as maxThreads for both static pools, and is 1000 unless the property overrides it.
     */
    private static final int defaultThreadPoolSize =
      Integer.getInteger("com.velvalin.core.util.ThreadPool.defaultThreadPoolSize", 1000);
    /**
     * Idle timeout in milliseconds handed to wait(); 300000 ms is five minutes.
     */
    private static final int defaultThreadTimeout =
      Integer.getInteger("com.velvalin.core.util.ThreadPool.defaultThreadTimeout", 300000);
    /**
     * Idle workers are kept from expiring while the waiting count is at or below this floor.
     */
    private static final int defaultMinThreadsSize =
      Integer.getInteger("com.velvalin.core.util.ThreadPool.defaultMinThreadsSize", 8);
    
    /**
     * Turns on the per-name start and finish counters kept by executeSynchronousAndTrack.
     */
    private static final boolean trackThreads =
      Boolean.getBoolean("com.velvalin.core.util.ThreadPool.trackThreads");
    
    protected static final SimpleDateFormat msTimeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
    protected static final SimpleDateFormat secTimeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Cache for formatToSeconds, guarded by secTimeFormat; starting at 0 makes the first call
     * format.
     */
    protected static long lastSecondTime;
    protected static String lastSecondString;
    
    /**
     * Read each time a task runs, so replacing it also affects tasks that are already queued.
     */
    public static RunnableExecutor runnableExecutor = RunnableExecutor.defaultRunnableExecutor;
    
    /**
     * Shared pool behind the static execute methods; defaultThreadTimeout and
     * threadPooledByDefault are declared above it, so both are already set when it is built.
     */
    public static ThreadPool threadPool = new ThreadPool("globalThreadPool",  
      defaultThreadPoolSize);
    
    /**
     * Separate pool for supportUI, so UI work does not compete for the global pool's thread limit.
     */
    private static ThreadPool uiPool = new ThreadPool("uiPool",  
      defaultThreadPoolSize);
	
    /**
     * Priority given to tasks started without an explicit one, and the base of
     * betweenTasksPriority.
     */
    public static int defaultThreadPoolPriority = 
      Integer.getInteger("com.velvalin.core.util.defaultThreadPoolPriority", 5);
    
    public static void execute(final Runnable task)
    {
        // The task is named after the first stack frame outside this package, so a caller Foo.save
        // in package app gives the name "app.Foo.save".
        threadPool.start(computeCaller(), task);
    }
    
    public static void execute(final Runnable task, int priority)
    {
        threadPool.start(computeCaller(), task, priority);
    }
    
    public static void execute(final String taskName, final Runnable task)
    {
        threadPool.start(taskName, task);
    }

    public static void execute(final String taskName, final Runnable task, int priority)
    {
        threadPool.start(taskName, task, priority);
    }
    
    /**
     * Invokes the named no-argument method on the object in the global pool.
     */
    public static void execute(Object object, String methodName)
    {
        // The task name is the pool name plus MethodRunner's default toString; the method is
        // looked up when the task runs, not here.
        threadPool.start( new MethodRunner(object, methodName) );
    }

    /**
     * Invokes the named single-argument method on the object in the global pool.
     */
    public static void execute(Object object, String methodName, Class parameterType, Object value)
    {
        threadPool.start( new MethodRunner(object, methodName, new Class[]{parameterType}, new Object[]{value}) );
    }

    /**
     * Invokes the named method with the given parameter types and arguments in the global pool.
     */
    public static void execute(Object object, String methodName, Class parameterTypes[], Object values[])
    {
        threadPool.start( new MethodRunner(object, methodName, parameterTypes, values) );
    }

    /**
     * Invokes the given method on the object in the global pool.
     */
    public static void execute(Method method,Object object, Object values[])
    {
        threadPool.start( new MethodRunner(method, object, values) );
    }
    
    public static void supportUI(final Runnable task)
    {
        uiPool.start(task);
    }
    
    public static void uiExecute(final Runnable task)
    {
        supportUI(task);
    }
    
    public ThreadPool()
    {
        this("com.velvalin.core.util.ThreadPool");
    }
    
    public ThreadPool(String poolName)
    {
        // -1 disables the thread limit checked in enqueueTask.
        this(poolName,  -1 /* maxThreads */);
    }
    
    public ThreadPool(String s, int maxThreads)
    {        
        this(s, maxThreads, defaultThreadTimeout);
    }
    
    public ThreadPool(String s, int maxThreads, long threadTimeout)
    {        
        // The delegated constructor is given a null factory, so the default one is assigned
        // afterward; without it, spawning a worker in pooled mode would fail on a null factory.
        this(s, maxThreads, threadTimeout, threadPooledByDefault, null);
        this.threadFactory = new DefaultThreadFactory();
    }

    public ThreadPool(String s, int maxThreads, long threadTimeout, boolean isThreadPooled, TPThreadFactory threadFactory)
    {
        this.poolName = s;
        // Every thread the pool creates, pooled or not, joins this group named after the pool.
        this.threadGroup = new ThreadGroup(s);
        this.maxThreads = maxThreads;
        this.threadTimeout = threadTimeout;
        this.threadPooled = isThreadPooled;
        this.threadFactory = threadFactory;
    }
    
    public String getName()
    {
    	return this.poolName;
    }

    public void start(final Runnable task)
    {
        // Names the task with the pool name, ": " and the runnable's toString, giving for example
        // "uiPool: " followed by that string.
        this.start(this.threadGroup.getName()+": "+task, task);
    }

    public void start(final Runnable task, int priority)
    {
        String s = this.threadGroup.getName()+": "+task;
        this.start(s, task, priority);
    }
    
    public void start(final String taskName, final Runnable task)
    {
        start(taskName, task, defaultThreadPoolPriority);
    }

    public void start(final String taskName, final Runnable task, int priority)
    {
        Task t = new Task(taskName, task, priority);
        enqueueTask(t);
    }

    /**
     * In unpooled mode the task bypasses all pool state; otherwise the choice among idle worker,
     * new worker and backlog is made under lock, so it cannot race with workers going idle or
     * expiring.
     */
    protected void enqueueTask(Task t)
    {
        if (!this.threadPooled)
        {
            if (log.debug) log.debug("enqueuing task: "+t);
            // Starts a new TrackingThread per task, with no thread limit and no backlog.
            t.execute(this.threadGroup);
            return;
        }
        
        synchronized (this.lock)
        {            
            if (log.debug) log.debug(poolName+": enqueuing task: "+t);

            if (!waitingThreads.isEmpty())
            {
                if (log.debug) log.debug(poolName+": assigning task to waiting thread...");

                // Takes the most recently idled worker, since dequeue appends; older idle workers
                // are left to time out.
                Worker w = waitingThreads.removeLast();
                
                if (log.debug) log.debug(poolName+": waitingThreadCount="+waitingThreads.size());

                // Added to workingThreads before being woken, so cancelTask and getThread can find
                // it as soon as it runs.
                workingThreads.add(w);
                // Sets the task and notifies under the worker's own monitor; waitForTaskOrTimeout
                // checks nextTask first, so a task set before the worker starts waiting is not
                // lost.
                w.setNextTask(t); //set Notify!
            }
            else if (this.maxThreads != -1 && threadCount>=this.maxThreads)
            {
                // With maxThreads 1000 and threadCount 1000, the task waits in the FIFO backlog
                // until some worker finishes a task and calls dequeue.
                this.tasks.add(t);

                if (log.debug) log.debug(poolName+": at thread limit, adding to backlog queue (size="+tasks.size()+")");
            }
            else
            {
                if (log.debug) log.debug(poolName+": no waiting threads, spawning new thread...");

                Worker w = new Worker(t);
                TPThread th = this.threadFactory.newThread(threadGroup, w);
                // The worker reads this field in run, so it is set before the thread starts.
                w.thread = th;

                // Counted here under the lock, and decremented only when a worker expires in
                // dequeue or dies by ThreadDeath.
                this.threadCount++;
                
                if (log.debug) log.debug(poolName+": threadCount="+this.threadCount);

                this.workingThreads.add(w);
                
                th.start();
            }
        }
    }
    
    /**
     * This method is called before each task executes, and can be overriden by subclasses to 
     * perform per-task setup.
     * 
     * @param runningThread
     * @param t
     */
    protected void preRun(TPThread runningThread, Task t) {}

    /**
     * This method is called after each task executes, and can be overriden by subclasses to 
     * perform per-task cleanup.
     * 
     * @param runningThread
     * @param t
     */
    protected void postRun(TPThread runningThread, Task t) {}

    /**
     * Runnable for one pool thread: it runs its first task, then loops taking backlogged or
     * handed-over tasks until dequeue returns null.
     */
    public class Worker implements Runnable
    {
        /**
         * Written by setNextTask under this worker's monitor and cleared when a task starts.
         */
        Task nextTask;
        int taskId;
        TPThread thread;
        String debugPrefix;

        public Worker(Task t)
        {
            // Identity hash, used only to tell workers apart in debug output.
            this.taskId = System.identityHashCode(this);
            this.debugPrefix = ThreadPool.this.poolName+"["+this.taskId+"] ";
            this.nextTask = t;
        }
        
        public Task getTask()
        {
            return this.nextTask;
        }
        
        public void run()
        {
            if (log.debug) log.debug(this.debugPrefix+"starting run...");

            Task t = this.nextTask;

            while (t != null)
            {
                try
                {	
                    if (log.debug) log.debug(this.debugPrefix+"running task: "+t);

                    // The thread name follows the running task, which is what cancelTask and
                    // getThread match against.
                    this.thread.setName(t.name);

                    // Cleared before the task runs, so only a later handover makes nextTask
                    // non-null again.
                    this.nextTask = null;
                    
                    this.thread.setPriority(t.priority);
                    this.thread.reset();
                    preRun(this.thread, t);
                    
                    // t.runnable itself calls runnableExecutor on the real runnable, so the real
                    // runnable passes through the executor from inside this call.
                    runnableExecutor.execute(t.runnable);

                    // Between tasks the thread runs at betweenTasksPriority; this step is skipped
                    // when the task throws.
                    thread.setPriority(betweenTasksPriority);

                    if (log.debug) log.debug(this.debugPrefix+"completed task: "+t);
                }
                catch (Exception e)
                {
                    // Exceptions from a task are logged and the worker moves on to the next task.
                    log.info(this.debugPrefix+"Error running task:"+t.name,  e);
                }
                catch (ThreadDeath td)
                {
                    // ThreadDeath, as raised by cancelTask's stop, removes this worker from the
                    // pool's count and list and ends the loop once postRun has run.
                    synchronized (ThreadPool.this.lock)
                    {
                        ThreadPool.this.workingThreads.remove(this);
                        ThreadPool.this.threadCount--;
                    }

                    break;
                }
                finally 
                {
                    // Runs for every task, including ones that threw or were stopped.
                    postRun(this.thread, t);
                    this.thread.runnable = null;
                    t = null;
                }

                // Null here means the worker expired, so the loop ends and the thread finishes.
                t = dequeue();
            }
            
            this.thread.reset();
            synchronized (ThreadPool.this.lock)
            {
                ThreadPool.this.workingThreads.remove(this);
            }

            if (log.debug) log.debug(this.debugPrefix+"leaving run...");
        }

        /**
         * Takes the next backlogged task, or waits as an idle thread until a task is
         * assigned; returns null when this thread expires.
         */
        Task dequeue()
        {
            // The backlog check and joining the waiting list happen in one lock hold, so a task
            // enqueued meanwhile is either in the backlog seen here or handed to this worker once
            // it is listed as waiting.
            synchronized (ThreadPool.this.lock)
            {        
                if (!ThreadPool.this.tasks.isEmpty())
                {
                    // The backlog is FIFO: the oldest task goes first.
                    Task t = ThreadPool.this.tasks.removeFirst();

                    if (log.debug) log.debug(this.debugPrefix+"removed task from backlog queue, (size="+ThreadPool.this.tasks.size()+")");

                    return t;
                }

                if (log.debug) log.debug(this.debugPrefix+"no backlogged tasks, adding self to waiting threads list...");

                ThreadPool.this.waitingThreads.add(this);
    
                ThreadPool.this.workingThreads.remove(this);
                if (log.debug) log.debug(this.debugPrefix+"waitingThreadCount="+ThreadPool.this.waitingThreads.size() +
                      " workingThreads "+
                      ThreadPool.this.workingThreads.size() +
                      " total thread count ="+ThreadPool.this.threadCount);
            }
            
            while (true)
            {
                if (log.debug) log.debug(this.debugPrefix+"waiting for task or timeout...");
			
                waitForTaskOrTimeout();

                // A task handed over by enqueueTask takes precedence over expiry.
                if (this.nextTask != null)
                {
                    if (log.debug) log.debug(this.debugPrefix+"received task..."+this.nextTask);

                    return this.nextTask;
                }

                // With threadTimeout 0 or less, wait() has no limit and the loop only goes round
                // again after an interrupt or spurious wakeup.
                if (ThreadPool.this.threadTimeout > 0L)
                {
                    if (log.debug) log.debug(this.debugPrefix+"timeout...");
                    
                    synchronized (ThreadPool.this.lock)
                    {
                        // With minThreads 8, a worker expires only when at least 9 workers are
                        // waiting, itself included.
                        if (ThreadPool.this.waitingThreads.size() > ThreadPool.this.minThreads)
                        {
                            // False means enqueueTask already took this worker and set a task; the
                            // next waitForTaskOrTimeout then returns at once and the loop returns
                            // that task.
                            if (ThreadPool.this.waitingThreads.remove(this))
                            {
                                ThreadPool.this.threadCount--;
                                
                                if (log.debug) log.debug(this.debugPrefix+"expiring thread, threadCount="+ThreadPool.this.threadCount);

                                return null;
                            }
	                        else
	                        {
                                if (log.debug) log.debug(this.debugPrefix+"aborting expire, task assigned...");
	                        }
	                    }
	                    else
	                    {
                            if (log.debug) log.debug(this.debugPrefix+"not expiring, maintaining minThreadCount level "+ThreadPool.this.minThreads);
                        }
                    }
                }
            }
        }

        /**
         * Holds the worker's monitor, which setNextTask also needs, so the null check and the wait
         * are atomic with respect to a handover.
         */
        private synchronized void waitForTaskOrTimeout()
        {
            if (this.nextTask != null)
                return;
                
            try
            {
                if (ThreadPool.this.threadTimeout > 0L)
                {
                    // While idle the thread is renamed, so cancelTask and getThread no longer
                    // match it by a task name.
                    this.thread.setName("Inactive ThreadPool Thread (expirationDate="+
                    	formatToSeconds(System.currentTimeMillis()+ThreadPool.this.threadTimeout) + ")");
                    this.wait(ThreadPool.this.threadTimeout);
                }
                else
                {
                    this.thread.setName("Inactive ThreadPool Thread (no expiration)");
                    this.wait();
                }
            }
            catch (InterruptedException e) 
            {}
        }

        public synchronized void setNextTask(Task t)
        {
            this.nextTask = t;
            this.notify();
        }
    }

    /**
     * Pairs a runnable with a name, a priority and an id from the shared counter.
     */
    public static class Task
    {
        int taskId;
        String name;
        Runnable runnable;
        int priority;
        /**
         * The caller's runnable without the wrapper, for code that needs the original object.
         */
        Runnable realRunnable;
        
        Task(String name, final Runnable r, int priority)
        {
            // Ids come from a shared counter under taskIdLock, so each Task gets a distinct one
            // until the int wraps.
            this.taskId = nextTaskId();
            this.name = name;
            // Wrapper that runs the caller's runnable through whichever runnableExecutor is set
            // when it runs.
            this.runnable = new Runnable()
            {
                public void run()
                {
                    runnableExecutor.execute(r);
                }
            };
            
            realRunnable = r;
            
            this.priority = priority;
        }
        
        public Runnable getRealRunnable()
        {
            return realRunnable;
        }

        public String toString()
        {
            return "<Task id="+taskId+" name='"+name+"'>";
        }


        /**
         * This enables execution outside of the ThreadPool.  However, 
         * this does not support killing.
         */
        public void execute(ThreadGroup tg)
        {
            new TrackingThread(tg, this).start();
        }
    }

    /**
     * Initialized after defaultThreadPoolPriority in textual order, so with the default 5 this is
     * 7.
     */
    protected static final int betweenTasksPriority = defaultThreadPoolPriority + 2;
    
    public class DefaultThreadFactory implements TPThreadFactory 
    {
        public TPThread newThread(ThreadGroup threadGroup, Runnable runnable)
        {
            return new TPThread(threadGroup, runnable);
        }
    }

    private static class MethodRunner implements Runnable
    {
        /**
         * Shared empty arrays for the no-argument case.
         */
        static Class noTypes[] = new Class[0];
        static Object noArgs[] = new Object[0];
        
        Method method;
        Object object;
        String methodName;
        Class parameterTypes[];
        Object values[];
        
        MethodRunner(Object object, String methodName )
        {
            this(object, methodName, noTypes, noArgs);
        }
        
        MethodRunner(Object object, String methodName, Class parameterTypes[], Object values[])
        {
            this.object = object;
            this.methodName = methodName;
            this.parameterTypes = parameterTypes;
            this.values=values;
        }

        /**
         * The method is already resolved, so methodName and parameterTypes stay null and are not
         * used.
         */
        MethodRunner( Method method, Object object,  Object values[] )
        {
            this.method = method;
            this.object = object;
            this.values=values;
        }
        
        public void run()
        {
            try
            {
                // Resolved once and cached; getMethod finds only public methods, including
                // inherited ones, matched by the exact parameter types.
                if (null == method)
                    method = object.getClass().getMethod(methodName, parameterTypes);
                method.invoke(object, values);
            }
            catch (Exception e)
            {
                // Failures, including exceptions from the invoked method wrapped in
                // InvocationTargetException, are printed and not rethrown, so the worker's error
                // log never sees them.
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Runs the runnable on the current thread, counting started and active
     * executions per task name when thread tracking is enabled.
     */
    public static void executeSynchronousAndTrack(final String string, final Runnable runnable)
    {
    	// With tracking off the runnable just runs, and no counters change.
    	if (!trackThreads)
    	{
    		runnable.run();
    		return;
    	}
    	
    	String s = null;
    	String s1 = null;
    	TaskExecutionCounter tec = null;
        
        // Counters and the map are updated under threadCountLock, but logging happens after the
        // lock is released.
        synchronized (threadCountLock)
        {
            threadsStarted++;
        	// Logs every tenth start overall: at threadsStarted 20 and threadsFinished 14 the
        	// message reads started=20, active=6.
        	if (threadsStarted % 10 == 0)
        	{
        		s = "all tasks: started="+threadsStarted +", active="+(threadsStarted-threadsFinished);
        	}
        	
        	tec = (TaskExecutionCounter) taskCountMap.get(string);
            // A new counter starts at startCount 1, so only repeat starts increment it here; the
            // per-name message logs at 10, 20 and so on.
            if (tec == null)
            {
            	tec =  new TaskExecutionCounter(string);
            	taskCountMap.put(string, tec);
            }
            else
            {
            	tec.startCount++;
            	if (tec.startCount % 10 == 0)
                {
            		s1 = tec.toString();
                }
            }
        }

        if (s != null)
        {
        	log.info(s);
        }
        
        if (s1 != null)
        {
        	log.info(s1);
        }
        
        // finishCount is raised even when the runnable throws, keeping active equal to started
        // minus finished.
        try
        {
        	runnable.run();
        }
        finally
        {
            synchronized (threadCountLock)
            {
                threadsFinished++;
                tec.finishCount++;
            }
        }
        
    }
    
    private static final class TrackingThread extends Thread
    {
        private final Task task;
        TrackingThread(ThreadGroup tg, Task task)
        {
            // The thread's target is the task's runnable, but run is overridden below, so
            // execution goes through executeSynchronousAndTrack; the task id is added to the name
            // only when debug logging is on.
            super(tg, task.runnable, log.debug ? task.name +" ["+task.taskId+"]" : task.name);
            this.task = task;
            setPriority(task.priority);
        }
        
        public void run()
        {
            // Tracking is keyed by task name, so tasks with the same name share one counter.
            executeSynchronousAndTrack(this.task.name, this.task.runnable);
        }

    }
    
    private static final class TaskExecutionCounter {
    	final String taskName;
    	int startCount = 1;
    	int finishCount = 0;
    	
    	TaskExecutionCounter(String taskName) {
    		this.taskName = taskName;
    	}
    	
    	public String toString() {
            return taskName +": started="+startCount+", active="+(startCount-finishCount);
    	}
    }
    
    private static final HashMap taskCountMap = new HashMap();
    
    private static final Object threadCountLock = new Object();
    private static int threadsStarted = 0;
    private static int threadsFinished = 0;
    
    protected String poolName;
    /**
     * Overwritten in every constructor, since all of them reach the five-argument one.
     */
    private boolean threadPooled = threadPooledByDefault;
    protected int minThreads = defaultMinThreadsSize;
    /**
     * -1 means no limit.
     */
    protected int maxThreads;
    /**
     * Milliseconds; zero or less makes idle workers wait without expiring.
     */
    protected long threadTimeout;
    TPThreadFactory threadFactory;
    protected ThreadGroup threadGroup;
    /**
     * Live pool threads, idle or working.
     */
    protected int threadCount;
    /**
     * Backlog of tasks waiting for a thread once maxThreads is reached; this class touches it only
     * under lock.
     */
    protected LinkedList<Task> tasks = new LinkedList<Task>();
    /**
     * Idle workers, appended when they go idle and taken from the end by enqueueTask.
     */
    protected LinkedList<Worker> waitingThreads = new LinkedList<Worker>();
    protected LinkedList<Worker> workingThreads = new LinkedList<Worker>();
    /**
     * Guards threadCount and the three lists.
     */
    protected Object lock = new Object();
    
    /**
     * Task identifier counter
     */
    protected static int nextTaskId = 0;
    
    /**
     * Object used to synchronize access to the task identifier counter
     */
    protected static final Object taskIdLock = new Object();
    
    /**
     * @return Next task ID
     */
    protected static int nextTaskId() {
        synchronized (taskIdLock) { return nextTaskId++; }
    }
        
    /**
     * @param millis
     */
    protected static String format(long millis) {
        return msTimeFormat.format(new Date(millis)); 
    }
    
    /**
     * Formats the time to seconds, reusing the last result within the same second.
     * 
     * @param millis
     */
    protected static String formatToSeconds(long millis) {
    	// Synchronizes on the formatter because SimpleDateFormat is not thread-safe, and the same
    	// monitor guards the cache fields.
    	synchronized (secTimeFormat) {
        	// Reuses the cached string until 1000 ms past the last refresh: a refresh at
        	// 10:00:00.900 followed by a call at 10:00:01.500 still returns "10:00:00".
        	if (millis-lastSecondTime >= 1000) {
        		lastSecondTime = millis;
        		lastSecondString = secTimeFormat.format(new Date(millis)); 
        	}
        	return lastSecondString;
    	}
    }
    
    public TPThread getThread(String name)
    {
        synchronized (this.lock)
        {
            // A backlogged task with this name has no thread yet, so the search stops with null.
            for (Iterator iterator = this.tasks.iterator(); iterator.hasNext();)
            {
                Task task = (Task)iterator.next();
                if (name.equals(task.name))
                    return null;
            }
            for (Iterator iterator = this.workingThreads.iterator(); iterator.hasNext();)
            {
                Worker thread = (Worker)iterator.next();
                if (name.equals(thread.thread.getName()))
                    return thread.thread;
                // nextTask is non-null only between handover and the start of the task, so this
                // catches a task assigned but not yet running.
                Task task = thread.getTask();
                if (task != null && name.equals(task.name))
                    return thread.thread;
            }
        }
        return null;
    }
    
    public boolean isScheduled(String name)
    {
        synchronized (this.lock)
        {
            // Only the backlog counts; running tasks are not reported as scheduled.
            for (Iterator iterator = this.tasks.iterator(); iterator.hasNext();)
            {
                Task task = (Task)iterator.next();
                if (name.equals(task.name))
                    return true;
            }
        }
        return false;
    }
    
    
    /**
     * Removes backlogged tasks with the given name and interrupts (or stops) the
     * working threads running under that name.
     * 
     * @param name
     * @return -1 if nothing matched, 0 if only backlogged tasks were removed,
     * otherwise the kill attempt count of the last matching thread
     */
    public int cancelTask(String name, boolean safe)
    {
        synchronized (this.lock)
        {
        	int killAttemptCount = -1;
            for (Iterator iterator = this.tasks.iterator(); iterator.hasNext();)
            {
                Task task = (Task)iterator.next();
           
                if (name.equals(task.name))
                {
                	iterator.remove();
                	killAttemptCount = 0;
                }
            }
            
            // Matches by current thread name, which a worker takes from its task when it starts
            // running it; idle workers carry an inactive name instead.
            for (Iterator iterator = this.workingThreads.iterator(); iterator.hasNext();)
            {
                Worker thread = (Worker)iterator.next();
                if (name.equals(thread.thread.getName()))
                {
                	if (safe) {
                		thread.thread.interrupt();
                	} else {
                		thread.thread.stop();
                	}
                	killAttemptCount = ++thread.thread.killAttemptCount;
                }
            }
            return killAttemptCount;
        }
    }
    
    private static String computeCaller()
    {
        // A new Throwable captures the current stack, with this method as frame 0.
        Throwable t = new Throwable();
        StackTraceElement[] stack = t.getStackTrace();
        
        for (int i = 0 ; i < stack.length; i++)
        {
            StackTraceElement element = stack[i];
            String className = element.getClassName();
            
            // The first frame outside com.velvalin.core.util and its subpackages gives the name,
            // so ThreadPool's own frames, execute included, are skipped.
            if (!className.startsWith("com.velvalin.core.util"))
            {
                return className + "." + element.getMethodName();
            }
        }
        if (log.debug) log.debug("Could not compute caller to ThreadPool from Throwable: ", t);
        // Fallback when every frame lies inside the package.
        return "ThreadPool:UnknownCaller";
    }

}
