/*
 * Gives UDP sockets blocking-style reads with timeouts on top of non-blocking DatagramChannels.
 * Opening a channel queues it for the shared selector thread, which registers it and hands back a
 * KeyHandler while the opening thread waits. When the selector reports a channel readable, that
 * thread sets the key's interest set to zero and signals the KeyHandler, waking a reader blocked
 * in read or receive. After consuming data the reader queues the handler so the selector thread
 * can restore OP_READ interest. Static counters are updated along the way and are logged and
 * zeroed by a separate tracer thread.
 */
package com.velvalin.snmp;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.SystemUtilities;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 *
 * <p>Non-blocking wrapper for java.nio.channels.DatagramChannel.  This class
 * allows read and receive operations with timeouts.</p>
 *
 * <p>All channels are registered with a single shared selector, served by
 * one daemon thread, which signals each channel's key when data is
 * available.</p>
 *
 * <p>After a high number of select loops on some platforms the existing
 * selector is replaced by a fresh one carrying over all registrations.</p>
 *
 *
 */
public class NonBlockingDatagramChannel
{
  private static final CoreLogger log =
      CoreLogger.getLog(NonBlockingDatagramChannel.class);
  
  /**
   * Pause in milliseconds between tracer passes, read once at class load; Integer.getInteger falls
   * back to 30000 when the property is absent or not a valid integer.
   */
  private static int traceInterval =
    Integer.getInteger("com.velvalin."
                       + "snmp.NonBlockingDatagramChannel.traceInterval",
                       30000).intValue();
  /**
   * Select-loop threshold for selector replacement. Because the tracer zeroes nSelectLoops every
   * traceInterval, with the defaults the threshold is only crossed by more than 500000 loops
   * within one 30000 ms window, that is more than about 16,667 loops per second.
   */
  private static int highSelectCount =
    Integer.getInteger("com.velvalin."
                       + "snmp.NonBlockingDatagramChannel.highSelectCount",
                       500000).intValue();
  /**
   * Per-interval statistics. The tracer zeroes these after each pass, while nTotalOps, nTotalOpens
   * and nTotalOpen are never reset.
   */
  private static int nSelectedLoops = 0;
  private static int nSelectLoops = 0;
  private static int nSelectedKeys = 0;
  private static int nZeroByteReads = 0;
  private static int nWakeups = 0;
  private static int nTotalOps = 0;
  private static int nTotalOpens = 0;
  /**
   * Number of channels currently open: incremented in register and decremented in close.
   */
  private static int nTotalOpen = 0;
  private static int nReads = 0;
  private static int nReceives = 0;
  private static int nWrites = 0;
  private static int nSends = 0;


  // ================================================
  // === TRACING ====================================
  // ================================================
  private static class Tracer extends Thread
  {
    /**
     * Loops forever: pauses traceInterval ms, logs the counters only when debug logging is on,
     * then zeroes the per-interval counters whether or not they were logged. An interrupt is
     * swallowed and the loop continues, so interrupting this thread does not stop it.
     */
    @Override
    public void run()
    {
      while (true)
      {
        try
        {
          synchronized (this)
          {
            // wait is used as a timed pause; it must be called while holding the object's monitor,
            // hence the synchronized block.
            wait(traceInterval);
          }

          if (log.debug)
          {
            log.debug("nSelectLoops: "
                      + nSelectLoops
                      + "; nSelectedLoops: "
                      + nSelectedLoops
                      + "; nSelectedKeys: "
                      + nSelectedKeys
                      + "; nWakeups: "
                      + nWakeups);

            log.debug("nTotalOps: "
                      + nTotalOps
                      + "; nTotalOpens: "
                      + nTotalOpens
                      + "; nTotalOpen: "
                      + nTotalOpen);

            log.debug("nReads: "
                      + nReads
                      + "; nZeroByteReads: "
                      + nZeroByteReads
                      + "; nReceives: "
                      + nReceives
                      + "; nWrites: "
                      + nWrites
                      + "; nSends: "
                      + nSends);
          }

          // Zeroing nSelectLoops here also restarts the count that the selector thread compares
          // against highSelectCount.
          nSelectLoops = 0;
          nSelectedLoops = 0;
          nReads = 0;
          nZeroByteReads = 0;
          nReceives = 0;
          nWakeups = 0;
          nSends = 0;
          nWrites = 0;
          nSelectedKeys = 0;
        }
        catch (InterruptedException ex)
        {
        }
      }
    }
  }

