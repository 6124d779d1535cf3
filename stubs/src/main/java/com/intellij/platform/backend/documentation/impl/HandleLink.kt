// Stand-in for the host platform: follows a link in documentation (the stand-in has no documentation engine: no link resolves).
package com.intellij.platform.backend.documentation.impl

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget

suspend fun handleLink(targetPointer: Pointer<out DocumentationTarget>, url: String): InternalLinkResult =
  if (targetPointer.dereference() == null) InternalLinkResult.InvalidTarget else InternalLinkResult.CannotResolve
