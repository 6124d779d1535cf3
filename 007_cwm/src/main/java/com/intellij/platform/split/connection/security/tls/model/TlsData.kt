package com.intellij.platform.split.connection.security.tls.model

/** What a guest's TLS (QUIC) handshake with the host checks: the host name the host's certificate is for. */
class TlsData(val serverName: String)
