/*
 * Wraps exported output, which is either text or a byte array, together with its MIME type. Each
 * getter returns the payload only when it is of that kind and returns null otherwise.
 */
package com.velvalin.denali.export;

import java.io.Serializable;

public class ExportData implements Serializable {

	public final  String        mimeType;
	private final Serializable data;

	public ExportData (String mimetype, Serializable data) {
		// Only checked when assertions are enabled; otherwise any Serializable is stored, and both
		// getters then return null.
		assert data instanceof CharSequence || data instanceof byte[];
		mimeType      = mimetype;
		this.data = data;
	}

	public CharSequence getCharSequence () {
		return data instanceof CharSequence ? (CharSequence)data : null;
	}

	public byte[] getByteArray () {
		return data instanceof byte[] ? (byte[]) data : null;
	}
}
