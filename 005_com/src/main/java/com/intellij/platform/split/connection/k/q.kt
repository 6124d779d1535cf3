package com.intellij.platform.split.connection.k

/** The licence certificate's extension that names the floating licence server; its id is read reflectively. */
class q private constructor() {
  /**
   * Always returns the same instance.
   */
  fun k(): Any = this

  companion object {
    @JvmField val r: q = q()
  }
}
