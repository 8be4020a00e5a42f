/*
 * Tests BeanLibraryModel against a bean server started in this JVM once per class, with bean files
 * written straight into its folder. A model for a path mirrors the beans of that bean set and its
 * sub-sets and finds names without regard to case. Its add, update and remove calls change the
 * files on disk and come back to listeners as bean set events, which Recorder renders as text.
 * Also covered are the static library listener, dependency checkers and BeanPath's root handling.
 */
package com.velvalin.denali.beanserver.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvalin.denali.beanserver.XmlToBeanCreator;
import com.velvalin.denali.beanserver.beans.XmlBean;
import com.velvalin.denali.classification.ClassifiedValue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class BeanLibraryModelTest {
  /**
   * Passed as the acting user to every write made through a model.
   */
  private static BeanServerUserData user;

  @BeforeClass
  public static void startBeanServer() throws Exception {
    BeanServer.start();
    user = new BeanServerUserData("tester");
  }

  @AfterClass
  public static void stopBeanServer() {
    BeanServer.stop();
  }

  @Test
  public void modelMirrorsTheBeanSetAndItsWritesComeBackAsEvents() throws Exception {
    BeanPath path = new BeanPath("/zones");
    // The files exist before any model is made, so the model must find them when it loads,
    // including those in the nested set "zones/inner".
    BeanServer.writeFile("zones", "east", new ClassifiedValue("zone", "east"));
    BeanServer.writeFile("zones/inner", "deep", new ClassifiedValue("zone", "deep"));

    BeanLibraryModel model = BeanLibraryModel.getLibrary(path);
    // A second request for the same path returns the same model.
    assertSame(model, BeanLibraryModel.getLibrary(path, false));
    assertEquals(new ClassifiedValue("zone", "east"), model.getBean("east"));
    // "DEEP" finds the bean stored as "deep", and a bean of a sub-set is reachable from the
    // parent's model.
    assertEquals(new ClassifiedValue("zone", "deep"), model.getBean("DEEP"));
    assertEquals(new BeanPath("/zones/inner"), model.getBeanSetPathForBean("deep"));

    BeanServer.Recorder recorder = new BeanServer.Recorder();
    // The listener is added before the writes, so each write's event is the next one in its queue.
    model.addListener(recorder);
    model.addBean("west", new ClassifiedValue("zone", "west"), user);
    assertEquals("added /zones west", recorder.next());
    assertEquals(new ClassifiedValue("zone", "west"), model.getBean("west"));
    assertTrue(new File(BeanServer.folder, "zones/west.xml").isFile());
    try {
      // "West" differs from "west" only in case, so the add must fail with BeanServerException.
      model.addBean("West", new ClassifiedValue("zone", "West"), user);
      fail("bean names ignore case");
    } catch (BeanServerException expected) {
    }

    // The update lands in the bean's own sub-set, which is why the event path is /zones/inner and
    // the file under zones/inner is rewritten.
    model.updateBean("deep", new ClassifiedValue("zone", "deeper"), user);
    assertEquals("updated /zones/inner deep", recorder.next());
    assertEquals(new ClassifiedValue("zone", "deeper"),
        new XmlToBeanCreator().createBeanFromXml(new File(BeanServer.folder, "zones/inner/deep.xml")));

    model.removeBean("east", user);
    assertEquals("removed /zones east", recorder.next());
    assertFalse(model.containsBean("east"));
    // Only deep and west remain: east was removed, and the failed add of West left nothing behind.
    assertEquals("[deep, west]", java.util.Arrays.toString(model.getBeanNames()));
  }

  @Test
  public void libraryIsMadeOnlyForAnExistingBeanSet() throws Exception {
    // A queue lets the test wait, with a timeout, for an event that may arrive after the call
    // returns.
    BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
    BeanLibraryModel.addListener(new BeanLibraryModelListener() {
      public void subscriptionAccepted(BeanLibraryModelEvent event) {
      }

      public void libraryAdded(BeanLibraryModelEvent event) {
        heard.add(event.getType() + " " + event.getLibraries()[0].getBeanSetPath());
      }

      public void libraryRemoved(BeanLibraryModelEvent event) {
      }
    }, false);

    // /absent has no folder, so no model is made and null comes back.
    assertNull(BeanLibraryModel.getLibraryIfBeanSetExists(new BeanPath("/absent")));
    BeanServer.writeFile("present", "p", new ClassifiedValue("t", "p"));
    BeanLibraryModel model = BeanLibraryModel.getLibraryIfBeanSetExists(new BeanPath("/present"));
    assertEquals(new ClassifiedValue("t", "p"), model.getBean("p"));
    assertSame(model, BeanLibraryModel.getLibraryIfBeanSetExists(new BeanPath("/present")));
    // The first event heard is for /present, so none was sent for /absent.
    assertEquals("2 /present", heard.poll(10, TimeUnit.SECONDS));
  }

  /** The subject, a "ref" value, depends on the bean its entry names. */
  static class RefDependency extends Dependency {
    RefDependency(String name, BeanPath path, String object) {
      // The dependent's type and name, with "zone" and the object name, make up the text "ref
      // <link> depends on zone <a>" checked below.
      super("ref", name, null, path, "zone", object, null, null);
    }

    /**
     * Makes the replacement value that points at the new target; cloneAndSave stores it in place
     * of the dependent bean, which is heard as an update of link.
     */
    public XmlBean cloneChangeDependency(String from, String to) {
      return new ClassifiedValue("ref", to);
    }
  }

  @Test
  public void dependencyCheckBlocksARemovalUntilTheDependentBeanIsChanged() throws Exception {
    BeanPath path = new BeanPath("/deps");
    BeanServer.writeFile("deps", "a", new ClassifiedValue("zone", "a"));
    BeanServer.writeFile("deps", "b", new ClassifiedValue("zone", "b"));
    BeanServer.writeFile("deps", "link", new ClassifiedValue("ref", "a"));
    BeanLibraryModel model = BeanLibraryModel.getLibrary(path);
    // Scans every bean of the model and reports each "ref" bean whose entry names the bean asked
    // about. When nothing refers to it, the collection is empty.
    model.addDependencyChecker(new DependencyChecker() {
      public Collection getDependenciesOn(String name, Object resource) {
        List<Dependency> dependencies = new ArrayList<Dependency>();
        for (String beanName : model.getBeanNames()) {
          ClassifiedValue value = (ClassifiedValue) model.getBean(beanName);
          if (value.getTypeName().equals("ref") && value.getEntryName().equals(name))
            dependencies.add(new RefDependency(beanName, path, name));
        }
        return dependencies;
      }
    });

    Collection dependencies = model.getDependenciesOn("a", model.getBean("a"));
    assertEquals("[ref <link> depends on zone <a>]", dependencies.toString());
    BeanServer.Recorder recorder = new BeanServer.Recorder();
    model.addListener(recorder);
    // Moving the reference from a to b rewrites link and returns true.
    assertTrue(((Dependency) dependencies.iterator().next()).cloneAndSave(ConnectionState.getDefaultSession(), "a", "b"));
    assertEquals("updated /deps link", recorder.next());
    // After the change nothing depends on a, so its removal then goes through.
    assertEquals(Collections.EMPTY_LIST, model.getDependenciesOn("a", model.getBean("a")));
    model.removeBean("a", user);
    assertEquals("removed /deps a", recorder.next());
  }

  @Test
  public void rootPathMakesChildPathsAndIsTheirAncestor() {
    // Joining "zones" to the root gives "/zones" with no doubled slash.
    BeanPath root = new BeanPath("/");
    assertEquals(new BeanPath("/zones"), root.getSubpath("zones"));
    assertTrue(root.isAncestorOf(new BeanPath("/zones/inner")));
  }
}
