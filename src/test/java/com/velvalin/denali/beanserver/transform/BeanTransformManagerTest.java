package com.velvalin.denali.beanserver.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.velvalin.denali.beanserver.XmlDocFetcher;
import com.velvalin.denali.beanserver.beans.BeanVersion;

import java.io.StringReader;

import org.junit.Test;
import org.w3c.dom.Element;

public class BeanTransformManagerTest {

    @Test
    public void transformsAreChosenByVersionRange() {
        BeanTransformManager manager = new BeanTransformManager();
        Transform t1 = new DefaultBeanTransform(new BeanVersion(2, 0));
        Transform t2 = new DefaultBeanTransform(new BeanVersion(3, 0));
        manager.registerTransform("a.B", new BeanVersion(2, 0), new BeanVersion(2, 9), t2);
        manager.registerTransform("a.B", BeanVersion.version1, new BeanVersion(1, 5), t1);
        assertSame(t1, manager.getTransformForBean("a.B", new BeanVersion(1, 2)));
        assertSame(t2, manager.getTransformForBean("a.B", new BeanVersion(2, 9)));
        assertNull(manager.getTransformForBean("a.B", new BeanVersion(1, 7)));
        assertNull(manager.getTransformForBean("a.C", BeanVersion.version1));
        try {
            manager.registerTransform("a.B", new BeanVersion(1, 5), new BeanVersion(1, 6), t1);
            fail("overlap");
        }
        catch (IllegalArgumentException expected) {
        }
    }

    /** Map entries hold their key and value elements directly, as the writer puts them. */
    @Test
    public void mapEntriesAreTransformedAsWritten() throws Exception {
        String xml = "<x.Bean version='1.0'><props><string-map>\n <map-entry>\n  <string>k</string>\n  <x.Other><n><int>1</int></n></x.Other>\n </map-entry>\n</string-map></props></x.Bean>";
        Element bean = new XmlDocFetcher().fetchXmlDocument(new StringReader(xml)).getDocumentElement();
        BeanTransformManager manager = new BeanTransformManager();
        manager.registerTransform("x.Bean", BeanVersion.version1, BeanVersion.version1, new DefaultBeanTransform(new BeanVersion(2, 0)));
        Element out = manager.transform(bean);
        assertEquals("2.0", out.getAttribute("version"));
        Element entry = (Element) out.getElementsByTagName("map-entry").item(0);
        assertEquals(2, entry.getChildNodes().getLength());
        assertEquals("k", entry.getFirstChild().getTextContent());
        assertEquals("x.Other", ((Element) entry.getLastChild()).getTagName());
    }
}
