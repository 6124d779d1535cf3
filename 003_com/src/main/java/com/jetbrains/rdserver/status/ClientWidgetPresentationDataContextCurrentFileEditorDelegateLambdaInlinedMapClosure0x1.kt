/*
 * Adapts a nullable flow of editor-with-provider values into a nullable flow of file editors,
 * doing no work until something collects it.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the selected editor-with-provider flow to the plain file editor it wraps.
class ClientWidgetPresentationDataContextCurrentFileEditorDelegateLambdaInlinedMapClosure0x1(private val unsafeTransform: Flow<FileEditorWithProvider?>) :
    Flow<FileEditor?> {
    override suspend fun collect(collector: FlowCollector<FileEditor?>) {
        // Every collect call subscribes to the upstream flow anew, wrapping this collector so each
        // upstream value is converted before it arrives.
        unsafeTransform.collect(ClientWidgetPresentationDataContextCurrentFileEditorMapCollector(collector))
    }
}
