/*
 * Checks that an AsynchronousReply passes from an agent's implementation to the caller. The caller
 * gets its own reply object, which follows the implementation's reply: waiters and listeners on it
 * are woken when the implementation completes. A method that returns no reply still gives the
 * caller a reply that completes with a null value.
 */
package com.velvalin.denali.agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class AsynchronousReplyTest {
  /**
   * A one-method interface, so that a lambda can serve as the agent's implementation.
   */
  public interface Fetcher {
    AsynchronousReply fetch();
  }

  private static LocalAgentContainer container;

  @BeforeClass
  public static void startAgentHost() throws Exception {
    // The container is started once for the class, and start returns the already installed
    // container if another test class ran first.
    container = AgentBootstrap.start(new String[0]);
  }

  @Test
  public void actualReplyWakesTheCallersWaiterAndListeners() throws Exception {
    AsynchronousReply actual = new AsynchronousReply(false);
    Fetcher fetcher = (Fetcher) container.newAgent(Fetcher.class, (Fetcher) () -> actual);
    // The call returns while the implementation's reply is still pending, so the caller's reply is
    // pending too.
    AsynchronousReply reply = fetcher.fetch();
    assertTrue(reply.isPending());
    CountDownLatch listened = new CountDownLatch(1);
    reply.addAsynchronousReplyListener(ev -> listened.countDown());
    CountDownLatch waited = new CountDownLatch(1);
    Thread waiter = new Thread(() -> {
      // The 5000 limit keeps the thread from waiting forever if completion never reaches the
      // caller's reply.
      reply.waitForReply(5000);
      waited.countDown();
    });
    waiter.start();

    // Completing the implementation's reply is what must reach the caller's reply, its waiter and
    // its listener.
    actual.methodCompleted("hello");
    assertTrue(waited.await(5, TimeUnit.SECONDS));
    assertTrue(listened.await(5, TimeUnit.SECONDS));
    assertEquals(AsynchronousReply.METHOD_RETURNED, reply.getState());
    assertEquals("hello", reply.getReturnValue());
  }

  @Test
  public void methodReturningNoReplyCompletesTheOriginal() throws Exception {
    // The implementation returns null instead of a reply.
    Fetcher fetcher = (Fetcher) container.newAgent(Fetcher.class, (Fetcher) () -> null);
    AsynchronousReply reply = fetcher.fetch();
    CountDownLatch listened = new CountDownLatch(1);
    // The listener is added after the call returned and must still hear the completion within the
    // wait below.
    reply.addAsynchronousReplyListener(ev -> listened.countDown());
    assertTrue(listened.await(5, TimeUnit.SECONDS));
    assertEquals(AsynchronousReply.METHOD_RETURNED, reply.getState());
    // A method that gave no reply completes with a null return value.
    assertNull(reply.getReturnValue());
  }
}
