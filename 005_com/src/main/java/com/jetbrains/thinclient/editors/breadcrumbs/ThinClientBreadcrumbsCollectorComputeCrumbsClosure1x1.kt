package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.getCrumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.getTextControlModel
import kotlinx.coroutines.CoroutineScope

// Starts a new crumbs session at the given offset if the editor is bound to a text control model.
internal class ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(
  private val editor: Editor,
  private val caretOffset: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val textControlModel = editor.getTextControlModel() ?: return
    val crumbsSession = textControlModel.getCrumbsSession() ?: return
    crumbsSession.set(CrumbSession(caretOffset, 0))
  }
}
