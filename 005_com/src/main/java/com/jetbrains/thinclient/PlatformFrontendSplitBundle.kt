package com.jetbrains.thinclient

/** The texts of the split-mode frontend; the part ships no texts, so a key stands for its text. */
object PlatformFrontendSplitBundle {
  /**
   * Params are not substituted; the key comes back exactly as passed.
   */
  @JvmStatic fun message(key: String, vararg params: Any?): String = key
}
