/*
 * A suspending function object that captures a host, a composite id and one editor, so each call
 * yields that editor's id-and-model pair by delegating to the host.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.jetbrains.rd.ide.model.FileEditorIdAndModel
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import kotlinx.coroutines.CoroutineScope

/** Creates the model of a single editor belonging to the given composite. */
internal class BackendFileEditorHostCreateEditorCompositeModelEditorModelsClosure1x1x1(
    private val host: BackendFileEditorHost,
    private val compositeId: RdFileEditorCompositeId,
    private val editor: FileEditorWithProvider
) : suspend (CoroutineScope) -> FileEditorIdAndModel {

    /**
     * The scope argument is not used; the result comes entirely from createEditorModelAsync with
     * the captured values.
     */
    override suspend fun invoke(scope: CoroutineScope): FileEditorIdAndModel =
        host.createEditorModelAsync(compositeId, editor)
}
