/*
 * Implements document sync by awaiting the patch engine with its default timeout.
 */
package com.jetbrains.rdserver.requests

import com.intellij.platform.rpc.backend.impl.DocumentSync

private class DocumentSyncImpl : DocumentSync {
  override suspend fun awaitDocumentSync() {
    awaitPatchEngine()
  }
}