  private static Tracer tracer;

  /**
   * Creates and starts the tracer on first use. In this class it is called only from the selector
   * thread, so the new thread inherits that thread's daemon status.
   */
  private static Tracer getTracer()
  {
    if (tracer == null)
    {
      tracer = new Tracer();
      tracer.start();
    }

    return tracer;
  }

  // ================================================
  // === SELECTOR ===================================
  // ================================================
  private static class SelectorHandler
  {
    /**
     * Entries waiting to be registered by the selector thread; its own monitor guards it, and the
     * selector thread drains it on every loop pass.
     */
    final private static LinkedList addChannels = new LinkedList();
    /**
     * Handlers whose readers have finished, waiting for the selector thread to restore OP_READ
     * interest.
     */
    final private static LinkedList returnedKeys = new LinkedList();
    /**
     * The single shared selector. It is created under selectorLock, and the selector thread later
     * replaces it during rotation.
     */
    private static Selector selector;

    /**
     * Bridges one SelectionKey to the thread waiting on it. isSelected is guarded by this object's
     * monitor and cycles: the selector thread sets it in selectKey, a reader sees it in select,
     * and reset clears it.
     */
    private static class KeyHandler implements Key
    {
      private SelectionKey key;
      private boolean isSelected;

      /**
       * The handler is attached to its own key so the selector loop can get from a ready
       * SelectionKey back to this handler.
       */
      private KeyHandler(SelectableChannel channel, Selector selector)
          throws ClosedChannelException
      {
        key = channel.register(selector, SelectionKey.OP_READ, this);
      }

      public static KeyHandler register(SelectableChannel channel, Selector selector)
        throws ClosedChannelException
      {
        return new KeyHandler(channel, selector);
      }

      /**
       * Used during selector rotation to point the handler at its key in the new selector.
       */
      public void setKey(SelectionKey key)
      {
        this.key = key;
      }

      /**
       * Cancelling the key takes effect at the selector's next select, so the selector is woken;
       * clearing the flag and notifying makes a reader blocked in select return false.
       */
      public void cancel()
      {
        key.cancel();
        key.selector().
          wakeup();
        nWakeups++;
        synchronized (this)
        {
          isSelected = false;
          notify();
        }
      }

      public SelectableChannel channel()
      {
        return key.channel();
      }

      /**
       * Runs on the selector thread. A CancelledKeyException means the channel was closed after
       * being queued, so it is ignored.
       */
      public void resetKey()
      {
        try
        {
          key.interestOps(SelectionKey.OP_READ);
        }
        catch (CancelledKeyException ex)
        {

        }
      }

      /**
       * Runs on the selector thread. Setting the interest set to zero stops the selector from
       * reporting the same unread data again, which would otherwise make select return immediately
       * on every pass until a reader consumes it.
       */
      public void selectKey()
      {
        try
        {
          key.interestOps(0);
        }
        catch (CancelledKeyException ex)
        {
          return;
        }

        synchronized (this)
        {
          // Only the false-to-true transition notifies. notify wakes only one waiting thread, so
          // one reader per channel is assumed.
          if (!isSelected)
          {
            isSelected = true;
            notify();
          }
        }
      }

      /**
       * With a positive timeout, waits up to that many ms; a negative timeout waits without limit;
       * zero does not wait and just reports the current flag. No wait happens if the flag is
       * already set.
       */
      public synchronized boolean select(long timeout)
      {
        if (!isSelected)
        {
          if (timeout > 0)
          {
            try
            {
              wait(timeout);
            }
            catch (InterruptedException ex)
            {
            }
          }
          else if (timeout < 0)
          {
            try
            {
              wait();
            }
            catch (InterruptedException ex)
            {
            }
          }
        }

        // Returns false after a timeout, a swallowed interrupt, a spurious wakeup, or a wakeup
        // from cancel.
        return isSelected;
      }

      /**
       * The flag is cleared before the handler is queued for OP_READ restore. If it were cleared
       * afterwards, a new selection made in between could be wiped out, and a waiting datagram
       * would go unsignalled.
       */
      public void reset()
      {
        synchronized (this)
        {
          isSelected = false;
        }

        synchronized (returnedKeys)
        {
          returnedKeys.
            add(this);
        }

        // Forces the selector thread out of select() so it processes returnedKeys now, instead of
        // leaving the interest set at zero until some other wakeup.
        key.selector().
          wakeup();
        nWakeups++;
      }
    }

