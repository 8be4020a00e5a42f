package com.velvalin.message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * This class is used as superclass for resource bundles with messages, where not all keys might be assigned a translated message depending on language and/or country. The class 
 * accesses messages via a property file which is expected to reside in the same classloader context (or better package) as the subclass, named after the subclass with a .properties 
 * file extension. The bundle used by default for keys not defined here is named via the key 
 * java.util.Properties.defaults in the subclass properties.
 */
public abstract class AbstractMessages extends ResourceBundle {

	/** Flag for debugging this class  */
	private static final boolean debug = false;
	
	/**
	 * Evaluates to "java.util.Properties.defaults", the key that names the defaults bundle.
	 */
	protected static final String DEFAULT_KEY = Properties.class.getName()
			+ ".defaults";

	/**
	 * Indicate whether to read the messages property file only once during the
	 * lifetime of the instance or to check the file for changes. If a change is
	 * indicated, the messages will be reread.
	 */
	private static boolean checkPropertiesFileChanged = Boolean
			.getBoolean("com.velvalin.message.AbstractMessages.checkPropertiesFileChanged");

	/** Messages keys for this instance and its parents */
	private volatile MessagesProperties messages;
	
	/**
	 * The class name becomes a resource path, e.g. com.velvalin.foo.Messages gives
	 * "com/velvalin/foo/Messages.properties". It is read from the classpath, and its time is
	 * taken from a file at that path relative to the working directory.
	 */
	private final String messagesFileName = this.getClass().getName().replace('.', '/') + ".properties";
	
	private final File messagesFile = new File(messagesFileName);

	/**
	 * Protected default constructor to apply a ResourceBundle.
	 * 
	 */
	protected AbstractMessages() {
		super();
	}
	
	private static String getDefaultBundleName(MessagesProperties messages, ResourceBundle parent) {
		if (messages == null) {
			throw new IllegalStateException("Messages Properties should be initialized!");
		}
		String name = null;
		// Without a parent, the defaults name comes from this bundle's own properties. With a
		// parent, only the parent's value counts, and a missing key gives null.
		if (parent == null) {
			name = messages.getProperty(DEFAULT_KEY);
		}
		else {
			try {
				name = parent.getString(DEFAULT_KEY);
			} catch (MissingResourceException e) {
			}
		}
		return name;
	}
	
	/**
	 * Retrieve the MessagesProperties instance of the bundle as default of this instance's bundle. 
	 * @param userBundleName the bundle name including package  
	 * @return null if no defaults bundle is defined or it does not contain any message properties, else the instances
	 * @param locale the locale used for the default bundle instance 
	 */
	private static MessagesProperties getDefaultMessages(String userBundleName, Locale locale) {
		MessagesProperties properties = null;
		if (userBundleName != null) {
			try {
				ResourceBundle defaults = ResourceBundle.getBundle(userBundleName, locale, AbstractMessages.class.getClassLoader());
				// Defaults are used only from an AbstractMessages bundle whose locale equals the
				// requested one exactly. A bundle that fell back to another locale yields null.
				if (defaults instanceof AbstractMessages && defaults.getLocale().equals(locale)) {
					properties = ((AbstractMessages) defaults).getMessages();
				}
			} catch (MissingResourceException mre) {
			}
		}
		return properties;
	}
	
	/**
	 * Retrieve the message properties of this instance's defaults bundle, whose name is taken from the parent bundle or, without parent, from the given messages. 
	 * @param messages the unmodified messages properties of this instance
	 * @return null if no defaults bundle is defined or it does not contain any message properties, else the instances
	 */
	private MessagesProperties getDefaultMessages(MessagesProperties messages) {
		return getDefaultMessages(getDefaultBundleName(messages, parent), getLocale());
	}

