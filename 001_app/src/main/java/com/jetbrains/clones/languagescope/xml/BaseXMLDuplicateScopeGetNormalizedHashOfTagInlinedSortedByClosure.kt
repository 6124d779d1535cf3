package com.jetbrains.clones.languagescope.xml

import com.jetbrains.clones.core.NodeHash

/** Orders a tag's attributes by their hashes. */
class BaseXMLDuplicateScopeGetNormalizedHashOfTagInlinedSortedByClosure<T : NodeHash> : Comparator<T> {
  /**
   * Equal hashes compare as equal, so a stable sort keeps their order.
   */
  override fun compare(a: T, b: T): Int = a.hash.compareTo(b.hash)
}
