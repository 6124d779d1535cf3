package com.intellij.platform.split.connection.k

import com.jetbrains.thinclient.connection.ConnectionParameters

/** The kind of transport of a connection, as the statistics name it. */
object j {
  /**
   * Read as is from the parameters.
   */
  fun J(parameters: ConnectionParameters): String = parameters.transportType
}
