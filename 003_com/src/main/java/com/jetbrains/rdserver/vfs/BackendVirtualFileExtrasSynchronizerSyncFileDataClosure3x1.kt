/*
 * Wraps one provider's JSON data for one file in a suspend function object that, when run, fires
 * it as a single holder on a protocol signal.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.vfs.VirtualFileCustomDataProvider
import com.jetbrains.codeWithMe.model.VirtualFileExtraDataHolder
import com.jetbrains.codeWithMe.model.virtualFilesExtrasModel
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.core.protocolModel
import kotlinx.coroutines.CoroutineScope

// Sends a file's extra data to the client through the session's protocol model.
internal class BackendVirtualFileExtrasSynchronizerSyncFileDataClosure3x1(
  private val projectSession: ClientProjectSession,
  private val ext: VirtualFileCustomDataProvider<*>,
  private val fileId: RdFileId,
  private val json: String
) : suspend (CoroutineScope) -> Unit {
  /**
   * Everything sent is fixed at construction, so each invocation fires the same holder again.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // The holder carries the provider id, the file id and the JSON string as given, with no
    // parsing here.
    projectSession.protocolModel
      .virtualFilesExtrasModel
      .sendExtraData
      .fire(VirtualFileExtraDataHolder(ext.id, fileId, json))
  }
}
