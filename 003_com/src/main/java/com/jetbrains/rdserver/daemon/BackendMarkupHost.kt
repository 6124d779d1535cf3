package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/** The code markup of documents and editors that a client shows, by who contributes it. */
class BackendMarkupHost(private val session: ClientAppSession) {
  /** Sends the markup of one document or editor; after an inconsistency it sends it all again. */
  interface MarkupContributor {
    fun recoverMarkupState()
  }

  /**
   * Keyed by document and project together, so one document shown in two projects has two
   * contributors.
   */
  private val byDocument = ConcurrentHashMap<Pair<Document, Project>, MarkupContributor>()
  private val byEditor = ConcurrentHashMap<Editor, MarkupContributor>()

  /**
   * A later registration for the same key replaces the earlier contributor.
   */
  fun register(document: Document, project: Project, contributor: MarkupContributor) { byDocument[document to project] = contributor }
  fun register(editor: Editor, contributor: MarkupContributor) { byEditor[editor] = contributor }

  /**
   * Null when nothing is registered for that document and project.
   */
  fun getContributor(document: Document, project: Project): MarkupContributor? = byDocument[document to project]
  fun getContributor(editor: Editor): MarkupContributor? = byEditor[editor]

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupHost = session.service()
  }
}
