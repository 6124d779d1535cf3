/*
 * Looks up localized parallel stacks messages from the messages.XDebuggerParallelStacksBundle
 * resource.
 */
package com.intellij.xdebugger.impl.parallelStacks.base

import com.intellij.DynamicBundle
import org.jetbrains.annotations.PropertyKey

private const val BUNDLE = "messages.XDebuggerParallelStacksBundle"

object XDebuggerParallelStacksBundle : DynamicBundle(XDebuggerParallelStacksBundle::class.java, BUNDLE) {
  /**
   * PropertyKey ties each key to that bundle; params fill the message's placeholders.
   */
  fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String = getMessage(key, *params)
}
