/*
 * Upgrades SampleBean documents older than 2.0 by renaming the stored property "name" to "title".
 * In the migration test the old name value ends up in title.
 */
package com.velvalin.denali.beanserver;

import com.velvalin.denali.beanserver.beans.BeanVersion;
import com.velvalin.denali.beanserver.transform.DefaultBeanTransform;
import com.velvalin.denali.beanserver.transform.DefaultPropertyTransform;

/**
 * Migrates SampleBean 1.x to 2.0, where the property "name" became "title".
 */
public class SampleBeanTransform extends DefaultBeanTransform {
    public SampleBeanTransform() {
        super(new BeanVersion(2, 0));
        addPropertyTransform("name", new DefaultPropertyTransform("title", null));
    }
}
