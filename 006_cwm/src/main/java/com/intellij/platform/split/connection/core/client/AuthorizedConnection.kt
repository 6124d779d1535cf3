package com.intellij.platform.split.connection.core.client

import com.intellij.platform.split.connection.core.ClientConnection
import com.intellij.platform.split.connection.core.session.info.ConnectionDescriptor

/** A connection whose client presented an authorization (its sign-in token). */
class AuthorizedConnection(descriptor: ConnectionDescriptor?, val authorization: Authorization) : ClientConnection(descriptor) {
  /**
   * The token is untyped and may be null.
   */
  class Authorization(val token: Any?)
}
