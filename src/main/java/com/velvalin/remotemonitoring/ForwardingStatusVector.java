/*
 * Vector subclass for forwarding status entries; its static getElementClass reports
 * ForwardingStatus as the element type.
 */
package com.velvalin.remotemonitoring;

import com.velvalin.denali.beanserver.beans.ConstrainedVector;

import java.io.Serializable;

public class ForwardingStatusVector<E> extends ConstrainedVector
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static Class getElementClass()
	{
		return ForwardingStatus.class;
	}
}
