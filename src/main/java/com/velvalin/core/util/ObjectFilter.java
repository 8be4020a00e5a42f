/*
 * Predicate over objects of type T that is also an XmlBean, with three shared filters as interface
 * constants: one accepts everything, one rejects everything and one accepts any non-null object.
 */
package com.velvalin.core.util;

import com.velvalin.denali.beanserver.beans.XmlBean;

public interface ObjectFilter<T> extends XmlBean {
    public boolean accept(T object);

    ObjectFilter<Object> trueFilter = new ObjectFilter<Object>() {
        @Override
        public boolean accept(Object object) {
            return true;
        }
    };

    ObjectFilter<Object> falseFilter = new ObjectFilter<Object>() {
        @Override
        public boolean accept(Object object) {
            return false;
        }
    };

    ObjectFilter<Object> nonNullFilter = new ObjectFilter<Object>() {
        @Override
        public boolean accept(Object object) {
            return object != null;
        }
    };
}
