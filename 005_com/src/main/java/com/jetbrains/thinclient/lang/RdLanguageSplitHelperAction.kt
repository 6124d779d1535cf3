/*
 * Asks the user to pick a frontend plug-in and then a backend plug-in id from the loaded plug-ins.
 * It passes both, with the project, to a coroutine launched in the application scope, which
 * gathers the module info and shows InfoDialog. InfoDialog turns that info into sorted text lines
 * and shows them in a scrolling list.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.ui.Messages
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JScrollPane
import kotlinx.coroutines.launch

private val logger = Logger.getInstance(RdLanguageSplitHelperAction::class.java)

/** Shows how a language plug-in splits between frontend and backend: the modules of each side with the extensions they register. */
class RdLanguageSplitHelperAction : DumbAwareAction() {
  override fun actionPerformed(e: AnActionEvent) {
    // With no project in the event, the action does nothing.
    val project = e.project ?: return
    val plugins = PluginManagerCore.getPlugins()
    val pluginIds = plugins.map { it.pluginId.idString }.toTypedArray()
    // getOrNull turns any returned index outside the plug-in list into null, so a cancelled or
    // unusable choice ends the action; option 0 is preselected.
    val frontendPlugin = plugins.getOrNull(Messages.showDialog(null, "Frontend plug-in", "Language split", pluginIds, 0, null)) ?: run {
      logger.warn("no plug-in to show")
      return
    }
    // Only the id is kept for the backend side, and an unusable choice here ends the action
    // without a warning.
    val backendPluginId = pluginIds.getOrNull(Messages.showDialog(null, "Backend plug-in", "Language split", pluginIds, 0, null)) ?: return
    // The module info is collected inside the coroutine rather than in this method, which returns
    // at once.
    application.coroutineScope.launch(block = RdLanguageSplitHelperActionActionPerformedClosure(frontendPlugin, backendPluginId, project))
  }

  class InfoDialog(
    project: Project,
    private val modulesInfo: List<RdLanguageSplitHelper.Companion.ModuleInfo>,
    frontendPluginId: String,
    backendPluginId: String,
  ) : DialogWrapper(project) {
    init {
      // The title has to be set before init(), because DialogWrapper builds its window in init().
      title = "$frontendPluginId / $backendPluginId"
      init()
    }

    /** The modules, frontend ones first, each with its extension points (those with more implementations first). */
    fun lines(): List<String> =
      modulesInfo.sortedWith(RdLanguageSplitHelperActionInfoDialogCreateCenterPanelInlinedThenByClosure(compareBy { it.moduleType })).flatMap { module ->
        listOf("${module.moduleType} ${module.moduleName}") +
        module.extensions.sortedWith(RdLanguageSplitHelperActionInfoDialogCreateCenterPanelLambdaInlinedThenByClosure2x3x1(compareBy { it.extensionPoint }))
          .map { "  ${it.extensionPoint}: ${it.implementationList.size}" }
      }

    /**
     * lines() is rebuilt each time the panel is created, so it always reflects modulesInfo.
     */
    override fun createCenterPanel(): JComponent = JScrollPane(JList(lines().toTypedArray()))
  }
}
