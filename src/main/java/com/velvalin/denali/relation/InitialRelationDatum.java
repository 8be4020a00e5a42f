/*
 * Pairs one subject with its related elements. Both are kept as given, and toString shows them as
 * subject->related, for example a->[b, c].
 */
package com.velvalin.denali.relation;

import java.io.Serializable;
import java.util.Collection;

/**
 * One subject and the elements related to it, as sent in an initial download.
 */
public class InitialRelationDatum implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Object subject;
    private final Collection related;

    public InitialRelationDatum(Object subject, Collection related) {
        this.subject = subject;
        this.related = related;
    }

    public String toString() {
        return subject + "->" + related;
    }
}
