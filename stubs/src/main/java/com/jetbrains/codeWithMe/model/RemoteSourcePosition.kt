// Stand-in for the rd protocol models: a place in source code, as the client knows it.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdFileId

data class RemoteSourcePosition(val fileId: RdFileId, val line: Int)
