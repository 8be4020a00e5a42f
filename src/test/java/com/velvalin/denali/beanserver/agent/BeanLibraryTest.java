/*
 * Tests BeanLibrary loading against the bean server. The tree "/tree" holds beans at three depths,
 * written before any library exists. The Library subclass records the entry name of each bean
 * handed to beanAdded. Loading a path takes in every bean set below it, either at once or in the
 * background with waitForBeans, and reload hands its recursive flag to the server.
 */
package com.velvalin.denali.beanserver.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvalin.denali.classification.ClassifiedValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class BeanLibraryTest {

  @BeforeClass
  public static void startBeanServer() throws Exception {
    BeanServer.start();
    BeanServer.writeFile("tree", "top", new ClassifiedValue("t", "top"));
    BeanServer.writeFile("tree/left", "l", new ClassifiedValue("t", "l"));
    BeanServer.writeFile("tree/right/down", "d", new ClassifiedValue("t", "d"));
  }

  @AfterClass
  public static void stopBeanServer() {
    BeanServer.stop();
  }

  /** Keeps the beans it is told of, as entry names. */
  static class Library extends BeanLibrary {
    final List<String> beans = new ArrayList<String>();

    Library(String path) {
      super(new BeanPath(path));
    }

    /**
     * beanAdded and beans share the lock, so the test never reads the list while a load is
     * appending to it.
     */
    protected synchronized void beanAdded(Object bean) {
      beans.add(((ClassifiedValue) bean).getEntryName());
    }

    synchronized String beans() {
      return beans.toString();
    }
  }

  @Test
  public void loadsEveryBeanSetOfTheTree() {
    Library library = new Library("/tree");
    library.loadSynchronous();
    assertTrue(library.isLoaded());
    // The parent set's bean comes first, then left, then the deeper right/down.
    assertEquals("[top, l, d]", library.beans());

    Library later = new Library("/tree/right");
    later.load(false);
    // The timed wait must report true once loading ends. The untimed call after it must then not
    // block.
    assertTrue(later.waitForBeans(10000));
    later.waitForBeans();
    assertEquals("[d]", later.beans());
  }

  @Test
  public void reloadAsksTheServerForTheWholeTreeOnlyWhenRecursive() throws Exception {
    BeanServer.writeFile("reload", "top", new ClassifiedValue("t", "top"));
    BeanServer.writeFile("reload/left", "l", new ClassifiedValue("t", "l"));
    Library library = new Library("/reload");
    library.loadSynchronous();
    BeanServer.writeFile("reload", "top", new ClassifiedValue("t", "top2"));
    BeanServer.writeFile("reload/left", "l", new ClassifiedValue("t", "l2"));

    // recursive is passed on as the server's recursive flag (was read as overrideOnly)
    library.reloadSynchronous(false);
    // A non-recursive reload re-reads only /reload, so only top2 is added; the old entries stay
    // because beanAdded only appends.
    assertEquals("[top, l, top2]", library.beans());
    library.reloadSynchronous(true);
    // The recursive reload also reads /reload/left and adds l2. The unchanged top2 is not reported
    // again.
    assertEquals("[top, l, top2, l2]", library.beans());
  }
}
