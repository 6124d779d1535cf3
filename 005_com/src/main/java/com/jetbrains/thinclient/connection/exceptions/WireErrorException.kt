package com.jetbrains.thinclient.connection.exceptions

/** The connection's wire failed with [cause]. */
class WireErrorException(cause: Throwable) : Exception(cause.message, cause)
