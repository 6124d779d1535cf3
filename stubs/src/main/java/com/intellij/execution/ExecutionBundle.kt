// Stand-in for the host platform: the messages of the run subsystem (messages/ExecutionBundle.properties).
package com.intellij.execution

import com.intellij.DynamicBundle

object ExecutionBundle : DynamicBundle(ExecutionBundle::class.java, "messages.ExecutionBundle") {
  @JvmStatic
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
