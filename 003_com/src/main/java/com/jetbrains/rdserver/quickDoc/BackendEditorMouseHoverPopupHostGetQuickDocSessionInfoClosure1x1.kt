/*
 * Suspend function object that computes the target's presentation only when invoked, then passes
 * it with the target pointer and the caller's scope to the host, returning the host's quick-doc
 * info or null.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import kotlinx.coroutines.CoroutineScope

internal class BackendEditorMouseHoverPopupHostGetQuickDocSessionInfoClosure1x1(
    private val host: BackendEditorMouseHoverPopupHost,
    private val targetPointer: Pointer<out DocumentationTarget>,
    private val target: DocumentationTarget,
) : suspend (CoroutineScope) -> QuickDocElementInfo? {

    override suspend fun invoke(scope: CoroutineScope): QuickDocElementInfo? {
        return host.computeQuickDocElementInfo(scope, targetPointer, target.computePresentation())
    }
}
