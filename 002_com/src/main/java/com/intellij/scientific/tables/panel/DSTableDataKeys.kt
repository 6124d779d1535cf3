package com.intellij.scientific.tables.panel

import com.intellij.openapi.actionSystem.DataKey

/** The table that an action's context is about. */
val DS_TABLE_DATA_KEY: DataKey<DSTableImpl> = DataKey.create("DSTable")
