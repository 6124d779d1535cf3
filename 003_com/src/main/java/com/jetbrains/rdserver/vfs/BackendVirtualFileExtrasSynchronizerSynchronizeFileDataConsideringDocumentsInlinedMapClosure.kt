/*
 * Turns a flow of any element type into a flow of Booleans, one per source element, by collecting
 * the source through a SynchronizeFileDataConsideringDocumentsMapCollector.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsInlinedMapClosure(
  private val flow: Flow<*>,
  private val virtualFile: VirtualFile,
  private val session: ClientAppSession
) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call collects the source flow again with a new collector.
    flow.collect(SynchronizeFileDataConsideringDocumentsMapCollector(collector, virtualFile, session))
  }

}
