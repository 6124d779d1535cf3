package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Document
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The documents a client keeps in step with the host, each for as long as its synchronizer lives. */
class BackendDocumentHost(private val session: ClientAppSession) {
  /** Keeps one document in step, known to the client by [documentId]; [documentLifetime] ends when it stops. */
  class DocumentSynchronizer(override val document: Document, val documentLifetime: LifetimeDefinition, val documentId: Int) :
    com.jetbrains.rd.ide.document.DocumentSynchronizer

  /**
   * Document ids start at 1 and are never reused by this host.
   */
  private val nextDocumentId = java.util.concurrent.atomic.AtomicInteger()

  private val synchronizers = ConcurrentHashMap<Document, DocumentSynchronizer>()
  private val listeners = CopyOnWriteArrayList<BackendDocumentHostListener>()

  fun addListener(lifetime: Lifetime, listener: BackendDocumentHostListener) {
    listeners.add(listener)
    lifetime.onTermination { listeners.remove(listener) }
  }

  /** Starts keeping the document in step with the client, while [lifetime] lives. */
  fun bindDocument(lifetime: Lifetime, document: Document): DocumentSynchronizer {
    val synchronizer = DocumentSynchronizer(document, lifetime.createNested(), nextDocumentId.incrementAndGet())
    // Binding the same document again replaces the entry. When the older synchronizer ends it
    // leaves the newer one, because removal checks the synchronizer.
    synchronizers[document] = synchronizer
    // Listeners hear true on every bind, so a rebound document is reported twice before either
    // binding ends.
    listeners.forEach { it.documentSyncStateChanged(document, true) }
    // Runs when the nested lifetime ends, whether because lifetime ended or because
    // documentLifetime was terminated on its own.
    synchronizer.documentLifetime.onTermination {
      synchronizers.remove(document, synchronizer)
      listeners.forEach { it.documentSyncStateChanged(document, false) }
    }
    return synchronizer
  }

  fun tryGetSynchronizer(document: Document): DocumentSynchronizer? = synchronizers[document]

  private val byId = ConcurrentHashMap<com.jetbrains.rd.ide.model.RdDocumentId, com.jetbrains.rd.ide.document.DocumentSynchronizer>()

  /** Keeps a document known under an id (the client's) with its synchronizer, while [lifetime] lives. */
  fun register(lifetime: Lifetime, id: com.jetbrains.rd.ide.model.RdDocumentId, synchronizer: com.jetbrains.rd.ide.document.DocumentSynchronizer) {
    // Registering an id again replaces it. The older lifetime's end leaves the newer synchronizer,
    // because removal checks it.
    byId[id] = synchronizer
    lifetime.onTermination { byId.remove(id, synchronizer) }
  }

  fun getSynchronizer(id: com.jetbrains.rd.ide.model.RdDocumentId): com.jetbrains.rd.ide.document.DocumentSynchronizer? = byId[id]

  companion object {
    fun getInstance(session: ClientAppSession): BackendDocumentHost = session.service()
  }
}
