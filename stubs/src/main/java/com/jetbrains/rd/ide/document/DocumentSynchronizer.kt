// Stand-in for the rd platform: keeps a document in step with the client.
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document

interface DocumentSynchronizer {
  val document: Document
}
