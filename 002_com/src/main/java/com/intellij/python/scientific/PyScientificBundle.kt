package com.intellij.python.scientific

import com.intellij.DynamicBundle

/** The messages of the scientific tools, from messages/PyScientificBundle.properties. */
object PyScientificBundle : DynamicBundle(PyScientificBundle::class.java, "messages.PyScientificBundle") {
  /**
   * JvmStatic lets Java callers write PyScientificBundle.message directly.
   */
  @JvmStatic
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
