/*
 * Writes all unsaved documents to disk through FileDocumentManager when the action is invoked.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.openapi.application.edtWriteAction

internal class SaveAllDocumentsAction {


    suspend operator fun invoke() {
        // Saving needs write access, so it runs as an EDT write action while the caller suspends.
        edtWriteAction { 
            saveAllDocuments()         
        }
    }


    private fun saveAllDocuments() = com.intellij.openapi.fileEditor.FileDocumentManager.getInstance().saveAllDocuments()
}
