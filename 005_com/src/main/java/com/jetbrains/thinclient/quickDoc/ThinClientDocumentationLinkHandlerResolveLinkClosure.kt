package com.jetbrains.thinclient.quickDoc

import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves a documentation link by delegating to the thin client documentation target.
 */
internal class ThinClientDocumentationLinkHandlerResolveLinkClosure(
  private val target: DocumentationTarget,
  val url: String
) : suspend (CoroutineScope) -> LinkResolveResult? {
  override suspend fun invoke(scope: CoroutineScope): LinkResolveResult? {
    return (target as ThinClientDocumentationTarget).resolveLink(url)
  }
}
