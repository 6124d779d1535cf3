package com.intellij.platform.split.connection.core.state.model

import com.intellij.platform.split.connection.observable.ConnectionState

/** The status of a connection's session: the state of its connection. */
class ConnectionStatus(val state: ConnectionState)
