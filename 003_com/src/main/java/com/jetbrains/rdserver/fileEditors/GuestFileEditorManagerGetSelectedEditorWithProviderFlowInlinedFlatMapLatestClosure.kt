/*
 * A suspending function object that, for one composite, forwards every value of that composite's
 * selected editor-with-provider flow into the given collector.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class GuestFileEditorManagerGetSelectedEditorWithProviderFlowInlinedFlatMapLatestClosure :
    suspend (FlowCollector<FileEditorWithProvider?>, EditorComposite?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<FileEditorWithProvider?>, composite: EditorComposite?) {
        // Without a composite (or its selection flow) a single null is emitted
        val selectedEditorFlow = composite?.selectedEditorWithProvider ?: flowOf(null)
        // emitAll returns only once the source flow completes, so with a flow that never ends this
        // call stays suspended until its coroutine is cancelled.
        collector.emitAll(selectedEditorFlow)
    }
}
