/*
 * Translates a wire state into the connection state kind the platform reports.
 */
package com.intellij.platform.split.connection.k.p

import com.intellij.platform.split.connection.J.P
import com.intellij.platform.split.connection.J.Y
import com.intellij.platform.split.connection.J.Z
import com.intellij.platform.split.connection.J.n
import com.intellij.platform.split.connection.J.q
import com.intellij.platform.split.connection.J.u
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind

/** The connection state that a wire state stands for. */
object D {
  /**
   * Branches are tried top to bottom. The two singleton states and n match by equality, while P
   * and Z match by type. Anything else falls through to NotConnected.
   */
  fun J(wireState: Y): ConnectionStateKind = when (wireState) {
    q.v -> ConnectionStateKind.Connecting
    u.v -> ConnectionStateKind.Connected
    is P -> ConnectionStateKind.Faulted(wireState.J())
    is Z -> ConnectionStateKind.Closed
    // n is also a fault, but it has no value to pass.
    n -> ConnectionStateKind.Faulted(null)
    else -> ConnectionStateKind.NotConnected
  }
}
