/*
 * Vector subclass whose static getElementClass reports ForwardingTarget as its element type.
 */
package com.velvalin.remotemonitoring;

import com.velvalin.denali.beanserver.beans.ConstrainedVector;

public class ForwardingTargetVector<E> extends ConstrainedVector<E>
{
	public static Class getElementClass()
	{
		return ForwardingTarget.class;
	}
}
