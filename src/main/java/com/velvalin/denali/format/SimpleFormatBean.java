package com.velvalin.denali.format;

import com.velvalin.core.util.SystemUtilities;
import com.velvalin.denali.beanserver.KBException;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * FormatBean that uses two fields, classname and pattern, to determine an appropriate formatter to use to format the
 * data.
 */
public class SimpleFormatBean extends LocaleAwareFormatBeanImpl {
	private static final long serialVersionUID = 1L;

	static {
		// Runs once at class load, marking "pattern" as an internationalized string in this
		// class's bean info.
		XmlBeanInfo.getBeanInfo(SimpleFormatBean.class).add("pattern", StringInfo.internationalizedString);
	}

	String formatClassName;
	String pattern;

	public SimpleFormatBean() {
	}

	@Deprecated
	public SimpleFormatBean(DecimalFormat format) {
		// Only the class name and the pattern are kept. The locale symbols of the given format are
		// dropped, and createFormat later replaces them for the user's locale.
		formatClassName = format.getClass().getName();
		pattern = format.toPattern();
	}

	@Deprecated
	public SimpleFormatBean(SimpleDateFormat format) {
		formatClassName = format.getClass().getName();
		pattern = format.toPattern();
	}

	public String getFormatClassName() {
		return formatClassName;
	}

	/**
	 * The class name of the format, taken from XXX.getClass().getName(), and recreated using the no-argument
	 * constructor of the same class.
	 * 
	 * @param formatClassName
	 */
	public void setFormatClassName(String formatClassName) {
		assertModifiable();
		this.formatClassName = formatClassName;
	}

	public String getPattern() {
		return pattern;
	}

	/**
	 * This pattern specifies the exact format, see the javadoc for SimpleDateFormat and the like.
	 * 
	 * @param pattern
	 */
	public void setPattern(String pattern) {
		assertModifiable();
		this.pattern = pattern;
	}

	// Applies the pattern only if the format class has a public applyPattern(String) method.
	private static void applyPattern(Format formatInstance, String pattern) {
		try {
			Method method = formatInstance.getClass().getMethod("applyPattern", String.class);
			if (Modifier.isPublic(method.getModifiers())) {
				try {
					method.invoke(formatInstance, pattern);
				} catch (InvocationTargetException e) {
					// Unwraps the reflection wrapper, so a runtime exception from applyPattern,
					// such as a rejected pattern, reaches the caller unchanged. Checked causes are
					// wrapped in KBException.
					Throwable cause = e.getTargetException();
					if (cause instanceof RuntimeException) {
						throw (RuntimeException) cause;
					} else {
						throw new KBException(cause);
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			// Usually this will be NoSuchMethodException, respond by not applying the pattern.
		} catch (SecurityException e) {
			// Respond by not applying the pattern.
		}
	}

	private static Format createFormat(String formatClassName) {
		try {
			Class<?> localFormatClass = Class.forName(formatClassName);
			// Needs a no-argument constructor. If it is missing or not accessible, the reflective
			// exception is wrapped in KBException. A class that is not a Format fails the cast
			// with ClassCastException, which is not wrapped.
			Constructor<?> constr = localFormatClass.getDeclaredConstructor();
			return (Format) constr.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new KBException(e, "Failed to create format for " + formatClassName);
		}
	}

	protected Format createFormat(Locale userLocale) {
		Format format = createFormat(formatClassName);
		// A fresh instance takes the default locale's calendar and symbols, so they are swapped
		// for the user's locale here.
		if (format instanceof DateFormat) {
			((DateFormat) format).setCalendar(Calendar.getInstance(userLocale));
			NumberFormat numberFormat = NumberFormat.getIntegerInstance(userLocale);
			numberFormat.setGroupingUsed(false);
			((DateFormat) format).setNumberFormat(numberFormat);
			if (format instanceof SimpleDateFormat) {
				((SimpleDateFormat) format).setDateFormatSymbols(DateFormatSymbols.getInstance(userLocale));
			}
		} else if (format instanceof DecimalFormat) {
			((DecimalFormat) format).setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(userLocale));
		}
		// With a null pattern the instance keeps whatever pattern its no-argument constructor
		// gives it.
		if (pattern != null) {
			applyPattern(format, pattern);
		}
		return format;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SimpleFormatBean) {
			SimpleFormatBean other = (SimpleFormatBean) obj;
			return SystemUtilities.objectsAreEqual(formatClassName, other.formatClassName)
					&& SystemUtilities.objectsAreEqual(pattern, other.pattern);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// formatClassName must be non-null here. This hash mixes the same two fields that equals
		// compares, so equal beans get equal hashes.
		int hash = formatClassName.hashCode();
		if (pattern != null) {
			hash ^= pattern.hashCode();
		}
		return hash;
	}
}
