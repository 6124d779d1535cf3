package com.intellij.platform.split.connection.J

/** The state of a wire that is up. */
class u private constructor() : Y {
  companion object {
    /**
     * The sole instance; the private constructor allows no other, so identity comparison suffices.
     */
    @JvmField val v: u = u()
  }
}
