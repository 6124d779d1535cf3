package com.intellij.scientific.tables.api

/** Identifies the data object a table shows (its expression in the session). */
data class DataId(val expression: String)
