/*
 * Builds Comparator instances for sorting: helpers that compare primitives, a natural-order
 * comparator with null-first, null-last, reversed, array and collection variants, chaining of
 * comparators by priority, and comparators that compare bean property values read through their
 * getters. Every comparator the factories create is a SerializableComparator, so a comparator made
 * only from serializable parts can itself be serialized. chooseComparator picks a default
 * comparator from a type. The property comparators use that default when no delegate is given, so
 * sorting by a list of properties becomes one chained comparator.
 */
package com.velvalin.core.util;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public class Comparators
{
	/**
	 * A Comparator that is also Serializable.
	 */
	public static abstract class SerializableComparator<T> implements Comparator<T>, Serializable
	{
	}

	/**
	 * Returns exactly -1, 0 or 1 instead of a difference, so no subtraction can overflow.
	 */
	public static final int compare(int l, int r)
	{
		return (l < r) ? -1 : (l == r) ? 0 : 1;
	}

	public static final int compare(long l, long r)
	{
		return (l < r) ? -1 : (l == r) ? 0 : 1;
	}

	public static final int compare(boolean l, boolean r)
	{
		// false orders before true.
		return (l == r) ? 0 : (l) ? 1 : -1;
	}

	public static final int compare(double l, double r)
	{
		return Double.compare(l, r);
	}

	public static final int compare(short l, short r)
	{
		return Short.compare(l, r);
	}

	public static final int compare(BigDecimal l, BigDecimal r)
	{
		return l.compareTo(r);
	}

	/**
	 * Casts left to Comparable, so a null or non-Comparable left operand throws.
	 */
	public static Comparator natural = new SerializableComparator()
	{
		public int compare(Object left, Object right)
		{
			return ((Comparable) left).compareTo(right);
		}
	};
	/**
	 * Static fields initialize in textual order, so these must stay below natural, which they
	 * wrap.
	 */
	public static Comparator naturalNullFirst = nullFirst(natural);
	public static Comparator naturalNullLast = nullLast(natural);
	public static Comparator naturalArrayComparator = makeVariableLengthArrayComparator(natural);
	public static Comparator naturalCollectionComparator = makeCollectionComparator(natural);

	public static Comparator reverse = reverse(natural);

	public static Comparator reverse(final Comparator comparator)
	{
		return new SerializableComparator()
		{
			public int compare(Object left, Object right)
			{
				return -comparator.compare(left, right);
			}
		};
	}

	/**
	 * A Comparator that uses <code>System.identityHashCode()</code> to compare two Objects.
	 */
	public static Comparator identity = new SerializableComparator()
	{
		// Compares identity hash codes, with null counted as 0; distinct objects whose identity
		// hash codes coincide compare as equal.
		public int compare(Object left, Object right)
		{
			return Comparators.compare(left == null ? 0 : System.identityHashCode(left), right == null ? 0 : System.identityHashCode(right));
		}
	};

	public static Comparator booleanComparator = new SerializableComparator()
	{
		public int compare(Object left, Object right)
		{
			boolean leftValue = ((Boolean) left).booleanValue();
			if (leftValue == ((Boolean) right).booleanValue())
				return 0;

			return leftValue ? +1 : -1;
		}
	};

	public static Comparator reverseBooleanComparator = reverse(booleanComparator);

	/**
	 * Return a Comparator that is given a Comparator, evaluates the input Objects to see if either is null.
	 * A null object is placed before a non-null object, and 0 is returned iff both are null.
	 * <p/>
	 * If neither input parameter is null, we call the delegateComparator's compare method
	 */

	public static Comparator nullFirst(final Comparator delegateComparator)
	{
		return new SerializableComparator()
		{
			public int compare(Object left, Object right)
			{
				if (left == null)
					return (right == null) ? 0 : -1;
				else if (right == null)
					return +1;
				else
					return delegateComparator.compare(left, right);
			}
		};
	}

	public static Comparator nullLast(final Comparator delegateComparator)
	{
		return new SerializableComparator()
		{
			public int compare(Object left, Object right)
			{
				// The mirror of nullFirst: nulls sort after every non-null value, and two nulls
				// are equal.
				if (left == null)
					return (right == null) ? 0 : +1;
				else if (right == null)
					return -1;
				else
					return delegateComparator.compare(left, right);
			}
		};
	}

	public static Comparator chain(final Comparator c0, final Comparator c1)
	{
		return new SerializableComparator()
		{
			public int compare(Object l, Object r)
			{
				// c1 is consulted only to break ties from c0.
				int rc = c0.compare(l, r);
				if (rc != 0)
					return rc;

				else
					return c1.compare(l, r);
			}
		};
	}

	public static Comparator makeFullArrayComparator(int arrayLength, Comparator delegateComparator)
	{
		// One comparator per index from 0 to arrayLength - 1, chained so index 0 decides first and
		// later indices only break ties.
		Comparator[] componentComparators = new Comparator[arrayLength];
		for (int i = 0; i < arrayLength; i++)
			componentComparators[i] = new ArrayComparator(i, delegateComparator);

		return chain(componentComparators);
	}

	public static Comparator chain(final Comparator[] delegateComparators)
	{
		return new SerializableComparator()
		{
			public int compare(Object l, Object r)
			{
				// The first non-zero result wins; an empty array makes every pair equal.
				for (int i = 0; i < delegateComparators.length; i++)
				{
					int rc;
					if ((rc = delegateComparators[i].compare(l, r)) != 0)
						return rc;
				}

				return 0;
			}
		};
	}

	public static Comparator chooseComparator(Class columnClass)
	{
		Comparator componentComparator;
		// Arrays recurse on their component type, so int[][] becomes an array comparator over an
		// array comparator over natural. Comparable types get naturalNullFirst. Primitive boolean
		// gets booleanComparator, and other primitives get natural, since their values arrive
		// boxed. Any other type, such as Object, is rejected.
		if (columnClass.isArray())
		{
			componentComparator = chooseComparator(columnClass.getComponentType());
			componentComparator = makeVariableLengthArrayComparator(componentComparator);
		}
		else if (Comparable.class.isAssignableFrom(columnClass))
			componentComparator = naturalNullFirst;
		else if (Boolean.class.isAssignableFrom(columnClass))
			componentComparator = booleanComparator;

		else if (columnClass.isPrimitive())
		{
			if (columnClass.equals(boolean.class))
				componentComparator = booleanComparator;
			else
				componentComparator = natural;
		}
		else
			throw new IllegalArgumentException("Can only handle Comparable, primitive, and Array, received " + columnClass.getName());
		return componentComparator;
	}

	public static Comparator chooseComparator(Class columnClass, String propertyName) throws IntrospectionException
	{
		PropertyDescriptor pd;
		// Throws IllegalArgumentException when no property descriptor is found; otherwise the
		// result depends on the getter's return type.
		if ((pd = MemoizedBeanInfo.getMemoizedBeanInfo().getDescriptor(columnClass, propertyName)) == null)
			throw new IllegalArgumentException("Invalid property \"" + propertyName + "\" for class " + columnClass.getName());

		return chooseComparator(pd.getReadMethod().getReturnType());
	}

	/**
	 * Makes a Comparator that will invoke the read method of the property and compare the results
	 * using delegateComparator.
	 * <p/>
	 * If delegateComparator is null a comparator is constructed using the Comparators default delegate
	 * comparator for the data type of this property.
	 */

	public static Comparator makePropertyComparator(final Class columnClass, final String propertyName, final Comparator delegateComparatorIn)
		throws IntrospectionException
	{
		return makePropertyComparator(columnClass, propertyName, delegateComparatorIn, false);
	}

	public static Comparator makePropertyComparator(final Class columnClass, final String propertyName, final Comparator delegateComparatorIn, boolean descending)
		throws IntrospectionException
	{
		// Validating here makes a bad property name fail before the anonymous comparator is built.
		if (MemoizedBeanInfo.getMemoizedBeanInfo().getDescriptor(columnClass, propertyName) == null)
			throw new IllegalArgumentException("Invalid property \"" + propertyName + "\" for class " + columnClass.getName());

		SerializableComparator serializableComparator = new SerializableComparator()
		{
			// Method is not serializable, so the getter is transient and is resolved again in
			// readObject from the captured class and property name. The delegate is serialized, so
			// it must be serializable itself.
			private transient Method readMethod;
			private Comparator delegateComparator;
			private transient Exception readMethodException;

			{
				readMethod = MemoizedBeanInfo.getMemoizedBeanInfo().getDescriptor(columnClass, propertyName).getReadMethod();
				// A null delegate falls back to chooseComparator for the getter's return type.
				delegateComparator = (delegateComparatorIn == null) ? Comparators.chooseComparator(readMethod.getReturnType()) : delegateComparatorIn;
			}

			private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
			{
				in.defaultReadObject();
				try
				{
					readMethod = MemoizedBeanInfo.getMemoizedBeanInfo().getDescriptor(columnClass, propertyName).getReadMethod();
				}
				catch (IntrospectionException e)
				{
					// A lookup failure during deserialization is stored in this field instead of
					// being rethrown, and readMethod stays null.
					readMethodException = e;
				}
			}

			public int compare(Object l, Object r)
			{
				try
				{
					// Both getters are invoked on every comparison, and reflection failures are
					// rethrown wrapped in RuntimeException.
					Object lp = readMethod.invoke(l, noArgs);
					Object rp = readMethod.invoke(r, noArgs);

					return delegateComparator.compare(lp, rp);
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
				catch (InvocationTargetException e)
				{
					throw new RuntimeException(e);
				}
			}
		};

		// Descending wraps the whole property comparator, so a naturalNullFirst delegate ends up
		// placing nulls last.
		return descending ? reverse(serializableComparator) : serializableComparator;
	}

	/**
	 * A shared empty argument array for the no-argument getter calls.
	 */
	static Object[] noArgs = new Object[0];

	/**
	 * Makes a ComparatorChain by successively calling makePropertyComparator with successive elements of
	 * the properties and delegateComparators arguments.
	 */

	public static Comparator makePropertyComparatorChain(Class columnClass, String[] properties, Comparator[] delegateComparators)
		throws IntrospectionException
	{
		return makePropertyComparatorChain(columnClass, properties, delegateComparators, null);
	}

	public static Comparator makePropertyComparatorChain(Class columnClass, String[] properties, Comparator[] delegateComparators, boolean[] descending)
		throws IntrospectionException
	{
		// A null delegate array becomes all nulls, so each property uses its type's default
		// comparator. When given, delegateComparators and descending must be at least as long as
		// properties.
		if (delegateComparators == null)
			delegateComparators = new Comparator[properties.length];

		Comparator mappedDelegateComparators[] = new Comparator[properties.length];

		if (descending != null)
		{
			for (int i = 0; i < properties.length; i++)
			{
				mappedDelegateComparators[i] = makePropertyComparator(columnClass, properties[i], delegateComparators[i],  descending[i]);
			}
		}
		else
		{
			for (int i = 0; i < properties.length; i++)
			{
				mappedDelegateComparators[i] = makePropertyComparator(columnClass, properties[i], delegateComparators[i]);
			}
		}

		// Properties earlier in the array take priority, e.g. {last, first} orders by last and
		// breaks ties by first.
		return chain(mappedDelegateComparators);
	}

	public static Comparator makeVariableLengthArrayComparator(final Comparator delegateComparator)
	{
		return new SerializableComparator()
		{
			public int compare(Object left, Object right)
			{
				// The same reference, including both null, is equal, and a null array sorts before
				// any non-null one.
				if (left == right)
					return 0;
				else if (left == null && right != null)
					return -1;
				else if (left != null && right == null)
					return +1;
				else
				{
					// java.lang.reflect.Array also reads primitive arrays, boxing each element for
					// the delegate.
					int leftLength = Array.getLength(left);
					int rightLength = Array.getLength(right);
					int min = Math.min(leftLength, rightLength);

					for (int i = 0; i < min; i++)
					{
						Object leftElt = Array.get(left, i);
						Object rightElt = Array.get(right, i);

						int rc = delegateComparator.compare(leftElt, rightElt);
						if (rc != 0)
							return rc;
					}
					// When all shared positions are equal the shorter array comes first, e.g. [1,
					// 2] before [1, 2, 3].
					return Comparators.compare(leftLength, rightLength);
				}
			}
		};
	}

	/**
	 * @return a comparator capable of comparing Collections with lexicographic order, using
	 *         delegateComparator to compare between collection elements
	 */

	public static Comparator makeCollectionComparator(final Comparator delegateComparator)
	{
		return new SerializableComparator()
		{
			public int compare(Object left, Object right)
			{
				Collection leftCollection = (Collection) left;
				Collection rightCollection = (Collection) right;

				// Elements are paired in iteration order, so for unordered collections the result
				// follows whatever order their iterators produce.
				Iterator leftIter = leftCollection.iterator();
				Iterator rightIter = rightCollection.iterator();

				while (leftIter.hasNext() && rightIter.hasNext())
				{
					Object leftObject = leftIter.next();
					Object rightObject = rightIter.next();
					int rc = delegateComparator.compare(leftObject, rightObject);
					if (rc != 0)
						return rc;
				}

				// When one collection is a prefix of the other, size decides and the shorter comes
				// first; neither argument may be null.
				return Comparators.compare(leftCollection.size(), rightCollection.size());
			}
		};
	}

}
