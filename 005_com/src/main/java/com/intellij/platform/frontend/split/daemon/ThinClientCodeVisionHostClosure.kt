/*
 * Mirrors backend code vision state into the frontend host. On invocation, it first subscribes
 * every open editor that is applicable and has an id, a synchronizer and a text-control lifetime.
 * It then waits until the backend settings model reports its providers as loaded, and only then
 * starts copying each backend setting into the host's local setting model.
 */
package com.intellij.platform.frontend.split.daemon

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.CodeVisionSettingsModel
import com.jetbrains.rd.ide.model.codeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdclient.codeVision.toIdeaModel
import com.jetbrains.rdclient.document.editorSynchronizer
import com.jetbrains.rdclient.document.textControlId
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.rdclient.services.IdeBackend
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type, so an instance can itself be passed anywhere a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
internal class ThinClientCodeVisionHostClosure(
  private val project: Project,
  private val projectLifetime: Lifetime,
  private val host: ThinClientCodeVisionHost,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val textControlHost = FrontendTextControlHost.getInstance(project)
    // Only editors open at this moment are visited; an editor missing any of the three values is
    // silently skipped rather than subscribed.
    for (editor in textControlHost.editors) {
      val editorId = editor.textControlId ?: continue
      val synchronizer = editor.editorSynchronizer ?: continue
      val editorLifetime = synchronizer.textControlLifetime ?: continue
      if (!host.isEditorApplicable(editor)) continue
      host.subscribeForBackendEditor(editorId, editorLifetime, editor)
    }

    //project code vision settings
    val serverSettingsModel = IdeBackend.getInstance(project).protocol.codeVisionSettingsModel
    // Waiting for providersLoaded means the settings are not copied before the backend has its
    // providers ready.
    serverSettingsModel.providersLoaded.whenTrue(projectLifetime) { lt ->
      subscribeSettings(serverSettingsModel, projectLifetime, lt)
    }
  }

  private fun subscribeSettings(
    serverSettingsModel: CodeVisionSettingsModel,
    projectLifetime: Lifetime,
    lifetime: Lifetime,
  ) {
    // Each add or remove event on the backend set is replayed on the local disabled-provider set,
    // keeping the two in step by value.
    serverSettingsModel.disabledProviderIds.advise(projectLifetime) { s ->
      when (s.kind) {
        AddRemove.Add -> host.lifeSettingModel.disabledCodeVisionProviderIds.add(s.value)
        AddRemove.Remove -> host.lifeSettingModel.disabledCodeVisionProviderIds.remove(s.value)
      }
    }

    // Positions are converted with toIdeaModel before storing, so the local map holds frontend
    // position types keyed by group.
    serverSettingsModel.codeVisionGroupToPosition
      .adviseAddRemove(projectLifetime) { addRemove, k, v ->
        when (addRemove) {
          AddRemove.Add -> host.lifeSettingModel.codeVisionGroupToPosition[k] = v.toIdeaModel()
          AddRemove.Remove -> host.lifeSettingModel.codeVisionGroupToPosition.remove(k)
        }
      }

    serverSettingsModel.visibleMetricsAboveDeclarationCount.advise(projectLifetime) { v ->
      host.lifeSettingModel.visibleMetricsAboveDeclarationCount.set(v)
    }

    serverSettingsModel.visibleMetricsNextToDeclarationCount.advise(projectLifetime) { v ->
      host.lifeSettingModel.visibleMetricsNextToDeclarationCount.set(v)
    }

    serverSettingsModel.defaultPosition.advise(projectLifetime) { v ->
      host.lifeSettingModel.defaultPosition.value = v.toIdeaModel()
    }

    serverSettingsModel.codeVisionEnabled.advise(projectLifetime) { v ->
      host.lifeSettingModel.isEnabled.set(v)
    }
  }
}
