package com.intellij.scientific.tables.api

/** The cells of a table as read from the session, column by column. */
class DSTableRawData(val id: DataId, val columns: List<List<String>>)
