// Stand-in for the host platform: the heavy processes (indexing, syncing) that run in the IDE.
package com.intellij.util.io.storage

object HeavyProcessLatch {
  /** The heavy processes running now (the stand-in runs none). */
  val runningOperations: List<Type> get() = emptyList()

  enum class Type { Indexing, Syncing, Processing }
}
