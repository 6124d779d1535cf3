package com.jetbrains.rdserver.actions

/** The timestamps of one action's data context. */
class ActionTimestampSet(val timestamps: List<ActionTimestamp<*>>)
