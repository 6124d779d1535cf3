package com.intellij.scientific.tables.utils.exceptions

/** The session refused to send the table: its output rate limit was exceeded. */
class DSTableRateExceededException(message: String) : DSTableDataException(message)
