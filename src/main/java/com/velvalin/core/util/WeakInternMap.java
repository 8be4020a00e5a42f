package com.velvalin.core.util;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * This is used for interning objects, while still allowing them to be garbage collected
 * when nothing else refers to them.
 */
public class WeakInternMap 
{
	/**
	 * Keys are held weakly; each value is a WeakReference to its own key, because a strong value
	 * would keep the key reachable.
	 */
	private WeakHashMap map;
	
	public WeakInternMap()
	{
		map = new WeakHashMap();
	}

    /**
     * Gets equivalent (or exact same) object from the map if alread there, otherwise 
     * it put the passed in object into the map and returns it.
     * 
     * @param obj
     * @return Equivalent (or exact same) object from the map if alread there, otherwise it
     * returns the passed in object
     */
    public Object intern(Object obj)
    {
        synchronized (map)
        {
            WeakReference wr = (WeakReference)map.get(obj);
            // The reference may already be cleared; the passed object then takes the entry's
            // place.
            Object returned = (wr != null? wr.get() : null);
            if (returned == null)
            {
                returned = obj;
                wr = new WeakReference (obj);
                map.put(obj, wr);
            }
            return returned;
        }
    }
    
    public int size()
    {
        synchronized (map)
        {
            return map.size();
        }
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("<WeakInternMap");
        synchronized (map)
        {
            for (Iterator iterator = map.values().iterator(); iterator.hasNext();)
            {
                buf.append(" ").append( iterator.next());
            }
        }
        buf.append(">");
        return buf.toString();
    }


}
