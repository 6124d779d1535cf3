package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Document
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** A document shared with a client under an id, while [documentLifetime] lives. */
class DocumentSynchronizer(val documentId: Int, val documentLifetime: Lifetime)

/** The documents a client session has open, each with its synchronizer. */
class BackendDocumentHost {
  private val nextId = AtomicInteger()
  private val synchronizers = ConcurrentHashMap<Document, DocumentSynchronizer>()

  fun tryGetSynchronizer(document: Document): DocumentSynchronizer? = synchronizers[document]

  /** Shares [document] with the client until [lifetime] ends. */
  fun synchronize(document: Document, lifetime: Lifetime): DocumentSynchronizer =
    DocumentSynchronizer(nextId.incrementAndGet(), lifetime).also { synchronizer ->
      synchronizers[document] = synchronizer
      lifetime.onTermination { synchronizers.remove(document, synchronizer) }
    }

  companion object {
    @JvmStatic fun getInstance(session: ClientAppSession): BackendDocumentHost = session.service()
  }
}
