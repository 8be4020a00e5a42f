/*
 * Records that a subject, known by description, name and bean path, depends on an object, and lets
 * subclasses build a copy of the subject's XML bean with a reference changed from one value to
 * another. cloneAndSave builds that copy through the abstract cloneChangeDependency. It then
 * stores the copy either with the given session's updateBean under the subject's path and name, or
 * with the BeanDependencySubjectSaver if one was supplied. The object side can be changed through
 * setters, while the subject side is fixed at construction. toString gives the readable "X <a>
 * depends on Y <b>" form used in log messages and as DependencyCheckerException text.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.beanserver.BeanDependencySubjectSaver;
import com.velvalin.denali.beanserver.beans.XmlBean;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * A dependency of a subject on an object.
 * 
 **/
public abstract class Dependency implements Serializable
{
	private static final CoreLogger log = CoreLogger.getLog(Dependency.class);

  private static final long serialVersionUID = 1L;

  private String subjectDescription;

  private String subjectName;

  private Object subject;

  private BeanPath subjectBeanPath;

  private String objectDescription;

  private String objectName;

  private Object object;

  /**
   * When null, cloneAndSave stores through the session; otherwise the saver does all the storing.
   */
  private BeanDependencySubjectSaver saver = null;

  public Dependency(String subjectDescription, String subjectName, Object subject, BeanPath subjectBeanPath,
                    String objectDescription, String objectName, Object object, BeanDependencySubjectSaver saver)
  {
    this.subjectDescription = subjectDescription;
    this.subjectName = subjectName;
    this.subject = subject;
    this.subjectBeanPath = subjectBeanPath;
    this.objectDescription = objectDescription;
    this.objectName = objectName;
    this.object = object;
    this.saver = saver;
  }

  public String getSubjectDescription()
  {
    return subjectDescription;
  }

  public String getSubjectName()
  {
    return subjectName;
  }

  public Object getSubject()
  {
    return subject;
  }

  public BeanPath getSubjectBeanPath()
  {
    return subjectBeanPath;
  }

  /**
   * Whatever this returns goes unchecked to updateBean or to the saver.
   */
  public abstract XmlBean cloneChangeDependency(String from, String to);

  public String getObjectDescription()
  {
    return objectDescription;
  }

  public String getObjectName()
  {
    return objectName;
  }

  public Object getObject()
  {
    return object;
  }

  /**
   * Returns false when updateBean fails. With a saver, the saver's answer is returned, and a
   * RemoteException from it is logged and makes the result false.
   */
  public boolean cloneAndSave(BeanServerSession beanServerSession, String from, String to)
  {
	boolean result = true;
	  
	// The copy is built before a save route is chosen, so both routes store the same bean;
	// exceptions from cloneChangeDependency are not caught here.
	XmlBean xmlBean = cloneChangeDependency(from, to);
    
    if (saver == null)
    {
      try
      {
        // The session argument is used only on this route; with a saver it may be null.
        beanServerSession.updateBean(getSubjectBeanPath(), getSubjectName(), xmlBean);
      }
      catch (BeanServerException e)
      {
        log.warning("failed to save dependency clone for <" + this + ">", e);
        result = false;
      }
    }
    else
    {
      try
      {
        result = saver.saveSubjectClone(this, xmlBean);
      }
      catch (RemoteException re)
      {
    	  log.warning(re);
    	  result = false;
      }
    }
    return result;
  }

  public void setObjectDescription(String d)
  {
    objectDescription = d;
  }

  public void setObjectName(String n)
  {
    objectName = n;
  }

  public void setObject(Object o)
  {
    object = o;
  }

  private String getDebugString()
  {
    StringBuffer debugString = new StringBuffer();

    debugString.append("<subjectBeanPath=").append(subjectBeanPath);
    debugString.append(", subjectDesc=").append(subjectDescription);
    debugString.append(", subjectName=").append(subjectName);
    debugString.append(", objectDesc=").append(objectDescription);
    debugString.append(", objectName=").append(objectName);
    debugString.append(">");

    return debugString.toString();
  }

  /**
   * Null fields appear as "null" in the text, and this text is what log messages and the exception
   * message show.
   */
  public String toString()
  {
    StringBuilder description = new StringBuilder();

    description.append(subjectDescription).append(" <").append(subjectName).append(">")
               .append(" depends on ")
               .append(objectDescription).append(" <").append(objectName).append(">");

    return description.toString();
  }

}
