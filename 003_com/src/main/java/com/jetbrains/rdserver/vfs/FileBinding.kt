package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId

/** The id under which the client knows the file (its URL). */
fun VirtualFile.bind(session: ClientAppSession): RdFileId? = RdFileId(url)
