package com.intellij.cwm.connection.impl

import com.jetbrains.rd.util.lifetime.Lifetime

/** The guest's session while it lasts: [current] is the one whose lifetime is alive. */
class GuestSessionHolder(lifetime: Lifetime) {
  init {
    current = this
    // Clears only its own entry, so an older session ending never unsets a newer one.
    lifetime.onTermination { if (current === this) current = null }
  }

  companion object {
    @Volatile private var current: GuestSessionHolder? = null

    @JvmStatic fun current(): GuestSessionHolder? = current
  }
}
