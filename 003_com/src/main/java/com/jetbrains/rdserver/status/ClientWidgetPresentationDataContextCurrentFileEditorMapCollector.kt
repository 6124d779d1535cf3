/*
 * Forwards each upstream editor-with-provider downstream as the file editor it holds, keeping
 * emission order.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import kotlinx.coroutines.flow.FlowCollector

class ClientWidgetPresentationDataContextCurrentFileEditorMapCollector(private val unsafeFlow: FlowCollector<FileEditor?>) :
    FlowCollector<FileEditorWithProvider?> {
    override suspend fun emit(value: FileEditorWithProvider?) {
        // A null upstream value is forwarded as null rather than skipped, so downstream still
        // receives an emission for it.
        unsafeFlow.emit(value?.fileEditor)
    }
}
