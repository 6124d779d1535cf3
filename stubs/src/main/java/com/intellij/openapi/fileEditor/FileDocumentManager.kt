// Stand-in for the host platform: the documents of open files (the stand-in opens none, so there is nothing to save).
package com.intellij.openapi.fileEditor

class FileDocumentManager {
  fun saveAllDocuments() {}

  /** The document of the file if one is loaded (the stand-in loads none). */
  /** The file of a document (the stand-in loads no file documents). */
  fun getFile(document: com.intellij.openapi.editor.Document): com.intellij.openapi.vfs.VirtualFile? = null

  fun getCachedDocument(file: com.intellij.openapi.vfs.VirtualFile): com.intellij.openapi.editor.Document? = null

  companion object {
    private val instance = FileDocumentManager()
    @JvmStatic fun getInstance(): FileDocumentManager = instance
  }
}