	/**
	 * Retrieve the message properties of the resource bundle. The messages 
	 * are initialized during the first access and are reread if the file
	 * changed and checking for changes is enabled.
	 * 
	 * @return messages
	 */
	protected MessagesProperties getMessages() {
		// Checked once without the lock and again inside it, so only one thread builds the
		// properties. With change checking on, they are rebuilt only when the file's time is later
		// than the one stored at load. A missing file reports 0, which never exceeds a stored 0.
		if ((messages == null) || (checkPropertiesFileChanged && messagesFile.lastModified() > messages.getLastModified())) {
			synchronized (this) {
				if ((messages == null) || (checkPropertiesFileChanged && messagesFile.lastModified() > messages.getLastModified())) {
					MessagesProperties properties = new MessagesProperties();
					try {
						// A read error or a missing resource leaves the properties empty or partly
						// filled, so lookups fall through to the defaults.
						properties.load(messagesFileName, getClass().getClassLoader(), messagesFile.lastModified());
					} catch (IOException e) {
					}
					// Defaults are attached after loading, because their name may come from the
					// loaded entries. setDefaults throws if the chain would lead back to these
					// properties.
					properties.setDefaults(getDefaultMessages(properties));
					messages = properties;
				}
			}
		}
		return messages;
	}

	/**
	 * Retrieve an object from the resource bundle.
	 * 
	 * @param key
	 * @return message from property file.
	 * 
	 */
	@Override
	protected Object handleGetObject(String key) {
		return getMessages().getProperty(key);
	}

	/**
	 * Retrieve the keys of the messages, which should typically not be relied
	 * on, but might be useful for some cases.
	 */
	@Override
	public Enumeration getKeys() {
		// Yields this bundle's keys, including those from its defaults, first. Then it yields the
		// parent keys this bundle does not already have, so no key appears twice.
		return new Enumeration() {

			/** Iteration over the own keys of entries */
			private Iterator it = getMessages().propertyNames();

			/**
			 * Keys from the parent bundle; keys also defined by this
			 * instance are skipped.
			 */
			private Enumeration e = parent != null ? parent.getKeys() : null;

			/** Next key, valid if not null */
			private String nextKey = null;

			@Override
			public boolean hasMoreElements() {
				if (nextKey == null) {
					if (it.hasNext()) {
						nextKey = (String) it.next();
					} else if (e != null) {
						while (e.hasMoreElements()) {
							nextKey = (String) e.nextElement();
							// getMessages is called on each step, so a reload during the iteration
							// changes which parent keys are skipped.
							if (!getMessages().hasKey(nextKey)) {
								break;
							}
							nextKey = null;
						}
					}
				}
				return nextKey != null;
			}

			@Override
			public Object nextElement() {
				// Returns null unless hasMoreElements was called first, because only that call
				// fetches the next key.
				String nk = nextKey;
				nextKey = null;
				return nk;
			}

		};
	}

	private static void dumpKeys(ResourceBundle bundle, PrintStream out) {
		// Calls hasMoreElements before each nextElement, which the enumeration from getKeys
		// requires.
		Enumeration keys = bundle.getKeys();
		while (keys.hasMoreElements()) {
			out.println(String.valueOf(keys.nextElement()));
		}
	}

	/**
	 * Definition of message properties and modification date associated and
	 * supports still the parent default messages to be retrieved.
	 */
	private static class MessagesProperties extends HashMap {
		/** Serial version UID */
		private static final long serialVersionUID = 4694673535955255945L;

		/** Defaults properties */
		private MessagesProperties defaults;

		/** Resource name, used for debugging */
		private String recourceName = "<none>";

		/** Last modified date, or MIN_LONG */
		private long lastModified = Long.MIN_VALUE;

		/**
		 * Dedclare new defaults for the properties. Note that this method is
		 * considered to be called only during object instantiation.
		 * 
		 * @param defaults
		 *            properties to be restored for this instance if not present
		 *            directly.
		 */
		private void setDefaults(MessagesProperties defaults) {
			MessagesProperties d = defaults;
			// Walks the whole defaults chain to reject cycles, which would otherwise make hasKey,
			// getProperty and appendKeys recurse without end.
			while (d != null) {
				if (d == this) {
					throw new IllegalArgumentException(
							"Recursive properties reference!");
				}
				d = d.getDefaults();
			}
			this.defaults = defaults;
		}

