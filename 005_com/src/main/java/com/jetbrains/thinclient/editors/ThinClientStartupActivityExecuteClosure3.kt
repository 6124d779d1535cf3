package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

// Notifies about imported configs unless the project has already been disposed.
internal class ThinClientStartupActivityExecuteClosure3(
  private val project: Project,
  private val receiver: ThinClientStartupActivity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (project.isDisposed) return
    receiver.notifyAboutImportedConfigs(project)
  }
}
