package com.intellij.platform.split.connection.k.J

/** A connection error after which the client tries again. */
open class k(message: String?, cause: Throwable? = null) : J(message, cause)
