// Stand-in for the rd protocol models: a command step of a patch.
package com.jetbrains.rd.ide.model

class RdCmdItem(val descriptor: RdCmdDescriptor) : RdPatchItem()
