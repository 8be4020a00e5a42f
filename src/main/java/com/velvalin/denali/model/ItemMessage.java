/*
 * Holds the data of an item response in public serializable fields, plus a collection of command
 * keys marked unavailable. That collection is null when no command is disabled, so
 * getCommandAvailability reports true for every key without searching, and setCommandAvailability
 * creates or drops the collection as keys are added and removed.
 */
package com.velvalin.denali.model;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

/**
 *  Superclass of item response messages.
 */
public abstract class ItemMessage implements Serializable {

	static final long serialVersionUID = 1L;


	/**
	 *  Commands which will not be processed if they are in this collection
	 */
	public Collection unavailableCommandKeys = null;

	public void setCommandAvailability(CommandKey key, boolean isAvailable) {
		if (isAvailable) {
			if (unavailableCommandKeys == null) {
				return;
			}
			unavailableCommandKeys.remove(key);
			if (unavailableCommandKeys.size() == 0) {
				unavailableCommandKeys = null;
			}
		} else {
			if (unavailableCommandKeys == null) {
				unavailableCommandKeys = new Vector();
			}
			// Vector allows duplicates and remove drops only the first match, so a key disabled
			// twice needs two enabling calls before it reads as available.
			unavailableCommandKeys.add(key);
		}
	}


	public boolean getCommandAvailability(CommandKey key) {
		if (unavailableCommandKeys == null) {
			return true;
		} else {
			return !unavailableCommandKeys.contains(key);
		}
	}


	public Collection getUnavailableCommandKeys() {
		return unavailableCommandKeys;
	}


	public void setUnavailableCommandKeys(Collection coll) {
		unavailableCommandKeys = coll;
	}


	public BeanRecipe uiBeanRecipe;

	public SharedDefinitionReference configurationReference;

	public int systemCommandMask;

	public int systemCommandDisableMask;

	public Serializable[] expressionValues;

	public Serializable[] expressionIndices;


} // class ItemMessage
