package com.intellij.cwm.plugin

/** The texts of the host plug-in; the part ships no texts, so a key stands for its text. */
object CodeWithMeBackendBundle {
  /**
   * Returns the key unchanged; [params] are never substituted into it.
   */
  @JvmStatic fun message(key: String, vararg params: Any?): String = key
}
