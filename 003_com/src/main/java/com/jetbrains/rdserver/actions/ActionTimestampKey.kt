package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

/** Names a kind of action timestamp by the data key it fills. */
class ActionTimestampKey<TS : ActionTimestamp<M>, M : ActionTimestampModel>(val name: String)
