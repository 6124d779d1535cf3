package com.jetbrains.thinclient.connection.errors

import com.intellij.platform.split.connection.k.J.J

/** A connection error that ends the reconnection to the same endpoint. */
class FatalConnectionException(message: String?, cause: Throwable? = null) : J(message, cause)
