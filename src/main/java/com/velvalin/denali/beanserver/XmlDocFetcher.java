/*
 * Parses XML from a stream, reader, URL or file into a DOM Document through one DocumentBuilder
 * that the constructor builds and every fetch call reuses. When validating, the builder is
 * namespace-aware, checks the document against its schema and reports problems through
 * ParseErrorHandler. Each fetch method rethrows SAX failures as KBFormatException, while I/O
 * failures pass through unchanged.
 */
package com.velvalin.denali.beanserver;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.SafeDocumentBuilderFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlDocFetcher {
	private static final CoreLogger log = CoreLogger.getLog(XmlDocFetcher.class);

	private final DocumentBuilder docBuilder;

	public XmlDocFetcher() throws ParserConfigurationException {
		this(false);
	}

	public XmlDocFetcher(boolean validating) throws ParserConfigurationException {
		DocumentBuilderFactory factory = SafeDocumentBuilderFactory.newInstance();
		// Validation needs namespace awareness and the schema-validation attribute, or only DTD
		// validation would run.
		if (validating) {
			factory.setNamespaceAware(true);
			factory.setValidating(validating);
			factory.setAttribute("http://apache.org/xml/features/validation/schema", Boolean.TRUE);
		}

		docBuilder = factory.newDocumentBuilder();
		// The handler is installed only when validating, so warnings and recoverable errors abort
		// the parse as SAXException and end up as KBFormatException.
		if (validating) {
			docBuilder.setErrorHandler(new ParseErrorHandler());
		}
	}


	public Document fetchXmlDocument(InputStream iStream)
	throws KBFormatException, IOException {
		try {
			return docBuilder.parse(iStream);
		} catch (SAXException e) {
			throw new KBFormatException(e);
		}
	}

	public Document fetchXmlDocument(Reader reader)
	throws KBFormatException, IOException {
		try {
			return docBuilder.parse(new InputSource(reader));
		} catch (SAXException e) {
			throw new KBFormatException(e);
		}
	}

	public Document fetchXmlDocument(URL docUrl) throws KBFormatException, IOException {
		try {
			if (log.debug) {
				log.debug("reading " + docUrl);
			}
			// Parsing by URI string lets the parser resolve relative references against the
			// document's own URL.
			return docBuilder.parse(docUrl.toString());
		} catch (SAXException e) {
			throw new KBFormatException(e, docUrl.toString());
		}
	}

	public Document fetchXmlDocument(File file) throws KBFormatException, IOException {
		try {
			if (log.debug) {
				log.debug("reading " + file);
			}
			return docBuilder.parse(file);
		} catch (SAXException e) {
			// A SAXParseException knows its position, so the message carries the file path plus
			// line and column, but no cause is attached.
			if (e instanceof SAXParseException) {
				SAXParseException parseException = (SAXParseException) e;
				throw new KBFormatException(e + file.toString() + ", line=" + parseException.getLineNumber() + " column=" + parseException.getColumnNumber());
			} else {
				throw new KBFormatException(e, file.toString());
			}
		}
	}
}
