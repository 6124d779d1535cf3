/*
 * Hands out copy, cut and paste providers for a project-view selection, each taken from one
 * CopyPasteDelegator that is built for the project and owner component only when first needed.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.PasteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.project.Project
import javax.swing.JComponent

/** The copy, cut and paste of a client's project-view selection, made through the host's delegator on first use. */
internal class BackendProjectViewDataProviderDataSnapshotDelegatorClosure(
  private val nodes: List<ProjectViewNode<*>>?,
  private val provider: BackendProjectViewDataProvider,
  private val project: Project,
  private val ownerComponent: JComponent,
) {
  private val delegator by lazy { CopyPasteDelegator(project, ownerComponent) }

  /**
   * Copy and cut are null when no node list was given, while paste is offered regardless.
   */
  val copyProvider: CopyProvider? get() = nodes?.let { delegator.copyProvider }
  val cutProvider: CutProvider? get() = nodes?.let { delegator.cutProvider }
  val pasteProvider: PasteProvider get() = delegator.pasteProvider
}
