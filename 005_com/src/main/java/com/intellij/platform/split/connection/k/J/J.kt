package com.intellij.platform.split.connection.k.J

/** A connection error. */
open class J(message: String?, cause: Throwable? = null) : Exception(message, cause)
