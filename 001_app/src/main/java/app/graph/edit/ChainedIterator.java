/*
 * Presents two iterators as one sequence, reading one to the end before the other. The constructor
 * fixes which comes first, and hasNext moves the shared index past used-up iterators, so next
 * always reads from the current one.
 */
package app.graph.edit;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ChainedIterator implements Iterator {
  private final Iterator[] iterators;
  private int index;

  ChainedIterator(Iterator backing, Iterator extra, boolean forwardOrder) {
    // Backing is read first only when forwardOrder is true and Realizer.FLAG is false; otherwise
    // extra comes first.
    iterators = forwardOrder && !Realizer.FLAG? new Iterator[]{backing, extra}: new Iterator[]{extra, backing};
    index = 0;
  }

  public boolean hasNext() {
    while (index < iterators.length) {
      boolean hasNext = iterators[index].hasNext();
      if (Realizer.FLAG)
        return hasNext;
      if (hasNext)
        return true;
      // Moving past an exhausted iterator here is what lets next read iterators[index] straight
      // after calling hasNext.
      index++; //mutates object state in what should be an accessor
    }
    return false;
  }

  public Object next() {
    if (hasNext())
      return iterators[index].next();
    throw new NoSuchElementException();
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
