/*
 * Stand-in for the bean server's bean set (see BeanServerAgentImpl, which holds these): the
 * folder of one BeanPath, each bean in it an XML file <name>.xml, each child bean set a
 * sub-folder. The beans are read from the folder on first use and again on reloadBeans. The
 * requests of DefaultBeanServerSession are the package-private methods with no other modifier,
 * which ConnectionState's DynamicTask calls by name; those whose first parameter is
 * BeanServerUserData get the caller's user data there. Its other methods are private.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.util.PathTraversalValidator;
import com.velvalin.denali.beanserver.BeanToXmlCreator;
import com.velvalin.denali.beanserver.KBException;
import com.velvalin.denali.beanserver.XmlToBeanCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Stream;

class BeanSetImpl
{
  private static final String XML_SUFFIX = ".xml";

  final BeanServerAgentImpl server;
  final BeanPath path;
  final List<BeanSetSubscription> subscriptions = new ArrayList<BeanSetSubscription>();
  /** The beans by name, null until read from the folder. */
  private TreeMap<String, Object> beans;

  BeanSetImpl(BeanServerAgentImpl server, BeanPath path)
  {
    this.server = server;
    this.path = path;
  }

  /**
   * Sends the subscription the beans of this set and, if it is recursive, of the accepted bean
   * sets below it, one SUBSCRIPTION_ACCEPTED event per set.
   */
  void addSubscription(BeanSetSubscription subscription) throws BeanServerException
  {
    if (!getFolder().isDirectory())
    {
      throw new BeanServerException("no bean set " + path);
    }
    if (!subscriptions.contains(subscription))
    {
      subscriptions.add(subscription);
    }
    sendBeans(subscription);
  }

  void removeSubscription(BeanSetSubscription subscription)
  {
    subscriptions.remove(subscription);
  }

  File getJxoFile(String canonicalFilename, boolean mustExist) throws BeanServerException
  {
    File file = new File(getFolder(), PathTraversalValidator.validate(canonicalFilename));

    if (mustExist && !file.isFile())
    {
      throw new BeanServerException("no file " + canonicalFilename + " in " + path);
    }
    return file;
  }

  static Object loadSerializedBean(File file) throws BeanServerException
  {
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
    {
      return in.readObject();
    }
    catch (IOException | ClassNotFoundException ex)
    {
      throw new BeanServerException("cannot load " + file, ex);
    }
  }

  BeanPath[] getChildBeanSetPaths()
  {
    List<BeanPath> children = new ArrayList<BeanPath>();
    File[] files = getFolder().listFiles();

    if (files != null)
    {
      Arrays.sort(files);
      for (File file : files)
      {
        if (file.isDirectory())
        {
          children.add(path.getSubpath(file.getName()));
        }
      }
    }
    return children.toArray(new BeanPath[children.size()]);
  }

  void deleteBeanSet(BeanServerUserData userData) throws BeanServerException
  {
    try (Stream<Path> files = Files.walk(getFolder().toPath()))
    {
      // children before their folder
      for (Path file : files.sorted(Comparator.reverseOrder()).toArray(Path[]::new))
      {
        Files.delete(file);
      }
    }
    catch (IOException ex)
    {
      throw new BeanServerException("cannot delete " + path, ex);
    }
    server.beanSetDeleted(path, userData);
  }

  void renameBeanSet(BeanServerUserData userData, BeanPath newPath) throws BeanServerException
  {
    try
    {
      Files.move(getFolder().toPath(), server.getFile(newPath).toPath());
    }
    catch (IOException ex)
    {
      throw new BeanServerException("cannot rename " + path + " to " + newPath, ex);
    }
    server.beanSetDeleted(path, userData);
  }

  /**
   * Reads the beans of this set again from its folder, and with recursive those of every bean
   * set below it, tells the subscribers what changed, then that the reload is complete.
   */
  void reloadBeans(BeanServerUserData userData, boolean recursive) throws BeanServerException
  {
    reload(userData, recursive);
    fire(new BeanSetEvent(BeanSetEvent.BEAN_RELOAD_COMPLETED, path, userData));
  }

  void addBean(BeanServerUserData userData, String name, Object bean) throws BeanServerException
  {
    if (getBeans().containsKey(name))
    {
      throw new BeanServerException("bean " + name + " exists in " + path);
    }
    Object stored = writeBean(name, bean);
    fire(new BeanSetEvent(BeanSetEvent.BEAN_ADDED, path, name, stored, isReadOnly(name), userData));
  }

  void removeBean(BeanServerUserData userData, String name) throws BeanServerException
  {
    Object old = getExistingBean(name);

    if (!getBeanFile(name).delete())
    {
      throw new BeanServerException("cannot remove bean " + name + " from " + path);
    }
    beans.remove(name);
    fire(new BeanSetEvent(BeanSetEvent.BEAN_REMOVED, path, name, old, old, false, userData));
  }

  /**
   * A new name is a removal of the old bean and an addition of the new one.
   */
  void updateBean(BeanServerUserData userData, String oldName, String newName, Object bean)
      throws BeanServerException
  {
    Object old = getExistingBean(oldName);

    if (!oldName.equals(newName))
    {
      addBean(userData, newName, bean);
      removeBean(userData, oldName);
      return;
    }
    Object stored = writeBean(newName, bean);
    fire(new BeanSetEvent(BeanSetEvent.BEAN_UPDATED, path, newName, stored, old, isReadOnly(newName), userData));
  }

  Object getBean(String name) throws BeanServerException
  {
    return getBeans().get(name);
  }

  SortedMap getBeanMap() throws BeanServerException
  {
    return new TreeMap<String, Object>(getBeans());
  }

  /**
   * A bean whose file may not be written is read-only.
   */
  boolean isReadOnly(String name)
  {
    File file = getBeanFile(name);

    return file.exists() && !file.canWrite();
  }

  private void reload(BeanServerUserData userData, boolean recursive) throws BeanServerException
  {
    TreeMap<String, Object> old = getBeans();

    beans = readBeans();
    for (Map.Entry<String, Object> entry : old.entrySet())
    {
      if (!beans.containsKey(entry.getKey()))
      {
        fire(new BeanSetEvent(BeanSetEvent.BEAN_REMOVED, path, entry.getKey(), entry.getValue(), entry.getValue(), false, userData));
      }
    }
    for (Map.Entry<String, Object> entry : beans.entrySet())
    {
      String name = entry.getKey();
      Object oldBean = old.get(name);

      if (oldBean == null)
      {
        fire(new BeanSetEvent(BeanSetEvent.BEAN_ADDED, path, name, entry.getValue(), isReadOnly(name), userData));
      }
      else if (!oldBean.equals(entry.getValue()))
      {
        fire(new BeanSetEvent(BeanSetEvent.BEAN_UPDATED, path, name, entry.getValue(), oldBean, isReadOnly(name), userData));
      }
    }
    if (recursive)
    {
      for (BeanPath child : getChildBeanSetPaths())
      {
        server.getBeanSet(child).reload(userData, true);
      }
    }
  }

  private void sendBeans(BeanSetSubscription subscription) throws BeanServerException
  {
    List<BeanPath> children = new ArrayList<BeanPath>();

    if (subscription.isRecursive())
    {
      for (BeanPath child : getChildBeanSetPaths())
      {
        if (subscription.acceptSubset(child))
        {
          children.add(child);
        }
      }
    }
    TreeMap<String, Object> initial = subscription.wantsInitialValues() ? getBeans() : new TreeMap<String, Object>();
    String[] names = initial.keySet().toArray(new String[initial.size()]);
    boolean[] readOnly = new boolean[names.length];

    for (int i = 0; i < names.length; i++)
    {
      readOnly[i] = isReadOnly(names[i]);
    }
    server.send(subscription, new BeanSetEvent(BeanSetEvent.SUBSCRIPTION_ACCEPTED, path, names, initial.values().toArray(),
                                               readOnly, children.toArray(new BeanPath[children.size()]), null,
                                               subscription.getUserData()));
    for (BeanPath child : children)
    {
      server.getBeanSet(child).sendBeans(subscription);
    }
  }

  private void fire(BeanSetEvent event)
  {
    for (BeanSetSubscription subscription : server.getSubscriptions(path))
    {
      server.send(subscription, event);
    }
  }

  private File getFolder()
  {
    return server.getFile(path);
  }

  private File getBeanFile(String name)
  {
    return new File(getFolder(), PathTraversalValidator.validate(name) + XML_SUFFIX);
  }

  private Object getExistingBean(String name) throws BeanServerException
  {
    Object bean = getBeans().get(name);

    if (bean == null)
    {
      throw new BeanServerException("no bean " + name + " in " + path);
    }
    return bean;
  }

  private TreeMap<String, Object> getBeans() throws BeanServerException
  {
    if (beans == null)
    {
      beans = readBeans();
    }
    return beans;
  }

  private TreeMap<String, Object> readBeans() throws BeanServerException
  {
    // names ignore case, as BeanLibraryModel keys them
    TreeMap<String, Object> read = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
    File[] files = getFolder().listFiles();

    if (files != null)
    {
      for (File file : files)
      {
        String fileName = file.getName();

        if (file.isFile() && fileName.endsWith(XML_SUFFIX))
        {
          read.put(fileName.substring(0, fileName.length() - XML_SUFFIX.length()), readBean(file));
        }
      }
    }
    return read;
  }

  private static Object readBean(File file) throws BeanServerException
  {
    try
    {
      return new XmlToBeanCreator().createBeanFromXml(file);
    }
    catch (KBException ex)
    {
      throw new BeanServerException("cannot read " + file, ex);
    }
  }

  /**
   * Writes the bean to its file and keeps, and returns, the bean read back from it: like the
   * beans of a remote server, it is a copy of the one given.
   */
  private Object writeBean(String name, Object bean) throws BeanServerException
  {
    TreeMap<String, Object> current = getBeans();
    File file = getBeanFile(name);

    try (OutputStream out = new FileOutputStream(file))
    {
      new BeanToXmlCreator(null).createXmlFromBean(bean, out);
    }
    catch (IOException ex)
    {
      throw new BeanServerException("cannot write " + file, ex);
    }
    Object stored = readBean(file);
    current.put(name, stored);
    return stored;
  }
}
