// Stand-in for the host platform: what a link in documentation leads to.
package com.intellij.platform.backend.documentation.impl

sealed class InternalLinkResult {
  class Request(val request: DocumentationRequest) : InternalLinkResult()
  object InvalidTarget : InternalLinkResult()
  object CannotResolve : InternalLinkResult()
}
