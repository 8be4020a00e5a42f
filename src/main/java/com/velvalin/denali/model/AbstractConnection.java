/*
 * Abstract base that joins the project's remote object class with the Connection interface and
 * adds no members.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.DenaliRemoteObject;

/**
 * The model server's connection implementation, which AbstractConnection_Stub stands for. No
 * server connection is part of this project.
 */
public abstract class AbstractConnection extends DenaliRemoteObject implements Connection {
    static final long serialVersionUID = 1L;
}
