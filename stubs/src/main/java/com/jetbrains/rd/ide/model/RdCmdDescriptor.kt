// Stand-in for the rd protocol models: what a command step says.
package com.jetbrains.rd.ide.model

abstract class RdCmdDescriptor

class RdPatchCmdDescriptorStart(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId) : RdCmdDescriptor()

class RdPatchCmdDescriptorUpdate(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId) : RdCmdDescriptor()

class RdPatchCmdDescriptorFinish(val projectId: RdProjectId) : RdCmdDescriptor()

class RdPatchUndoableActionUpdate(val type: String, val fileIds: List<RdFileId>?, val isGlobal: Boolean, val projectId: RdProjectId) : RdCmdDescriptor()
