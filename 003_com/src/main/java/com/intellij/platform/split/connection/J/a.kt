package com.intellij.platform.split.connection.J

/** A wire offered by an incoming client connection. */
abstract class a {
  /** The wire's state and its confirmation request; null once the wire is gone. */
  abstract fun J(): WireState?
}
