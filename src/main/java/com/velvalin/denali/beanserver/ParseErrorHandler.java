package com.velvalin.denali.beanserver;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns validation warnings and recoverable errors into exceptions, so parsing stops at the first
 * one. Fatal errors keep DefaultHandler's behaviour of rethrowing.
 */
public class ParseErrorHandler
extends DefaultHandler
{
	/**
	 * Receive notification of a warning and abort parsing.
	 *
	 * @param e The warning information encapsulated in a
	 *    SAX parse exception.
	 * @exception org.xml.sax.SAXException always, wrapping the warning.
	 * @see org.xml.sax.SAXParseException
	 */
	@Override
	public void warning(SAXParseException e) throws SAXException
	{
		int line = e.getLineNumber();
		int column = e.getColumnNumber();
		// Unlike error, a warning is not printed. Its location goes only into the message.
		throw new SAXException("Error parsing/validating the XML document at line " +
				line + " column " + column + "\n" +
				e.getMessage(), e);
	}


	/**
	 * Receive notification of a recoverable error, print it to standard
	 * output and abort parsing.
	 *
	 * @param e The error information encapsulated in a
	 *    SAX parse exception.
	 * @exception org.xml.sax.SAXException always, wrapping the error.
	 * @see org.xml.sax.SAXParseException
	 */
	@Override
	public void error(SAXParseException e) throws SAXException
	{
		int line = e.getLineNumber();
		int column = e.getColumnNumber();
		// This prints to standard output before aborting, and the thrown exception wraps the
		// original.
		System.out.println("Error parsing/validating the XML document at line " +
				line + " column " + column + "\n" +
				e.getMessage());
		throw new SAXException(e);
	}
}
