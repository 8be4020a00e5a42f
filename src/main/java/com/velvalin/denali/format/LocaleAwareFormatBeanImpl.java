/*
 * Keeps a lazily filled cache of Formats, one per locale, for a format bean. getFormat looks the
 * locale up and, on a miss, asks the subclass's createFormat and stores the result.
 * assertModifiable drops the whole cache, so a changed setting takes effect on the next lookup.
 * Both methods run under the instance lock, so a lookup never races with a clear. The no-argument
 * getFormat reads the default locale at each call, not once.
 */
package com.velvalin.denali.format;

import com.velvalin.denali.beanserver.beans.AbstractBean;

import java.text.Format;
import java.util.HashMap;
import java.util.Locale;

/**
 * Base for format beans that build their Format per locale. Formats are built on first use and
 * kept, one per locale, until a setting changes.
 */
public abstract class LocaleAwareFormatBeanImpl extends AbstractBean implements LocaleAwareFormatBean {
  private static final long serialVersionUID = 1L;

  /**
   * Formats built so far, by locale. Not serialized and not shared with clones.
   */
  private transient HashMap<Locale, Format> formats;

  /**
   * Builds a new Format from this bean's settings for the given locale.
   */
  protected abstract Format createFormat(Locale userLocale);

  /**
   * The format for the default locale.
   */
  public Format getFormat() {
    return getFormat(Locale.getDefault());
  }

  public synchronized Format getFormat(Locale locale) {
    if (formats == null) {
      formats = new HashMap<Locale, Format>();
    }
    Format format = formats.get(locale);
    if (format == null) {
      format = createFormat(locale);
      formats.put(locale, format);
    }
    return format;
  }

  /**
   * Called by setters before a setting changes. The formats built from the old settings are
   * dropped, so the next getFormat builds them from the new ones.
   */
  protected synchronized void assertModifiable() {
    formats = null;
  }

  @Override
  public Object clone() {
    LocaleAwareFormatBeanImpl copy = (LocaleAwareFormatBeanImpl) super.clone();
    // Without this reset the copy could keep Formats that were built from the original's settings,
    // which the copy may later change.
    copy.formats = null;
    return copy;
  }
}
