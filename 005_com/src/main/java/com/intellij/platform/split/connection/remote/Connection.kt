package com.intellij.platform.split.connection.remote

/** A connection to a remote backend. */
interface Connection {
  /** One session over a connection. */
  interface Session
}
