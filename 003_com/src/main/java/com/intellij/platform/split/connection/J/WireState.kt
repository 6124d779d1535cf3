package com.intellij.platform.split.connection.J

import com.jetbrains.rd.util.reactive.Property

/** The state of a wire ([q.v] while it connects, [u.v] while it is up, any other value once it is gone), and its confirmation request. */
open class WireState(initial: Any, private val confirmation: ConfirmationRequest?) : Property<Any>(initial) {
  /**
   * Null when the wire carries no confirmation request.
   */
  fun J(): ConfirmationRequest? = confirmation
}
