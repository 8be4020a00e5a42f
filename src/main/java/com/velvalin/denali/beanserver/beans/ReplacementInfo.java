/*
 * Describes a property stored as some object but exchanged as a BeanReplacement of the given type.
 * getValue wraps the stored object in a new replacement instance on each call, and setValue
 * unwraps one through getObject before the reflective write.
 */
package com.velvalin.denali.beanserver.beans;

import com.velvalin.denali.beanserver.KBException;

public class ReplacementInfo extends ReferenceInfo {

    public ReplacementInfo(Class type) {
        super(type);
    }

    public void setValue(Object bean, Object value) {
        if (value != null) {
            super.setValue(bean, ((BeanReplacement) value).getObject());
        }
        else {
            super.setValue(bean, value);
        }
    }

    private Object getReplacementBean(Object beanObject) {
        try {
            // The replacement class needs an accessible no-argument constructor; any failure here
            // becomes a KBException.
            BeanReplacement beanReplacement =
                (BeanReplacement) getType().newInstance();
            beanReplacement.setObject(beanObject);
            return beanReplacement;
        }
        catch (Exception e) {
            throw new KBException(e);
        }
    }

    public Object getValue(Object bean) {
        return getReplacementBean(super.getValue(bean));
    }
}
