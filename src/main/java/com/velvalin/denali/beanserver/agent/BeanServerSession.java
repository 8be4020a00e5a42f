/*
 * Operations one session can perform on the bean set tree: listing child paths, creating, testing,
 * deleting and renaming bean sets, adding and removing subscriptions, reloading, and reading or
 * writing named beans within a set. Every method except getUserData declares BeanServerException
 * for failures, while getUserData returns the user data held for the session.
 */
package com.velvalin.denali.beanserver.agent;

import java.util.SortedMap;

public interface BeanServerSession
{
  BeanServerUserData getUserData();

  BeanPath[] getChildBeanSetPaths(BeanPath parent)
      throws BeanServerException;

  void ensureFolderExists(BeanPath parent)
      throws BeanServerException;

  void ensureBeanSetExists(BeanPath beansetPath)
      throws BeanServerException;

  boolean beanSetExists(BeanPath beansetPath)
      throws BeanServerException;

  void deleteBeanSet(BeanPath parent)
      throws BeanServerException;

  void renameBeanSet(BeanPath oldBeanPath, BeanPath newBeanPath)
      throws BeanServerException;

  void addSubscription(BeanSetSubscription sub)
      throws BeanServerException;

  void removeSubscription(BeanSetSubscription sub)
      throws BeanServerException;

  void reloadBeans(BeanPath beansetPath, boolean recursive)
      throws BeanServerException;

  void addBean(BeanPath p, String beanName, Object bean)
      throws BeanServerException;

  void removeBean(BeanPath p, String beanName)
      throws BeanServerException;

  void updateBean(BeanPath p, String beanName, Object bean)
      throws BeanServerException;

  void updateBean(BeanPath p, String oldBeanName, String newBeanName, Object bean)
      throws BeanServerException;

  Object getBean(BeanPath p, String name)
      throws BeanServerException;

  Object[] getAllBeans(BeanPath p) throws BeanServerException;

  Object[] getBeans(BeanPath p, Class filter) throws BeanServerException;

  String[] getAllBeanNames(BeanPath p)
      throws BeanServerException;

  SortedMap getBeanMap(BeanPath p)
      throws BeanServerException;

  /**
   * Asks about a single named bean within a set, unlike BeanPath.isReadOnly, which is a flag fixed
   * on the path itself.
   */
  boolean isReadOnly(BeanPath beanSetPath, String beanName)
      throws BeanServerException;
}
