package com.jetbrains.thinclient.connection.exceptions

/** A connection attempt failed; the reconnect loop tries again. */
class ConnectionFailedException(message: String) : Exception(message)
