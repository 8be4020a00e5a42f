/*
 * Tests the MIB parser in two ways. As a command-line program it runs in a child VM through
 * RunMain, so its exit code and output can be checked. As a library it is checked on header-only
 * reads of the module name and imports, and on full parses of small modules given as in-memory
 * text. Each full parse reads the module's first assignment back and checks its type structure.
 */
package com.velvalin.asn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

public class ParserTest {

    /**
     * Resource folder relative to this package, resolved by RunMain.resource.
     */
    static final String IETF = "install/nm/products/pinpoint/common/mibs/ietf/";

    @Test
    public void mainReportsModuleSerializable() throws Exception {
        File mib = RunMain.resource(IETF + "IP-MIB.txt");
        // With -trace, main prints each assignment. The checks below look for the serializability
        // report and one OBJECT-TYPE assignment line.
        RunMain run = RunMain.run(Parser.class, mib.getPath(), "-trace");
        // run.err is the failure message, so a nonzero exit shows the child's stderr.
        assertEquals(run.err, 0, run.exitCode);
        assertTrue(run.out, run.out.contains("IP-MIB [" + mib.getPath() + "] : module is serializable"));
        assertTrue(run.out, run.out.contains("OBJECT-TYPE ASSIGN ipDefaultTTL"));
    }

    @Test
    public void mainExitsWithOneOnNonMib() throws Exception {
        File notMib = File.createTempFile("notmib", ".txt");
        try {
            java.nio.file.Files.write(notMib.toPath(), "just some text\n".getBytes(StandardCharsets.UTF_8));
            // Text with no module header must end with exit code 1 and name the file on stderr.
            RunMain run = RunMain.run(Parser.class, notMib.getPath());
            assertEquals(1, run.exitCode);
            assertTrue(run.err, run.err.contains("probably not a MIB: " + notMib.getPath()));
        } finally {
            notMib.delete();
        }
    }

    @Test
    public void moduleNameAndImportSpecsFromHeaderOnly() throws Exception {
        File mib = RunMain.resource(IETF + "RFC1213-MIB.txt");
        assertEquals("RFC1213-MIB", Parser.getModuleName(mib));
        // Only the header is read. Specs follow the order of the IMPORTS clause, grouped by source
        // module.
        Collection<MibModule.ImportSpec> specs = Parser.getImportSpecs(mib);
        List<String> from = new ArrayList<String>();
        for (MibModule.ImportSpec spec : specs)
            from.add(spec.moduleName + spec.importedIdentifiers);
        // Each entry is a module name followed directly by the list of identifiers imported from
        // it.
        assertEquals("[RFC1155-SMI[mgmt, Counter, Gauge, TimeTicks], RFC-1212[OBJECT-TYPE]]", from.toString());
    }

    /** OPTIONAL and DEFAULT of a SEQUENCE element are consumed */
    @Test
    public void sequenceElementsOptionalAndDefault() throws Exception {
        // Element c has a DEFAULT that is an identifier rather than a number, and e has neither
        // suffix. All four must still parse as separate elements.
        String text = "TEST-MIB DEFINITIONS ::= BEGIN\n"
                + "Pair ::= SEQUENCE { a INTEGER OPTIONAL, b INTEGER DEFAULT 5, c INTEGER DEFAULT d, e INTEGER }\n"
                + "END\n";
        Parser parser = new Parser(new BufferedInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
        MibModule module = parser.mibModule();
        MibModule.TypeAssignment pair = (MibModule.TypeAssignment) module.assignments.get(0);
        List<ASNType.TypedSequenceElement> elements = ((ASNType.SequenceType) pair.type).elementTypeList;
        assertEquals(4, elements.size());
        assertTrue(elements.get(0).isOptional);
        assertEquals(5, ((ASNValue.NumberValue) elements.get(1).defaultValue).value);
        assertFalse(elements.get(3).isOptional);
    }

    /** SEQUENCE SIZE (..) OF is a sequence-of type */
    @Test
    public void sequenceOfWithSize() throws Exception {
        // The SIZE constraint between SEQUENCE and OF must not stop the result from being a
        // sequence-of type.
        String text = "TEST-MIB DEFINITIONS ::= BEGIN\nList ::= SEQUENCE SIZE (1..4) OF INTEGER\nEND\n";
        Parser parser = new Parser(new BufferedInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
        MibModule.TypeAssignment list = (MibModule.TypeAssignment) parser.mibModule().assignments.get(0);
        assertTrue(list.type instanceof ASNType.SequenceOfType);
    }
}
