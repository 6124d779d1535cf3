package com.intellij.cwm.frontend

/** The texts of the guest's pair-session UI; the part ships no texts, so a key stands for its text. */
object CodeWithMeFrontendBundle {
  /**
   * Returns the key unchanged; [params] are never substituted into it.
   */
  @JvmStatic fun message(key: String, vararg params: Any?): String = key
}
