package com.jetbrains.thinclient.connection.coroutines

/** The client is already connected: the link is not connected again. */
object ConnectionRetry

/** The link cannot be connected. */
class ConnectionFailure(val reason: String)

/** The link's backend is of another version than the client. */
class VersionMismatch(val clientBuild: String, val serverBuild: String)
