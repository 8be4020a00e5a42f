package com.velvalin.core.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Base class containing logic to iterate through arbitrary graphs of objects. Each node is returned
 * at most once. Subclasses need only implement the method which specifies what objects are
 * "connected" to a node.
 */
public abstract class GraphIterator implements Iterator
{
	/**
	 * Nodes are matched by equals and hashCode. The set also holds the node already chosen to
	 * return next.
	 */
	private HashSet visitedNodes = new HashSet();
	private ArrayQueue queue = new ArrayQueue();
	private Iterator currentIterator;
	private Object nextNode;

	public GraphIterator(Object startNode)
	{
		nextNode = startNode;
		visitedNodes.add(startNode);
	}

	public GraphIterator(Iterator startNodes)
	{
		if (startNodes.hasNext())
		{
			nextNode = startNodes.next();
			visitedNodes.add(nextNode);
			// The remaining start nodes are read before the neighbours of any node, because this
			// iterator runs ahead of the queue.
			currentIterator = startNodes;
		}
	}

	public Set getVisitedNodes()
	{
		return visitedNodes;
	}

	/**
	 * This method must be implemented by all subclasses to specify what is meant by "connected"
	 * for the type of graph being traversed.
	 *
	 * @param node the node whose neighbours are wanted
	 * @return iterator with all objects that are connected to the given node, or null if there are none
	 */
	protected abstract Iterator getConnectedNodes(Object node);

	public boolean hasNext()
	{
		// A null start node makes the iteration empty.
		return nextNode != null;
	}

	public Object next()
	{
		if (nextNode == null)
			throw new NoSuchElementException();

		Object node = nextNode;
		nextNode = null;

		// Neighbour iterators are queued first in, first out, which gives breadth-first order.
		Iterator connectedNodes = getConnectedNodes(node);
		if (connectedNodes != null)
			queue.enqueue(connectedNodes);

		while (nextNode == null)
		{
			if (currentIterator == null)
			{
				if (queue.isEmpty())
					return node;

				currentIterator = (Iterator) queue.dequeue();
			}

			if (currentIterator != null)
			{
				while (currentIterator.hasNext())
				{
					Object element = currentIterator.next();
					// A null neighbour is never returned: nextNode stays null and the search goes
					// on.
					if (visitedNodes.add(element))
					{
						nextNode = element;
						break;
					}
				}

				if (!currentIterator.hasNext())
					currentIterator = null;
			}
		}
		
		return node;
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
