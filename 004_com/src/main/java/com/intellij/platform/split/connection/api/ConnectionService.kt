package com.intellij.platform.split.connection.api

/** The connections of this side; its name is the log category of the connection code. */
class ConnectionService