    /**
     * Handoff record between a thread calling register and the selector thread; exactly one of key
     * or exception is filled in.
     */
    private static class Entry
    {
      public final SelectableChannel channel;
      public Key key;
      public Throwable exception;

      public Entry(SelectableChannel channel)
      {
        this.channel = channel;
      }
    }

    /**
     * Per-thread marker so each thread takes selectorLock only on its first call; later calls read
     * the selector field directly.
     */
    final private static ThreadLocal selectorFlag =
      new ThreadLocal();
    final private static Object selectorLock = new Object();
    private static Thread selectorThread;

    /**
     * On the first call from any thread, opens the selector and starts the daemon selector thread.
     */
    private static Selector getSelector() throws IOException
    {
      if (selectorFlag.get() != Boolean.TRUE)
      {
        synchronized (selectorLock)
        {
          if (selector == null)
          {
            selector = Selector.open();

            selectorThread = new Thread
              (new Runnable()
              {
                public void run()
                {
                  // Each pass registers queued channels, restores OP_READ on returned keys,
                  // selects, signals ready handlers, and may rotate the selector. Registration
                  // happens here because SelectableChannel.register blocks while another thread is
                  // inside select on the same selector.
                  while (true)
                  {
                    try
                    {
                      // -- add any channels to the selector
                      synchronized (addChannels)
                      {
                        if (!addChannels.
                             isEmpty())
                        {
                          Iterator iter = addChannels.
                            iterator();
                          while (iter.hasNext())
                          {
                            Entry entry = (Entry) (iter.next());
                            // The monitor is held so that notify is legal and the waiting register
                            // call sees key or exception once it wakes.
                            synchronized (entry)
                            {
                              try
                              {
                                entry.key = KeyHandler.register(entry.channel,
                                  selector);
                              }
                              catch (Throwable ex)
                              {
                                // Any failure, including an Error, is handed to the waiting caller
                                // instead of ending this loop.
                                entry.exception = ex;
                              }
                              entry.notify();
                            }
                          }
                          addChannels.
                            clear();
                        }
                      }

                      // -- reset any channels that their processing
                      // -- is complete
                      synchronized (returnedKeys)
                      {
                        if (!returnedKeys.
                             isEmpty())
                        {
                          Iterator iter = returnedKeys.
                            iterator();
                          while (iter.hasNext())
                          {
                            KeyHandler key = (KeyHandler) iter.next();
                            key.resetKey();
                          }
                          returnedKeys.
                            clear();
                        }
                      }

                      // -- see if any channels are active
                      if (selector.select() != 0)
                      {
                        Set selectedKeys = selector.selectedKeys();
                        synchronized (selectedKeys)
                        {
                          Iterator iter = selectedKeys.
                            iterator();
                          while (iter.hasNext())
                          {
                            SelectionKey key = (SelectionKey) iter.next();
                            KeyHandler value = (KeyHandler) key.attachment();
                            value.selectKey();
                          }
                          nSelectedKeys += selectedKeys.
                            size();
                          // The selector never removes keys from its selected set itself; without
                          // clear, handled keys would be processed again on later passes.
                          selectedKeys.
                            clear();
                        }
                        nSelectedLoops++;
                      }
                      nSelectLoops++;

                      // Replacement runs only when the count exceeds the threshold and
                      // SystemUtilities.getPlatformType() returns 3.
                      if (nSelectLoops > highSelectCount && SystemUtilities.getPlatformType() == 3)
                      {
                        // -- when the number of select loops crosses the
                        // -- high select count a new Selector is created
                        // -- and all registrations are moved to it.

                        Selector newSelector = Selector.open();
                        // Each registration is copied with its channel, current interest set and
                        // handler. A handler that has been handed to a reader keeps interest 0
                        // until its reset.
                        Iterator iter = selector.
                          keys().
                          iterator();
                        while (iter.hasNext())
                        {
                          try
                          {
                            // interestOps on a cancelled key throws CancelledKeyException; the
                            // outer catch then skips that key.
                            SelectionKey oldKey = (SelectionKey)iter.next();
                            SelectableChannel channel = oldKey.channel();
                            KeyHandler value = (KeyHandler) oldKey.attachment();
                            int interestOps = oldKey.interestOps();
                            try
                            {
                              SelectionKey newKey = channel.register(newSelector, interestOps, value);
                              value.setKey(newKey);
                            }
                            catch (ClosedChannelException ex2)
                            {
                              if (log.debug)
                              {
                                log.warning(ex2);
                              }
                            }
                          }
                          catch (CancelledKeyException ex1)
                          {
                            if (log.debug)
                            {
                              log.warning(ex1);
                            }
                          }
                        }
                        // The field is swapped before the old selector is closed; closing it
                        // invalidates every key it still holds.
                        Selector oldSelector = selector;
                        selector = newSelector;
                        try
                        {
                            oldSelector.close();
                        }
                        catch (IOException ex1)
                        {
                            if (log.debug)
                            {
                                log.warning(ex1);
                            }
                        }
                        if (log.debug)
                        {
                          log.debug("replaced selector");
                        }
                        nSelectLoops = 0;
                      }
                      // The tracer starts on the first pass of this loop.
                      if (tracer == null)
                      {
                        tracer = getTracer();
                      }
                    }
                    catch (IOException ex2)
                    {
                      ex2.printStackTrace();
                    }
                  }
                }
              }
              , "NonBlockingDatagramChannelSelectorThread");
            // As a daemon, this thread does not keep the JVM running.
            selectorThread.setDaemon(true);
            selectorThread.start();
          }
          selectorFlag.set(Boolean.TRUE);
        }
      }
      return selector;
    }

