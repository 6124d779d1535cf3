package com.intellij.cwm.plugin.common

/** The texts shared by the host's and the guest's pair-session UI; the part ships no texts, so a key stands for its text. */
object CodeWithMeCommonBundle {
  /**
   * Returns the key itself; [params] are never substituted into it.
   */
  @JvmStatic fun message(key: String, vararg params: Any?): String = key
}
