package com.intellij.scientific.tables.utils.exceptions

/** Table data that could not be read from the session's output. */
open class DSTableDataException(message: String?, cause: Throwable? = null) : Exception(message, cause)
