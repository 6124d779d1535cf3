/*
 * A suspend function that builds an editor composite model from the model's editor and provider
 * list and binds the composite through its host, returning the host's result.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorCompositeModel
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import kotlinx.coroutines.CoroutineScope

class BackendEditorCompositeAfterFileOpenClosure2(val composite: BackendEditorComposite, val model: EditorCompositeModel) :
  suspend (CoroutineScope) -> RdFileEditorCompositeId? {
  override suspend operator fun invoke(p1: CoroutineScope): RdFileEditorCompositeId? {
    // If the composite has no id, it returns null and nothing is created or bound.
    val compositeId = composite.compositeId ?: return null

    // fileId must be set here, because a null value throws before binding.
    val createModel = composite.host.createEditorCompositeModel(composite.fileId!!, model.fileEditorAndProviderList, compositeId)

    return composite.host.bindCompositeAsync(
      composite.fileId,
      composite,
      composite.compositeId,
      createModel
    )
  }
}
