/*
 * Both suspending entry points open a coroutine scope and pass a pointer to the target to a
 * helper, along with the link's url when following a link. computeQuickDocElementInfo turns such a
 * pointer and a presentation into the info sent back to the client.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Answers the client's quick-documentation popups on mouse hover. */
class BackendEditorMouseHoverPopupHost {
  /** The documentation of the hovered target. */
  suspend fun getQuickDocSessionInfo(target: DocumentationTarget): QuickDocElementInfo? =
    coroutineScope { BackendEditorMouseHoverPopupHostGetQuickDocSessionInfoClosure1x1(this@BackendEditorMouseHoverPopupHost, target.createPointer(), target)(this) }

  /** The documentation a link in the popup leads to. */
  suspend fun getQuickDocSession(targetPointer: Pointer<out DocumentationTarget>, url: String): QuickDocElementInfo? =
    coroutineScope { BackendEditorMouseHoverPopupHostGetQuickDocSessionClosure1x1x1x1(targetPointer, url, this@BackendEditorMouseHoverPopupHost)(this) }

  fun computeQuickDocElementInfo(scope: CoroutineScope, targetPointer: Pointer<out DocumentationTarget>, presentation: TargetPresentation): QuickDocElementInfo? {
    // The target may be gone by the time the pointer is read, and then no info is produced.
    val target = targetPointer.dereference() ?: return null
    return QuickDocElementInfo(presentation.presentableText, target.computeDocumentationHint())
  }
}
