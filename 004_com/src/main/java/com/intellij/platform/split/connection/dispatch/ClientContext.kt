package com.intellij.platform.split.connection.dispatch

import com.intellij.platform.split.connection.observable.ChainResult
import java.security.cert.X509Certificate

/**
 * A client's connection context: whether it asked for TLS, and how its peer certificate chain is verified.
 */
class ClientContext(
  val tlsRequested: Boolean,
  val chainVerifier: suspend (ClientContext, List<X509Certificate>) -> ChainResult,
)

/** The mode the client's traffic uses. */
fun resolve(context: ClientContext): ConnectionMode = if (context.tlsRequested) TlsMode else PlainMode
