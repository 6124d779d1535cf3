/*
 * Collects the module info for the chosen frontend plug-in and backend id, then switches to the
 * EDT to show InfoDialog. It is the block of the coroutine started by the action, and it does not
 * use the scope it receives.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RdLanguageSplitHelperActionActionPerformedClosure (
  private val selectedFrontendPlugin: IdeaPluginDescriptor,
  private val selectedBackendPluginId: String,
  private val project: Project,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // This call runs on the launching scope's dispatcher, before any switch to the EDT.
    val modulesInfo = RdLanguageSplitFrontendHelper.collectAllModulesInfo(selectedFrontendPlugin, selectedBackendPluginId)

    // The dialog has to be shown on the EDT.
    withContext(Dispatchers.EDT) {
      RdLanguageSplitHelperAction.InfoDialog(project, modulesInfo, selectedFrontendPlugin.pluginId.idString, selectedBackendPluginId).show()
    }
  }
}
