/*
 * A single predicate over a subject and object pair, which must serialize to travel remotely.
 */
package com.velvalin.denali.relation;

import java.io.Serializable;

/**
 * Chooses the relations a listener hears of. Serializable, since it is passed to remote relations.
 */
public interface RelationFilter extends Serializable {
    boolean accept(Object subject, Object object);
}
