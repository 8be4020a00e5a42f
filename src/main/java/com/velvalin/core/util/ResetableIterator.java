package com.velvalin.core.util;

import java.util.Iterator;

/**
 * An Iterator that can be restarted from its first element.
 */
public interface ResetableIterator extends Iterator {
    /**
     * Positions the iterator before its first element again.
     */
    void reset();
}
