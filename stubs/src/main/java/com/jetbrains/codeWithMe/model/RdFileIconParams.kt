// Stand-in for the rd protocol models: the file whose icon the client asks for.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdFileId

class RdFileIconParams(val fileId: RdFileId)
