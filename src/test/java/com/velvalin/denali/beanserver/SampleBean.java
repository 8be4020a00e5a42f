/*
 * A bean holding one property of every kind the XML bean format handles: primitives, a boxed
 * Integer, a string, a date, an int enum, an int array, a nested ClassifiedValue, a list, a set, a
 * map and the AWT Dimension and Color. The static block adds metadata to the shared XmlBeanInfo of
 * the class when it is first loaded. It declares the bean as version 2.0, which is what
 * SampleBeanTransform migrates older documents to, and replaces the description of three
 * properties.
 */
package com.velvalin.denali.beanserver;

import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.CollectionInfo;
import com.velvalin.denali.beanserver.beans.MapInfo;
import com.velvalin.denali.beanserver.beans.RuntimeInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.SwingConstantEnum;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;
import com.velvalin.denali.classification.ClassifiedValue;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Test bean holding one property of each kind the XML format knows.
 */
public class SampleBean extends AbstractBean {
    private static final long serialVersionUID = 1L;

    static {
        // Runs once, at class initialization, so this info is in place before any SampleBean is
        // written or read. title is marked as an internationalized string, which the reader test
        // sees as an i18nkey attribute on its string element. values and props take RuntimeInfo,
        // so each element's type comes from the value itself at run time, as the string key and
        // long value of the migrated map show.
        XmlBeanInfo.getBeanInfo(SampleBean.class)
            .setBeanVersion(2, 0)
            .add("title", StringInfo.internationalizedString)
            .add("values", new CollectionInfo(List.class, new RuntimeInfo()))
            .add("props", new MapInfo(Map.class, new RuntimeInfo(), new RuntimeInfo()));
    }

    private int count;
    private long big;
    private short little;
    private byte tiny;
    private float ratio;
    private double precise;
    /**
     * Starts at 'a' rather than the char zero value, so a new bean already holds a printable
     * letter.
     */
    private char letter = 'a';
    private boolean flag;
    /**
     * Boxed, unlike count, so it can hold null and stand for an absent value.
     */
    private Integer maybe;
    private String title;
    private Date when;
    /**
     * Written by its choice name, such as CENTER in the migrated document.
     */
    private SwingConstantEnum align;
    /**
     * Stored as an int-list element holding one int element per entry.
     */
    private int[] numbers;
    private ClassifiedValue value;
    private List<ClassifiedValue> beans;
    private List<Object> values;
    private Set<ClassifiedValue> tags;
    private Map<Object, Object> props;
    private Dimension size;
    private Color color;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public long getBig() { return big; }
    public void setBig(long big) { this.big = big; }
    public short getLittle() { return little; }
    public void setLittle(short little) { this.little = little; }
    public byte getTiny() { return tiny; }
    public void setTiny(byte tiny) { this.tiny = tiny; }
    public float getRatio() { return ratio; }
    public void setRatio(float ratio) { this.ratio = ratio; }
    public double getPrecise() { return precise; }
    public void setPrecise(double precise) { this.precise = precise; }
    public char getLetter() { return letter; }
    public void setLetter(char letter) { this.letter = letter; }
    /**
     * A boolean property is read through isFlag, so its property name is still "flag".
     */
    public boolean isFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }
    public Integer getMaybe() { return maybe; }
    public void setMaybe(Integer maybe) { this.maybe = maybe; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Date getWhen() { return when; }
    public void setWhen(Date when) { this.when = when; }
    public SwingConstantEnum getAlign() { return align; }
    public void setAlign(SwingConstantEnum align) { this.align = align; }
    public int[] getNumbers() { return numbers; }
    public void setNumbers(int[] numbers) { this.numbers = numbers; }
    public ClassifiedValue getValue() { return value; }
    public void setValue(ClassifiedValue value) { this.value = value; }
    public List<ClassifiedValue> getBeans() { return beans; }
    public void setBeans(List<ClassifiedValue> beans) { this.beans = beans; }
    public List<Object> getValues() { return values; }
    public void setValues(List<Object> values) { this.values = values; }
    public Set<ClassifiedValue> getTags() { return tags; }
    public void setTags(Set<ClassifiedValue> tags) { this.tags = tags; }
    public Map<Object, Object> getProps() { return props; }
    public void setProps(Map<Object, Object> props) { this.props = props; }
    public Dimension getSize() { return size; }
    public void setSize(Dimension size) { this.size = size; }
    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color; }
}
