package com.jetbrains.thinclient.util.managedCache

import kotlinx.coroutines.sync.withLock

// Clears the owner's in-memory map while holding its lock.
internal class InMemoryPersistentManagedCacheClosure1x2(private val owner: InMemoryPersistentManagedCache) : suspend (Unit) -> Unit {

  override suspend fun invoke(p1: Unit) {
    owner.lock.withLock {
      owner.map.clear()
    }
  }
}