    public interface Key
    {
      public void cancel();

      public SelectableChannel channel();

      public boolean select(long timeout);

      public void reset();
    }

    /**
     * Queues the channel, wakes the selector thread, then blocks until that thread registers it or
     * records a failure.
     */
    public static Key register(SelectableChannel channel)
        throws IOException
    {
      Entry entry = new Entry(channel);

      synchronized (addChannels)
      {
        addChannels.
          add(entry);
      }

      // The entry is queued before the wakeup, so the pass triggered by the wakeup will find it.
      Selector selector = getSelector();
      selector.wakeup();
      nWakeups++;

      nTotalOpens++;
      nTotalOpen++;

      synchronized (entry)
      {
        // Loops because wait can return spuriously; it exits only once the selector thread has set
        // key or exception.
        while (entry.key == null && entry.exception == null)
        {
          try
          {
            entry.wait();
          }
          catch (InterruptedException ex)
          {
            throw (InterruptedIOException)
              new InterruptedIOException(ex.getMessage()).initCause(ex);
          }
        }
      }

      if (entry.exception != null)
      {
        // A registration failure is rethrown as InterruptedIOException, with the original
        // Throwable as its cause.
        throw (InterruptedIOException)
          new InterruptedIOException(entry.exception.getMessage()).
          initCause(entry.exception);
      }

      return entry.key;
    }
  }

  // ================================================
  // === DATAGRAM ===================================
  // ================================================
  private final DatagramChannel channel;
  private final SelectorHandler.Key key;
  /**
   * Makes close idempotent.
   */
  private boolean closed;

  public static NonBlockingDatagramChannel open()
      throws IOException
  {
    return new NonBlockingDatagramChannel();
  }

  private NonBlockingDatagramChannel()
      throws IOException
  {
    // configureBlocking returns SelectableChannel, hence the cast. Non-blocking mode is required
    // before a channel can be registered with a selector.
    channel = (DatagramChannel) DatagramChannel.open().configureBlocking(false);
    key = SelectorHandler.register(channel);
  }

  public int getLocalPort()
  {
    return channel.socket().getLocalPort();
  }

  /**
   * Cancels the key before closing the channel; cancel also wakes any reader blocked in select,
   * which then returns false.
   */
  public void close()
    throws IOException
  {
    if (!closed)
    {
      nTotalOpen--;
      key.cancel();
      channel.close();
      closed = true;
    }
  }

  /**
   * Closes a channel that was never closed explicitly; the closed flag prevents a second close.
   */
  protected void finalize()
      throws Throwable
  {
    close();
    super.finalize();
  }

  /**
   * Runs the connect inside doPrivileged, so a security manager checks only this code's
   * permissions, not its callers'. run declares only IOException, so the cause of a
   * PrivilegedActionException is always an IOException, which is what makes the cast below hold.
   */
  public void connect(final SocketAddress address)
      throws IOException
  {
    try
    {
      AccessController.doPrivileged(new PrivilegedExceptionAction<Void>()
      {
        public Void run()
          throws IOException
        {
          channel.connect(address);
          return null;
        }
      });
    }
    catch (PrivilegedActionException e)
    {
      IOException ioe = (IOException)e.getCause();
      throw ioe;
    }
  }

