// Stand-in for the rd protocol models: who held the write lock, and in which order.
package com.jetbrains.rd.ide.model

/** A protocol value: the lists as they are when it is made. */
class WriteLockInfo(holders: List<String>, sequence: List<String>) {
  val holders: List<String> = holders.toList()
  val sequence: List<String> = sequence.toList()
}
