package com.velvalin.core.util;

/**
 * This interface is used to describe objects whose identity is uniquely defined by a String name within the context of its owner.
 */

public interface Named {
    /**
     * @return the unique name of this object within its context.
     */

    public String getName();
}
