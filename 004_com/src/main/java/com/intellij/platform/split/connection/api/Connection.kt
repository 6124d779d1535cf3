package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.observable.ConnectionState
import com.intellij.platform.split.connection.observable.ObservableProperty
import java.nio.channels.ByteChannel

interface Connection {
  val name: String
  val connected: ObservableProperty
  val byteChannel: ByteChannel

  // Builds the log line for a transition between two connection states.
  fun describeStateChange(previous: ConnectionState?, current: ConnectionState): String = "$name: $previous -> $current"
}
