package com.jetbrains.thinclient.quickDoc

import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import kotlinx.coroutines.coroutineScope

/** Follows links in the documentation of the frontend's targets: the backend says what they lead to. */
class ThinClientDocumentationLinkHandler {
  suspend fun resolveLink(target: DocumentationTarget, url: String): LinkResolveResult? {
    // Null for targets that are not thin-client ones; this handler does not resolve their links.
    if (target !is ThinClientDocumentationTarget) return null
    return coroutineScope(ThinClientDocumentationLinkHandlerResolveLinkClosure(target, url))
  }
}
