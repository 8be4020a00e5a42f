/*
 * Bean pairing a bean class name with an array of PropertyFormatSpecInfo entries. When the class
 * loads, the static initializer registers an ArrayInfo with the class's XmlBeanInfo, recording
 * PropertyFormatSpecInfo as the element type of the array property. The array is stored and
 * returned by reference, so changes made to it through either side are shared.
 */
package com.velvalin.denali.format;

import com.velvalin.core.DebugUtil;
import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

public class ClassPropertyFormatInfo extends AbstractBean {
    private String beanClassName;
    private PropertyFormatSpecInfo[] propertyFormatSpecInfoArray;
    static {
        XmlBeanInfo beanInfo = XmlBeanInfo.getBeanInfo (ClassPropertyFormatInfo.class);
        // The string names the property exposed by getPropertyFormatSpecInfoArray and
        // setPropertyFormatSpecInfoArray. It has to be changed along with them if they are
        // renamed.
        beanInfo.add ("propertyFormatSpecInfoArray", new ArrayInfo (PropertyFormatSpecInfo.class));
    }
    public ClassPropertyFormatInfo(){}
    public ClassPropertyFormatInfo(String className, PropertyFormatSpecInfo[] propertyFormatSpecInfoArray){
        this.beanClassName = className;
        this.propertyFormatSpecInfoArray = propertyFormatSpecInfoArray;
    }
    public String getBeanClassName(){
        return beanClassName;
    }
    public void setBeanClassName(String className){
        this.beanClassName = className;
    }
    public PropertyFormatSpecInfo[] getPropertyFormatSpecInfoArray(){
        return propertyFormatSpecInfoArray;
    }
    public void setPropertyFormatSpecInfoArray(PropertyFormatSpecInfo[] propertyFormatSpecInfoArray){
        this.propertyFormatSpecInfoArray = propertyFormatSpecInfoArray;
    }
    public String toString(){
        return "<ClassPropertyFormatSpecInfo :bean class Name = " + beanClassName + ", propertyFormatSpecInfoArray" +
                " = " + DebugUtil.printArray(propertyFormatSpecInfoArray) + ">";
    }
}
