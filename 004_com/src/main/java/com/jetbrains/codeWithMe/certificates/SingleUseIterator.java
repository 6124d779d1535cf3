/*
 * Iterator over exactly one element: hasNext stays true until next has returned the element once,
 * after which next throws NoSuchElementException. A null element is returned like any other.
 */
package com.jetbrains.codeWithMe.certificates;

import java.util.NoSuchElementException;

/**
 * Yields one element once.
 */
class SingleUseIterator extends ReadOnlyIterator {
  private final Object element;
  private boolean used;

  SingleUseIterator(Object element) {
    this.element = element;
  }

  @Override
  public boolean hasNext() {
    return !used;
  }

  @Override
  public Object next() {
    if (used) throw new NoSuchElementException();
    used = true;
    return element;
  }
}
