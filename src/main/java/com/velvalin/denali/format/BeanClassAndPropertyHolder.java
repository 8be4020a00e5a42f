/*
 * Value object naming a bean class and one of its properties, usable as a hash key because
 * equality and hash code use both strings. Only the two-argument constructor rejects nulls. With
 * the no-argument constructor and the setters, the caller must supply both strings before the
 * object is compared or hashed.
 */
package com.velvalin.denali.format;

import com.velvalin.denali.beanserver.beans.AbstractBean;

public class  BeanClassAndPropertyHolder extends AbstractBean{
    public String beanClass;
    public String property;


    public BeanClassAndPropertyHolder(){
    }
    public BeanClassAndPropertyHolder(String beanClass, String property){
        if (beanClass == null || property  == null){
            throw new IllegalArgumentException("BeanClass and property should" +
                    " not be null. BeanClass = " + beanClass + " property = "
                    + property);
        }
        this.beanClass = beanClass;
        this.property = property;
    }
    public String getBeanClass(){
        return beanClass;
    }
    public void setBeanClass(String beanClass){
        this.beanClass = beanClass;
    }
    public String getProperty(){
        return property ;
    }
    public void setProperty(String property){
        this.property = property;
    }

    public int hashCode(){
        // XOR is symmetric, so swapped pairs such as (a, b) and (b, a) share a hash code while
        // staying unequal.
        return beanClass.hashCode() ^ property.hashCode();
    }
    public boolean equals(Object o){
        if (o instanceof BeanClassAndPropertyHolder){
            BeanClassAndPropertyHolder p
                    = (BeanClassAndPropertyHolder) o;
            return beanClass.equals(p.beanClass) && property.equals(p.property);
        }else {
            return false;
        }
    }
    public String toString(){
        return "<BeanClassAndPropertyHolder: beanClass = " + beanClass + ", property = " + property + ">";
    }
}
