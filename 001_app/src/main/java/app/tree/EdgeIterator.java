package app.tree;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.reflect.Edge;
import app.reflect.Node;

// An iterator over the nodes reached along the edges of a given node

abstract class EdgeIterator
	implements Iterator
{
	/**
	 * The modification count is taken once at creation, so any later change to the query makes
	 * every call fail fast.
	 */
	private final int expectedModCount;
	private final NodeQuery query;
	final Edge start;
	Edge current;
	Edge next;
	Node currentNode;
	boolean found;
	private boolean needsAdvance;

/**
 Create an iterator starting at the first edge of <CODE>node</CODE>.
 @param model the owning query algorithm
 @param node a source node with outgoing edges
 */
EdgeIterator(NodeQuery model, Node node)
{
	query = model;
	// The node must not be null. The walk starts at its first edge.
	start = node.getFirstEdge();
	current = start;
	expectedModCount = NodeQuery.modCount(model);
	needsAdvance = true;
	found = false;
}

/** Return <CODE>true</CODE> if the link enumerator can return another entry. */
public boolean hasNext()
{
	checkModification();
	// findNext runs at most once per element. next sets needsAdvance, so the following call looks
	// ahead again.
	return advance();
}

/** Return the next node. */
public Object next()
{
	checkModification();
	if (advance())
	{
		needsAdvance = true;
		return currentNode;
	}
	throw new NoSuchElementException();
}

/** Removal is not supported. */
public void remove()
{ throw new UnsupportedOperationException(); }

private boolean advance()
{
	if (needsAdvance)
	{
		findNext();
		needsAdvance = false;
	}
	return found;
}

private void checkModification()
{
	if (NodeQuery.modCount(query) != expectedModCount)
		throw new ConcurrentModificationException();
}

abstract Edge startFrom(Node currentNode);

abstract Edge nextFrom(Edge currentEdge);

/**
 * Implementations must set found and, when found, currentNode.
 */
abstract void findNext();
}
