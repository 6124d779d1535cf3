package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.util.getLifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/** The documentation targets of a frontend editor: the backend computes the documentation; a new request ends the previous one. */
class ThinClientEditorDocumentationTargetProvider(val project: Project) {
  private val lifetimes = SequentialLifetimes(project.getLifetime())

  /**
   * Each read ends the lifetime handed out last and starts a new one; all of them end with the
   * project's lifetime.
   */
  val nextLifetime: Lifetime get() = lifetimes.next()

  fun documentationTargets(editorId: TextControlId, offset: Int): List<DocumentationTarget> =
    listOf(ThinClientDocumentationTarget(this, editorId, offset))
}
