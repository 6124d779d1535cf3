/*
 * Checks the Iterators helpers. flatten chains inner iterators in order and skips empty ones.
 * addAll appends to the given list and returns that same list. isEmpty2 reports empty only for
 * null and for empty collections.
 */
package com.jetbrains.codeWithMe.certificates

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IteratorsTest {
  @Test
  fun `groups are read in order, empty ones skipped, and added to the target it returns`() {
    val groups = listOf(listOf(1, 2).iterator(), emptyList<Int>().iterator(), Iterators.singletonIterator(3))
    val target = ArrayList(listOf(0))

    val result = Iterators.addAll(Iterators.flatten(groups.iterator()), target)

    // Identity check: addAll hands back the target it was given, not a copy.
    assertTrue(result === target)
    // The existing 0 stays first, followed by 1, 2 and 3 with the empty group skipped.
    assertEquals(listOf(0, 1, 2, 3), result)
  }

  @Test
  fun `null and empty collections are empty, other iterables are never reported empty`() {
    assertTrue(Iterators.isEmpty2<Any>(null))
    assertTrue(Iterators.isEmpty2(emptyList<Int>()))
    assertFalse(Iterators.isEmpty2(listOf(1)))
    // An Iterable that is not a Collection counts as non-empty even though its iterator yields
    // nothing.
    assertFalse(Iterators.isEmpty2(Iterable { emptyList<Int>().iterator() }))
  }
}
