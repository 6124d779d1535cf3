/*
 * An IOException subtype for QUIC timeouts, carrying only a message.
 */
package com.intellij.platform.split.connection.network.quic

import java.io.IOException

class QuicTimeoutException(message: String) : IOException(message)
