/*
 * Vector subclass whose static getElementClass reports ReceivingStatus as its element type.
 */
package com.velvalin.remotemonitoring;

import com.velvalin.denali.beanserver.beans.ConstrainedVector;

public class ReceivingStatusVector<E> extends ConstrainedVector
{
	public static Class getElementClass()
	{
		return ReceivingStatus.class;
	}
}
