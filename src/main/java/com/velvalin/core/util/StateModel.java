package com.velvalin.core.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.LinkedList;

/* 
  <p>
  StateModel is a simple class that contains a 
  single state <code>Object</code> variable. When this
  variable is changed via setState,
  this change will be propagated to a number of
  registered <code>PropertyChangeListeners</code>
  by means of a <code>PropertyChangeEvent</code>,
  similarly to the event delivery
  when a JavaBean property is changed.
  </p>
**/

public class StateModel
{
  //===================================
  // constants
  //===================================

  public static String STATE = "state";


  //===================================
  // protected vars
  //===================================

  protected Object source;
  protected String name;
  protected Object state;
  protected LinkedList listeners;


  //===================================
  // constructors
  //===================================

  public StateModel()
    {
      this(null, STATE);
    }

  /**
   * Events from this model name the model itself as their source.
   */
  public StateModel(final Object state)
    {
      this.source     = this;
      this.name       = STATE;
      this.state      = state;
    }

  /**
   * A null source falls back to this model. name becomes the property name of every fired event.
   */
  public StateModel(final Object source, final String name)
    {
      this.source     = source!=null?source:this;
      this.name       = name;
    }

  public StateModel(final Object source, final String name, final Object state)
    {
      this(source, name);
      this.state   = state;
    }


  public void setState(final Object state)
    {
      // Beyond the rule below: equal but distinct objects still fire, and null replacing null
      // fires too.
      final Object old      = this.state;
      this.state   = state;

      // fire unless the very same non-null object is set again
      if(old!=state || old==null || state==null || !old.equals(state)) {
	// synchronized should be ok
	synchronized(this) {
	  // Listeners run on the caller's thread while this monitor is held, so registration from
	  // other threads waits. A listener must not add or remove listeners, as the LinkedList
	  // iterator would then fail.
	  if(listeners != null && !listeners.isEmpty()) {
	    final PropertyChangeEvent evt = new PropertyChangeEvent(source, name, old, state);
	    final Iterator it = listeners.iterator();
	    while(it.hasNext()) {
	      final PropertyChangeListener obj = (PropertyChangeListener)it.next();
	      obj.propertyChange(evt);
	    }
	  }
	}
      }
    }

  /**
     Returns the single state <code>Object</code>.
  */
  public Object getState()
    {
      return state;
    }

  public Object getSource()
    {
      return source;
    }

  public String getName()
    {
      return name;
    }

  /**
     Wrapper method for Booleans
  */
  public void setState(final boolean status)
    {
      setState(status?Boolean.TRUE:Boolean.FALSE);
    }
  /**
     Wrapper method for Booleans
  */
  public boolean booleanValue()
    {
      // Only Boolean.TRUE counts as true; null or non-Boolean states give false.
      return Boolean.TRUE.equals(state);
    }

  //===================================
  // listeners
  //===================================

  public synchronized void addPropertyChangeListener(final PropertyChangeListener l)
    {
      if(listeners == null) {
	listeners = new LinkedList();
      }
      // A listener already registered is not added twice, so each gets one event per change.
      if(!listeners.contains(l)) {
	listeners.add(l);
      }
    }

  public synchronized void removePropertyChangeListener(final PropertyChangeListener l)
    {
      if(listeners != null) {
	listeners.remove(l);
      }
    }



}
