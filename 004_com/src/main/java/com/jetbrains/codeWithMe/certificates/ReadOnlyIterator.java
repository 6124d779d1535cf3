package com.jetbrains.codeWithMe.certificates;

import java.util.Iterator;

/**
 * Base of the iterators here: removal is not supported.
 */
abstract class ReadOnlyIterator implements Iterator {
  @Override
  public void remove() {
    // Shared by every subclass, so no iterator here can change its source.
    throw new UnsupportedOperationException();
  }
}
