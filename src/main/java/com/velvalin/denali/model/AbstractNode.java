/*
 * Abstract base that joins the project's remote object class with the Node interface and adds no
 * members.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.DenaliRemoteObject;

/**
 * The model server's node implementation, which AbstractNode_Stub stands for. No server node is
 * part of this project.
 */
public abstract class AbstractNode extends DenaliRemoteObject implements Node {
    static final long serialVersionUID = 1L;
}
