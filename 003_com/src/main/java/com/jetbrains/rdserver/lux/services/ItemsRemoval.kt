/*
 * Removes the given item ids from the cache of each host connection in turn, rethrowing any
 * IllegalStateException unchanged.
 */
package com.jetbrains.rdserver.lux.services

private class ItemsRemoval(private val items: List<Int>) {
  suspend operator fun invoke() {
    try {
      // If one connection throws, the connections after it keep their items.
      for (connection in LuxHostConnection.getAllInstances()) {
        connection.removeItemsFromCache(items)
      }
    } catch (e: IllegalStateException) {
      throw passThrough(e)
    }
  }

  private fun passThrough(e: IllegalStateException): IllegalStateException {
    return e
  }
}
