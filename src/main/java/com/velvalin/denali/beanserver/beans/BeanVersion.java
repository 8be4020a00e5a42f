/*
 * Immutable two-part version value that parses from and prints to "major.minor" text. Having no
 * setters, it is registered to be rebuilt through its (major, minor) constructor.
 */
package com.velvalin.denali.beanserver.beans;

/**
 * Version of a bean class, written as "major.minor" in the version attribute of its XML
 * element. Versions order by major, then minor.
 */
public class BeanVersion extends AbstractBean implements ImmutableXmlBean, Comparable<BeanVersion> {

    private static final long serialVersionUID = 1L;

    /**
     * Must stay above the static block: every XmlBeanInfo reads it when created, including the
     * one the block creates.
     */
    public static final BeanVersion version1 = new BeanVersion(1, 0);

    static {
        // Names the constructor parameters in order, so that when a stored version is read, the
        // major and minor properties are passed to BeanVersion(int, int).
        XmlBeanInfo.getBeanInfo(BeanVersion.class).setConstructor(new String[] {"major", "minor"});
    }

    private final int major;
    private final int minor;

    public BeanVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Parses the text written by toString, such as "1.5".
     *
     * @throws IllegalArgumentException if the text is not two integers joined by a dot
     */
    public BeanVersion(String version) {
        int dot = version.indexOf('.');
        if (dot < 0) {
            throw new IllegalArgumentException("Not a bean version (major.minor): " + version);
        }
        // For "1.5", dot is 1, giving major 1 and minor 5. "1.2.3" fails because Integer.parseInt
        // rejects "2.3" with NumberFormatException.
        this.major = Integer.parseInt(version.substring(0, dot));
        this.minor = Integer.parseInt(version.substring(dot + 1));
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int compareTo(BeanVersion other) {
        if (major != other.major) {
            // Returns only -1, 0 or 1; comparing (1,5) with (2,0) gives -1 at the major step.
            return (major < other.major) ? -1 : 1;
        }
        if (minor != other.minor) {
            return (minor < other.minor) ? -1 : 1;
        }
        return 0;
    }

    public boolean equals(Object o) {
        return (o instanceof BeanVersion) && (compareTo((BeanVersion) o) == 0);
    }

    public int hashCode() {
        return major * 31 + minor;
    }

    public String toString() {
        return major + "." + minor;
    }
}
