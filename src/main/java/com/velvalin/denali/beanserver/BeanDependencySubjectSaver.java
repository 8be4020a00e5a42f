package com.velvalin.denali.beanserver;

import com.velvalin.denali.beanserver.agent.Dependency;
import com.velvalin.denali.beanserver.beans.XmlBean;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Saves the clone of a dependency's subject in place of the bean server session's updateBean.
 * It may be a remote callback, since a Dependency carries it across RMI.
 */
public interface BeanDependencySubjectSaver extends Remote {

    /**
     * @return true if the clone was saved
     */
    boolean saveSubjectClone(Dependency dependency, XmlBean subjectClone) throws RemoteException;
}
