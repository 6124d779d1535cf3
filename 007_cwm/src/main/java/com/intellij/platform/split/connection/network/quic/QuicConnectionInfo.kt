package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import java.time.Duration

/** The guest's own side of a QUIC connection: the datagram socket it sends from, and how long the connection may stay idle. */
class QuicConnectionInfo(val socket: IDatagramSocketWrapper, val idleTimeout: Duration)
