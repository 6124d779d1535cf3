/*
 * Per-project frontend holder for code vision: a live settings model, plus a concurrent map from
 * backend text-control ids to the editors bound to them. initialize launches setup on the EDT in
 * the project lifetime's coroutine scope, and subscribeForBackendEditor registers an editor for as
 * long as its own lifetime lasts.
 */
package com.intellij.platform.frontend.split.daemon

import com.intellij.codeInsight.codeVision.CodeVisionSettingsLiveModel
import com.intellij.openapi.application.EDT
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.editors.ThinClientTextControlHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** The frontend side of a project's code vision: the bound editors it shows the backend's entries in, and the backend's settings. */
class ThinClientCodeVisionHost(private val project: Project) {
  val lifeSettingModel: CodeVisionSettingsLiveModel = CodeVisionSettingsLiveModel()
  private val backendEditors = ConcurrentHashMap<TextControlId, Editor>()

  /**
   * Returns the launched job so the caller can wait for or cancel the setup; it is also cancelled
   * when the project lifetime's scope ends.
   */
  fun initialize(projectLifetime: Lifetime): Job =
    projectLifetime.coroutineScope.launch(Dispatchers.EDT, block = ThinClientCodeVisionHostClosure(project, projectLifetime, this))

  /**
   * Builds a new ThinClientTextControlHost on each call and asks it whether this editor should be
   * bound.
   */
  fun isEditorApplicable(editor: Editor): Boolean = ThinClientTextControlHost().shouldBind(editor)

  fun subscribeForBackendEditor(editorId: TextControlId, editorLifetime: Lifetime, editor: Editor) {
    // A later subscription under the same id replaces the earlier editor.
    backendEditors[editorId] = editor
    // The two-argument remove drops the entry only while it still maps to this editor. If a later
    // subscription has reused the id, the earlier editor's lifetime ending leaves the newer entry
    // in place.
    editorLifetime.onTermination { backendEditors.remove(editorId, editor) }
  }
}
