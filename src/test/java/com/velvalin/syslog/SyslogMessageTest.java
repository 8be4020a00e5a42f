/*
 * Tests SyslogMessage building and parsing: a make-then-parse round trip, the Original Address tag
 * that sets the subject address, parsing from an offset, and malformed priority headers.
 */
package com.velvalin.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.velvalin.remotemonitoring.NotificationMessage;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SyslogMessageTest
{
    private static byte[] bytes(String s)
    {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void makeAndParseRoundTrip() throws IOException
    {
        // Whole seconds only, so the parsed device time can equal the input exactly.
        long ts = System.currentTimeMillis() / 1000 * 1000;
        byte[] buf = SyslogMessage.make(ts, "myhost", "disk full", SyslogMessage.FACILITY_LOCAL_USE_0,
            SyslogMessage.SEVERITY_WARNING);

        SyslogMessage m = SyslogMessage.parse(buf, 0);
        NotificationMessage nm = m;
        assertEquals(NotificationMessage.SYSLOG, nm.getFamily());
        // Severity comes before facility: warning is 4 and local_use_0 is 16.
        assertEquals("<4.16>", nm.getClassificationString());
        assertEquals(ts, m.getDeviceTime());
        assertTrue(m.getText().endsWith(" myhost disk full"));
        assertEquals("sev=warning fac=local_use_0 " + m.getText(), nm.getOperatorMessageText());
    }

    @Test
    public void parseTakesSubjectFromOriginalAddressTag() throws IOException
    {
        // Priority 34 = 4 * 8 + 2, which gives facility 4 and severity 2.
        SyslogMessage m = SyslogMessage.parse(bytes("<34>Oct 11 22:14:15 Original Address=127.0.0.2 su failed"), 0);
        assertEquals(SyslogMessage.FACILITY_SECURITY_AUTH_1, m.getFacility());
        assertEquals(SyslogMessage.SEVERITY_CRITICAL, m.getSeverity());
        assertEquals(InetAddress.getByName("127.0.0.2"), m.getSubjectAddress());
        // The tag and its address are cut from the text, leaving the timestamp and the rest of the
        // message.
        assertEquals("Oct 11 22:14:15 su failed", m.getText());

        // a tag with nothing after it, at the very start of the text
        m = SyslogMessage.parse(bytes("<13>Original Address=127.0.0.3"), 0);
        assertEquals(InetAddress.getByName("127.0.0.3"), m.getSubjectAddress());
        assertEquals("", m.getText());
    }

    @Test
    public void parseStartsAtIndex() throws IOException
    {
        // Parsing begins at index 2, so the leading xx is skipped; 165 = 20 * 8 + 5.
        SyslogMessage m = SyslogMessage.parse(bytes("xx<165>hello"), 2);
        assertEquals(SyslogMessage.FACILITY_LOCAL_USE_4, m.getFacility());
        assertEquals(SyslogMessage.SEVERITY_NOTICE, m.getSeverity());
        assertEquals("hello", m.getText());
    }

    @Test
    public void badInputGivesIOException()
    {
        assertThrows(SyslogFormatException.class, () -> SyslogMessage.parse(bytes("34>x"), 0));
        // Index 3 is the end of the buffer, so there is no header to read.
        assertThrows(SyslogFormatException.class, () -> SyslogMessage.parse(bytes("<1>"), 3));
        // A missing closing bracket, an empty priority and a non-digit priority are all rejected.
        assertThrows(IOException.class, () -> SyslogMessage.parse(bytes("<12"), 0));
        assertThrows(IOException.class, () -> SyslogMessage.parse(bytes("<>x"), 0));
        assertThrows(IOException.class, () -> SyslogMessage.parse(bytes("<1a>x"), 0));
    }
}
