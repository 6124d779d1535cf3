package com.jetbrains.thinclient.util.managedCache

import kotlinx.coroutines.sync.Mutex

/** A managed cache kept in memory; its map is guarded by [lock]. */
internal class InMemoryPersistentManagedCache {
  val lock = Mutex()
  /**
   * Read or change map only while holding lock.
   */
  val map = HashMap<Any, Any?>()

  suspend fun clear() = InMemoryPersistentManagedCacheClosure1x2(this).invoke(Unit)
}
