// Stand-in for the host platform: waits until the documents are in step with the client.
package com.intellij.platform.rpc.backend.impl

interface DocumentSync {
  suspend fun awaitDocumentSync()
}
