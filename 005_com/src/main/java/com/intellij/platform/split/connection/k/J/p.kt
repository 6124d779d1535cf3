package com.intellij.platform.split.connection.k.J

/** A connection error after which trying again to the same endpoint is of no use. */
open class p(message: String?, cause: Throwable? = null) : J(message, cause)
