/*
 * Checks that XmlDocFetcher parses XML from a Reader into a DOM. It also checks that a malformed
 * file is reported as a KBFormatException whose message names the file and the failing line.
 */
package com.velvalin.denali.beanserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlDocFetcherTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parsesAndReportsMalformedFiles() throws Exception {
        XmlDocFetcher fetcher = new XmlDocFetcher();
        assertEquals("a", fetcher.fetchXmlDocument(new StringReader("<a><b/></a>")).getDocumentElement().getTagName());
        File bad = tmp.newFile("bad.xml");
        Files.write(bad.toPath(), "<a>\n<b></a>".getBytes("UTF-8"));
        try {
            fetcher.fetchXmlDocument(bad);
            fail();
        }
        catch (KBFormatException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("bad.xml, line=2"));
        }
    }
}
