// Stand-in for the host platform: produces usages, each handed to the processor until it returns false.
package com.intellij.usages

fun interface UsageSearcher {
  fun generate(processor: (Usage?) -> Boolean)
}
