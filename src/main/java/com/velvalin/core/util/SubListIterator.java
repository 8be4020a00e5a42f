package com.velvalin.core.util;

import java.util.List;

/**

  A simple class to wrap a list's (sub)list as a 
  ResetableIterator which is often handy for passing
  for example a section of elements to a certain 
  method.

  <p>
  Simply construct the SubListIterator from a specific list 
  and specify the starting point <code>p</code> and 
  the length <code>len</code> of the desired sublist. For example,
  the call
  <pre>
  List l = Arrays.asList(new Object[] { "a", "b", "c", "d", "e", "f", "g" });
  Iterator it = new SubListIterator(l, 2, 3);
  </pre>
  Is equivalent with
<pre>
  Object [] sub = new Object[] { l.get(2), l.get(3), l.get(4) };
</pre>
  </p>

  @see ResetableIterator
*/
public class SubListIterator<E> implements ResetableIterator
{
  private final List<E> l;
  private int p;
  private final int p_initial;
  private final int max;

  public SubListIterator(final List<E> l, final int p, final int len)
    {
      this.l          = l;
      // Start is clamped into 0..size-1; p 10 on 7 elements starts at 6. An empty list gives 0,
      // with an empty range.
      this.p_initial  = Math.max(0, Math.min(p, l.size()-1));
      // Exclusive end, capped at the list size: p 5, len 4 on 7 elements covers 5..7, count 2.
      this.max        = Math.min(p_initial+len, l.size());
      this.p          = p_initial;
    }

  //===================================

  /**
     Returns true if the iteration 
     has more elements.
  */
  public boolean hasNext()
    {
      return 0 <= p && p < max;
    }

  public E next()
    {
      // No bounds check here; call only after hasNext returned true.
      return l.get(p++);
    }

  public void remove()
    {
      throw new UnsupportedOperationException();
    }

  public void reset()
    {
      p = p_initial;
    }
	
	public int getFrom() {
	  return p_initial;
	}
	
	public int getTo() {
	  return max;
	}
	
	public int getCount() {
	  return max-p_initial;
	}

}
