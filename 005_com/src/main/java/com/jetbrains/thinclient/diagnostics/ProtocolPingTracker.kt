package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** The last round-trip times of a connection, in milliseconds: straight over the wire, and through the backend's UI thread. */
class ProtocolPingTracker {
  /**
   * Both stay 0 until a ping is answered or has been waited on.
   */
  val pingDirect: IProperty<Int> = Property(0)
  val pingUiThread: IProperty<Int> = Property(0)
}
