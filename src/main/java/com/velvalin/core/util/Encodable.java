package com.velvalin.core.util;

import java.io.IOException;

/**
 * Marks an object as being capable of encoding its state to an output stream. Often this interface
 * is used by an external object that is able to interpret or decode the output stream data, but
 * this is not a requirement -- there is no defined format for data written by an Encodable.
 */
public interface Encodable
{
	/**
	 * Writes this object's state to the given stream. IOException from writing reaches the caller.
	 */
	public void encode(OutputDataStream ois) throws IOException;
}
