/*
 * Saves the selected HTML plot of the Plots tool window. update shows the action only when the
 * selected content panel's format is "html". actionPerformed checks the format again, reads the
 * text of the document behind the panel editor's file, and passes it as UTF-8 bytes to
 * PyPlotToolWindow.saveAsFile with the "html" extension.
 */
package com.intellij.python.scientific.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.python.scientific.PyScientificBundle
import com.intellij.python.scientific.ui.PyPlotToolWindow
import java.nio.charset.StandardCharsets

/** Saves the selected HTML plot as its document text; shown for HTML plots only. */
internal class SaveAsHtmlAction(private val toolWindow: PyPlotToolWindow) :
  DumbAwareAction(PyScientificBundle.message("plots.save.as.html.action")) {
  override fun update(e: AnActionEvent) {
    e.presentation.isEnabledAndVisible = toolWindow.getContentPanel(e.project)?.format == "html"
  }

  override fun actionPerformed(e: AnActionEvent) {
    val content = toolWindow.getContentPanel(e.project)?.takeIf { it.format == "html" } ?: return
    // A panel whose editor has no file, such as an in-memory image, ends the action here.
    val file = content.editor.file ?: return
    // If no document is found for the file, the bytes are null and saveAsFile receives null.
    val bytes = FileDocumentManager.getInstance().getDocument(file)?.text?.toByteArray(StandardCharsets.UTF_8)
    PyPlotToolWindow.saveAsFile(bytes, e.project, "html")
  }
}
