// Stand-in for the rd protocol models: the timestamps of an action's data context, as sent.
package com.jetbrains.rd.ide.model

class ActionTimestampSetModel(val timestamps: List<ActionTimestampModel>)
