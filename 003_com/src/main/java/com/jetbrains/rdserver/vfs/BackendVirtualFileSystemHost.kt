package com.jetbrains.rdserver.vfs

import com.jetbrains.codeWithMe.model.RdFileIconParams
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** Answers the client's questions about the host's files: their icons (by file type, from the extension). */
class BackendVirtualFileSystemHost {
  fun bindToModel(lifetime: Lifetime, getFileIcon: RdCall<RdFileIconParams, IconModel>) {
    val closure = BackendVirtualFileSystemHostBindToModelClosure5(this)
    getFileIcon.set { params -> closure(lifetime, params) }
  }

  fun computeIcon(params: RdFileIconParams): IconModel {
    // For example, ".../src/Main.kt" gives "fileTypes/kt", "archive.tar.gz" gives "fileTypes/gz",
    // and "README" gives "fileTypes/text".
    val name = params.fileId.url.substringAfterLast('/')
    return IconModel(if ('.' in name) "fileTypes/" + name.substringAfterLast('.') else "fileTypes/text")
  }
}
