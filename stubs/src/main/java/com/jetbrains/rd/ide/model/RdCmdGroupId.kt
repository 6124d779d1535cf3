// Stand-in for the rd protocol models: the group a command is undone with.
package com.jetbrains.rd.ide.model

abstract class RdCmdGroupId

class RdTrnspGroupId : RdCmdGroupId()

class RdEdtGroupId : RdCmdGroupId()

class RdDelGroupId : RdCmdGroupId()

class RdStringGroupId(val id: String) : RdCmdGroupId()

class RdIntGroupId(val id: Int) : RdCmdGroupId()

class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()

class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()
