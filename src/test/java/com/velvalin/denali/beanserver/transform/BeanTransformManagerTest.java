/*
 * Checks that the bean transform manager picks the transform whose registered version range for a
 * bean class name holds the asked version. Both ends of a range count as inside it. Versions in a
 * gap and unknown class names give null, and a range that overlaps one already registered is
 * rejected.
 */
package com.velvalin.denali.beanserver.transform;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.velvalin.denali.beanserver.beans.BeanVersion;

import org.junit.Test;

public class BeanTransformManagerTest {

    @Test
    public void transformsAreChosenByVersionRange() {
        BeanTransformManager manager = new BeanTransformManager();
        Transform t1 = new DefaultBeanTransform(new BeanVersion(2, 0));
        Transform t2 = new DefaultBeanTransform(new BeanVersion(3, 0));
        manager.registerTransform("a.B", new BeanVersion(2, 0), new BeanVersion(2, 9), t2);
        // This range is registered after the 2.0 range, so a lookup finds it whatever the order of
        // registration.
        manager.registerTransform("a.B", BeanVersion.version1, new BeanVersion(1, 5), t1);
        assertSame(t1, manager.getTransformForBean("a.B", new BeanVersion(1, 2)));
        assertSame(t2, manager.getTransformForBean("a.B", new BeanVersion(2, 9)));
        // 1.7 falls between 1.5 and 2.0, so neither range covers it.
        assertNull(manager.getTransformForBean("a.B", new BeanVersion(1, 7)));
        assertNull(manager.getTransformForBean("a.C", BeanVersion.version1));
        try {
            // This range touches the first one only at 1.5, yet it is still rejected, so a shared
            // endpoint counts as an overlap.
            manager.registerTransform("a.B", new BeanVersion(1, 5), new BeanVersion(1, 6), t1);
            fail("overlap");
        }
        catch (IllegalArgumentException expected) {
        }
    }
}
