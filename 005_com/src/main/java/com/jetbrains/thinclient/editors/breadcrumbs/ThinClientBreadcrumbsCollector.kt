package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.swing.Action

/** The breadcrumbs of a frontend editor, computed by the backend: each caret move starts a new crumbs session. */
class ThinClientBreadcrumbsCollector(private val cs: CoroutineScope) {
  fun computeCrumbs(editor: Editor, caretOffset: Int): Job {
    // Ends the previous caret position's crumb lifetime, so its computation stops. Only a
    // LifetimeDefinition can be terminated.
    editor.crumbLifetime?.let { (it as? LifetimeDefinition)?.terminate() }
    editor.crumbLifetime = LifetimeDefinition()
    // The job runs in cs, so cancelling that scope cancels pending crumbs.
    return cs.launch(block = ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(editor, caretOffset))
  }

  /** A crumb the backend computed, with the actions of its context menu. */
  class RdCrumb(val project: Project, val text: String, private val actions: List<CrumbAction>) {
    /**
     * One action per CrumbAction, named after it.
     */
    fun getContextActions(): List<Action> = actions.map { ThinClientBreadcrumbsCollectorRdCrumbGetContextActionsClosure1x1(it, this, it.name) }
  }
}
