package com.intellij.platform.split.connection.J.p

/** A handshake the peer refused. */
class L
