package com.jetbrains.rdserver

/** The texts of the backend; the part ships no texts, so a key stands for its text. */
object SplitBackendBundle {
  /**
   * params are ignored. For example, message("a.b", 1) gives "a.b".
   */
  @JvmStatic fun message(key: String, vararg params: Any?): String = key
}
