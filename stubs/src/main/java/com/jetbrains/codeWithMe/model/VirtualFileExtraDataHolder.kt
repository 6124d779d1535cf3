// Stand-in for the rd protocol models: one provider's extra data of a file.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdFileId

class VirtualFileExtraDataHolder(val id: String, val fileId: RdFileId, val json: String)