		/**
		 * Retrieve the last modified time of the resource with the messages
		 * loaded, or MIN_LONG.
		 * 
		 * @return last modified
		 */
		public long getLastModified() {
			return lastModified;
		}

		/**
		 * Retrieve the default container for messages
		 * 
		 * @return defaults
		 */
		private MessagesProperties getDefaults() {
			return defaults;
		}

		/**
		 * Check, whether the properties map contains a particular key directly
		 * or by a parent message.
		 * 
		 * @param key
		 *            key to verify
		 * @return result of check
		 */
		private boolean hasKey(String key) {
			return containsKey(key) || defaults != null && defaults.hasKey(key);
		}

		/**
		 * Load the resource entries of the instance.
		 * 
		 * @param recourceName
		 *            resource name to be loaded
		 * @param loader
		 *            classloader to be used to load the resource
		 * @param lastModified 
		 * 				file.lastModified()
		 * @return true if successful loaded the resource stream, else false (no resource found)
		 * @throws IOException
		 *             stream could not be loaded
		 */
		private synchronized boolean load(String recourceName, ClassLoader loader, long lastModified)
				throws IOException {
			this.recourceName = recourceName;
			// The time is stored even when no resource is found, so an absent file does not
			// trigger a reload on every access.
			this.lastModified = lastModified;
			try (InputStream resourceAsStream = loader.getResourceAsStream(recourceName)) {
				boolean hasResource = resourceAsStream != null;
				if (hasResource) {
					Properties properties = new Properties();
					properties.load(resourceAsStream);
					super.putAll(properties);
				}
				return hasResource;
			}
		}

		/**
		 * Retrieve a property from the properties for the given key and
		 * consider parents if there are any.
		 * 
		 * @param key
		 *            property key to lookup
		 * @return value or null, if not found by lookup. Note that null might
		 *         not be a valid value.
		 */
		private String getProperty(String key) {
			Object v = super.get(key);
			// Only String values are returned here; anything else falls through to the defaults.
			return v instanceof String ? (String) v
					: defaults != null ? defaults.getProperty(key) : null;
		}

		/**
		 * Retrieve the set of the property names defined in the Map and all its
		 * parents.
		 * 
		 * @return iterator of all property names
		 */
		private Iterator propertyNames() {
			HashSet keys = new HashSet();
			appendKeys(keys);
			return keys.iterator();
		}

		/**
		 * Append the parents key to the set of keys
		 * 
		 * @param keys
		 *            set to be filled by reference with all property keys
		 */
		private synchronized void appendKeys(HashSet keys) {
			// The keys go into a set, so keys shared with the defaults appear once.
			keys.addAll(super.keySet());
			if (defaults != null) {
				defaults.appendKeys(keys);
			}
		}

	}
	
	/**
	 * Prints two sample keys and all keys of one bundle, first for the default locale and then for
	 * Germany.
	 */
	public static void main(String[] args) {
		try {
			Locale locale = Locale.getDefault();
			ResourceBundle bundle = ResourceBundle.getBundle("com.velvalin.nm.saw.client.Messages", locale);
			System.out.println("\nBundle com.velvalin.nm.saw.client.Messages, Locale " + locale);
			System.out.println("Domain=" + bundle.getString("Domain"));
			System.out.println("DomainElement=" + bundle.getString("DomainElement"));
			System.out.println("Keys for " + bundle);
			dumpKeys(bundle, System.out);
			Locale locale2 = Locale.GERMANY;
			ResourceBundle bundle2 = ResourceBundle.getBundle("com.velvalin.nm.saw.client.Messages", locale2);
			System.out.println("\nBundle com.velvalin.nm.saw.client.Messages, Locale " + locale2);
			System.out.println("Domain=" + bundle2.getString("Domain"));
			System.out.println("DomainElement=" + bundle2.getString("DomainElement"));
			System.out.println("Keys for " + bundle2);
			dumpKeys(bundle2, System.out);
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}

}
