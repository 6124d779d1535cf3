package com.jetbrains.codeWithMe.certificates;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields the elements of each inner iterator in turn, taking the next inner iterator only when the current one is drained.
 */
class GroupsIterator extends ReadOnlyIterator {
  private final Iterator<? extends Iterator> groups;
  private Iterator current = Collections.emptyIterator();

  GroupsIterator(Iterator<? extends Iterator> groups) {
    this.groups = groups;
  }

  @Override
  public boolean hasNext() {
    // Skips empty inner iterators, so an empty group never ends the iteration early.
    while (!current.hasNext() && groups.hasNext()) {
      current = groups.next();
    }
    return current.hasNext();
  }

  @Override
  public Object next() {
    // Calling hasNext() advances to the next non-empty group before reading.
    if (!hasNext()) throw new NoSuchElementException();
    return current.next();
  }
}
