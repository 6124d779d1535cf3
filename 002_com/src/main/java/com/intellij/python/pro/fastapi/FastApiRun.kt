/*
 * Builds the "module:app" target string for a FastAPI run configuration and supplies a hyperlink
 * handler that opens the configuration's edit dialog. Failures are raised as
 * FastApiExecutionException carrying that handler, so the error message can link back to editing
 * the configuration.
 */
package com.intellij.python.pro.fastapi

import com.intellij.execution.ExecutionBundle
import com.intellij.execution.RunManager
import com.intellij.execution.impl.RunDialog
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.vfs.VfsUtil
import com.intellij.psi.PsiManager
import com.jetbrains.python.PythonProBundle
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.psi.resolve.QualifiedNameFinder
import java.nio.file.Paths
import javax.swing.event.HyperlinkEvent

internal fun getAppName(configuration: FastApiRunConfiguration): String {
  // The read action is needed because the lookup goes through the virtual file system and PSI.
  return ReadAction.compute<String, RuntimeException> {
    // A null path, a file not found on disk, or a file that is not a Python file all leave this
    // null and end in the invalid-file exception.
    val file = configuration.fastApiOptions.file?.let { fastApiFilePath ->
      val virtualFile = VfsUtil.findFile(Paths.get(fastApiFilePath), false)
      virtualFile?.let {
        PsiManager.getInstance(configuration.project).findFile(it) as? PyFile
      }
    }
    if (file != null) {
      // The non-null assertion throws when no importable name can be found for the file.
      val qName = QualifiedNameFinder.findShortestImportableQName(file)!!
      // A blank or missing app name falls back to resolving an application in the file; if none is
      // found, the error names the file by its last path segment.
      val appName = configuration.fastApiOptions.appName?.takeIf { it.isNotBlank() } ?:
        (findFastApiApplicationWithResolve(file)
         ?: throw FastApiExecutionException(
           PythonProBundle.message("fastapi.run.no.app.in.file", configuration.fastApiOptions.file!!.substringAfterLast("/")),
           createRunConfigurationHyperlinkListener(configuration))).name

      // For module "app.main" and application "app" the result is "app.main:app".
      return@compute "$qName:$appName"
    }
    else {
      throw FastApiExecutionException(PythonProBundle.message("fastapi.run.invalid.file.error.notification"),
                                      createRunConfigurationHyperlinkListener(configuration))
    }
  }
}

/**
 * Reacts only to an activated link whose description is "edit"; nothing opens if the run manager
 * has no settings for this exact configuration.
 */
fun createRunConfigurationHyperlinkListener(configuration: FastApiRunConfiguration): (HyperlinkEvent) -> Unit = { event ->
  if (event.eventType == HyperlinkEvent.EventType.ACTIVATED && event.description == "edit") {
    val runManager = RunManager.getInstance(configuration.project)
    val configurationSettings = runManager.allSettings.find { it.configuration == configuration }
    configurationSettings?.let {
      RunDialog.editConfiguration(configuration.project, it, ExecutionBundle.message("edit.run.configuration.for.item.dialog.title", configuration.name))
    }
  } }
