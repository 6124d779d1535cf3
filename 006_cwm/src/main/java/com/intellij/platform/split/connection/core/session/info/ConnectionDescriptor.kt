package com.intellij.platform.split.connection.core.session.info

import com.intellij.platform.split.connection.TransportType

/** How a client connected: over which transport, from which installation. */
class ConnectionDescriptor(val transportType: TransportType, val clientInstallId: String)
