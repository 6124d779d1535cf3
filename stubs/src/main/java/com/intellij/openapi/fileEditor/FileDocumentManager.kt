// Stand-in for the host platform: the documents of open files (the stand-in opens none, so there is nothing to save).
package com.intellij.openapi.fileEditor

class FileDocumentManager {
  fun saveAllDocuments() {}

  companion object {
    private val instance = FileDocumentManager()
    @JvmStatic fun getInstance(): FileDocumentManager = instance
  }
}
