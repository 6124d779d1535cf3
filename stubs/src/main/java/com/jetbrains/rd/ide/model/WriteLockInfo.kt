// Stand-in for the rd protocol models: who held the write lock, and in which order.
package com.jetbrains.rd.ide.model

class WriteLockInfo(val holders: List<String>, val sequence: List<String>)
