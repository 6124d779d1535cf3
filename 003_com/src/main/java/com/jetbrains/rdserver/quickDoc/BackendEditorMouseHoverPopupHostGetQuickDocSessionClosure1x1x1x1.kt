/*
 * Suspend function object that follows a documentation link for the hover popup. On invocation it
 * resolves the stored URL against the stored target pointer. When that yields a request, it hands
 * the request's own target pointer and presentation to the host to build quick-doc element info.
 * Any other link outcome gives null.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.impl.InternalLinkResult
import com.intellij.platform.backend.documentation.impl.handleLink
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class BackendEditorMouseHoverPopupHostGetQuickDocSessionClosure1x1x1x1(
    private val targetPointer: Pointer<out DocumentationTarget>,
    private val url: String,
    private val host: BackendEditorMouseHoverPopupHost,
) : suspend (CoroutineScope) -> QuickDocElementInfo? {

    override suspend fun invoke(scope: CoroutineScope): QuickDocElementInfo? {
        // Captures the client id current at invocation as a coroutine context element, so the link
        // handling and the host call stay attributed to that client across suspensions.
        return withContext(ClientId.current.asContextElement()) {
            // Only links that resolve to a documentation request produce info
            val request = handleLink(targetPointer, url) as? InternalLinkResult.Request ?: return@withContext null
            // The host receives the withContext scope, which carries the client context, not the
            // invoke parameter.
            host.computeQuickDocElementInfo(this, request.request.targetPointer, request.request.presentation)
        }
    }
}
