package com.jetbrains.rdserver.vfs

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private val logger: Logger = Logger.getInstance(BackendVirtualFileExtrasSynchronizer::class.java)

/**
 * Collects this flow in a new coroutine of [scope], cancelling the running [action] whenever a new value arrives.
 */
private fun <T> Flow<T>.collectLatestIn(scope: CoroutineScope, action: suspend (value: T) -> Unit) {
  scope.launch {
    collectLatest(action)
  }
}

/** Sends to a client the extra data of the files it has open, from every registered per-file data provider. */
class BackendVirtualFileExtrasSynchronizer(private val projectSession: com.intellij.openapi.client.ClientProjectSession, private val scope: CoroutineScope) {
  fun syncFileData(file: com.intellij.openapi.vfs.VirtualFile) {
    val fileId = com.jetbrains.rd.ide.model.RdFileId(file.url)
    for (ext in com.intellij.openapi.vfs.VirtualFileCustomDataProvider.EP_NAME.extensionList) {
      ext.getValues(projectSession.project, file).collectLatestIn(scope) { bytes ->
        logger.debug("sending ${ext.id} of ${file.url}")
        BackendVirtualFileExtrasSynchronizerSyncFileDataClosure3x1(projectSession, ext, fileId, String(bytes))(scope)
      }
    }
  }

  /** Whether the file's document is kept in step with the client, each time its binding or sync state changes. */
  fun synchronizeFileDataConsideringDocuments(file: com.intellij.openapi.vfs.VirtualFile, lifetime: com.jetbrains.rd.util.lifetime.Lifetime): Flow<Boolean> {
    val appSession = projectSession.appSession
    val changes = kotlinx.coroutines.flow.merge(
      kotlinx.coroutines.flow.callbackFlow {
        val listener = BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsFileDocumentBindingChangesClosure(file)(this)
        val connection = com.intellij.openapi.application.ApplicationManager.getApplication().messageBus.connect()
        connection.subscribe(com.intellij.openapi.fileEditor.impl.FileDocumentBindingListener.TOPIC, listener)
        awaitClose { connection.dispose() }
      },
      kotlinx.coroutines.flow.callbackFlow {
        val listener = BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsDocumentSyncStateChangesClosure(file)(this)
        val listening = lifetime.createNested()
        com.jetbrains.rdserver.document.BackendDocumentHost.getInstance(appSession).addListener(listening, listener)
        awaitClose { listening.terminate() }
      })
    return BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsInlinedMapClosure(changes, file, appSession)
  }
}