  /**
   * Same privileged wrapping and unwrapping as connect.
   */
  public void disconnect()
      throws IOException
  {
    try
    {
      AccessController.doPrivileged(new PrivilegedExceptionAction<Void>()
      {
        public Void run()
          throws IOException
        {
          channel.disconnect();
          return null;
        }
      });
    }
    catch (PrivilegedActionException e)
    {
      IOException ioe = (IOException)e.getCause();
      throw ioe;
    }
  }

  public boolean isConnected()
  {
    return channel.isConnected();
  }

  /**
   * Requires a connected channel and a non-empty buffer. A datagram is sent whole or not at all:
   * with 10 bytes remaining and no socket buffer space, write returns 0 and this throws.
   */
  public void write(ByteBuffer buffer)
      throws IOException
  {
    int remaining = buffer.remaining();
    if (remaining == 0)
    {
      throw new IOException("no data in buffer");
    }
    int sent = channel.write(buffer);
    if (sent != remaining)
    {
      throw new IOException("failed to send " + remaining + " bytes");
    }
    nWrites++;
    nTotalOps++;
  }

  /**
   * The wrapped buffer shares the array, with position ofs and limit ofs + len.
   */
  public void write(byte[] bytes, int ofs, int len)
      throws IOException
  {
    ByteBuffer buffer = ByteBuffer.wrap(bytes, ofs, len);
    write(buffer);
  }

  /**
   * Sends to an explicit address; the byte count returned by channel.send is discarded, so only
   * exceptions from the channel reach the caller.
   */
  public void send(ByteBuffer buffer, SocketAddress address)
      throws IOException
  {
    channel.send(buffer, address);
    nTotalOps++;
    nSends++;
  }

  public void send(byte[] bytes, int ofs, int len, SocketAddress address)
      throws IOException
  {
    ByteBuffer buffer = ByteBuffer.wrap(bytes, ofs, len);

    send(buffer, address);
  }

  /**
   * Waits for the selector to signal data, then reads from the connected channel; a result of 0
   * covers both a timeout and a zero-byte read.
   */
  public int read(long timeout, ByteBuffer buffer)
      throws IOException
  {
    nTotalOps++;
    if (key.select(timeout))
    {
      int read = channel.read(buffer);
      // Called on every signalled path, so the channel is re-armed for the next datagram.
      key.reset();

      if (log.debug)
      {
        // These two counters advance only while debug logging is on.
        nReads++;
        if (read == 0)
        {
          nZeroByteReads++;
        }
      }
      return read;
    }

    return 0;
  }

  public int read(long timeout, byte[] bytes, int ofs, int len)
      throws IOException
  {
    ByteBuffer buffer = ByteBuffer.wrap(bytes, ofs, len);

    return read(timeout, buffer);
  }

  /**
   * Like read, but for an unconnected channel; returns the sender's address, or null on timeout.
   */
  public SocketAddress receive(long timeout, ByteBuffer buffer)
      throws IOException
  {
    nTotalOps++;
    if (key.select(timeout))
    {
      // In non-blocking mode receive returns null when no datagram is waiting, and that null is
      // returned as is.
      SocketAddress address = channel.receive(buffer);
      key.reset();
      nReceives++;
      return address;
    }

    return null;
  }

  public SocketAddress receive(long timeout, byte[] bytes, int ofs, int len)
      throws IOException
  {
    ByteBuffer buffer = ByteBuffer.wrap(bytes, ofs, len);

    return receive(timeout, buffer);
  }

  ///////////////////////////////////////////
  // -- test code
  public static void main(String[] args)
  {
    try
    {
      // Arguments are the target host, port and receive timeout in ms. It sends an empty datagram,
      // pauses one second, and then receives into the same zero-capacity buffer.
      InetAddress address = InetAddress.getByName(args[0]);
      int port = Integer.parseInt(args[1]);
      InetSocketAddress destination = new InetSocketAddress(address, port);
      long timeout = Long.parseLong(args[2]);

      ByteBuffer outbuf = ByteBuffer.allocate(0);

      NonBlockingDatagramChannel channel = NonBlockingDatagramChannel.open();

      System.out.println("starting...");
      channel.connect(destination);
      channel.send(outbuf, destination);
      Thread.sleep(1000);
      channel.receive(timeout, outbuf);
      System.out.println("done.");

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }
}
