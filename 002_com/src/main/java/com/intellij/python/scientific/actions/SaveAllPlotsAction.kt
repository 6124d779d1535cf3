/*
 * Saves every plot tab of the scientific tool window into a folder the user picks. Under a
 * background progress, each tab's content is written in turn, named with a shared timestamped
 * prefix and its index. HTML content without a PNG is saved as its document text, and all other
 * content as a PNG rendered from the component. A notification follows the loop.
 */
package com.intellij.python.scientific.actions

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.application.invokeAndWaitIfNeeded
import com.intellij.openapi.application.runReadAction
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileChooser.FileChooserDescriptorFactory
import com.intellij.openapi.fileChooser.FileChooserFactory
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.python.scientific.PyScientificBundle
import com.intellij.python.scientific.figures.base.FigureUtil
import com.intellij.python.scientific.ui.PyPlotToolWindow
import com.jetbrains.python.psi.PyUtil
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import javax.swing.JComponent

internal class SaveAllPlotsAction(val toolWindow: PyPlotToolWindow) :
  DumbAwareAction(PyScientificBundle.message("plots.save.all.plots.action")) {

  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project ?: return
    // Tabs with no content are dropped, so file indices follow this filtered list.
    val contents = toolWindow.tabs.tabs.mapNotNull { PyPlotToolWindow.getTabContent(project, it) }

    // The time fields are separated by hyphens, so the name has no colons.
    val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH-mm-ss")
      .format(Instant.now().atZone(TimeZone.getDefault().toZoneId()))
    val namePrefix = "plot_${timestamp}_"

    // Cancelling the chooser ends the action with nothing saved.
    val folder = FileChooserFactory.getInstance()
      .createFileChooser(FileChooserDescriptorFactory.createSingleFolderDescriptor(), project, null)
      .choose(project)
      .firstOrNull() ?: return

    PyUtil.runWithProgress(project, PyScientificBundle.message("python.sci.view.saving.as.file.action"), false, true) { indicator ->
      indicator?.let {
        it.isIndeterminate = false
      }
      for ((i, content) in contents.withIndex()) {
        indicator?.let {
          // With four plots the fraction reads 0, 0.25, 0.5 and 0.75 before each save.
          it.fraction = i.toDouble() / contents.size
        }
        try {

          if (!content.isPngAvailable && content.format == "html") {
            // The document is fetched on the UI thread under a read action. If it is null, the
            // plot is skipped, leaving a gap in the indices.
            val document = invokeAndWaitIfNeeded { runReadAction { FileDocumentManager.getInstance().getDocument(content.editor.file) } } ?: continue
            val bytes = ReadAction.compute<String, Throwable> { document.text }.toByteArray(StandardCharsets.UTF_8)

            Files.write(folder.toNioPath().resolve("$namePrefix$i.html"), bytes)
          }
          else {
            // Any content that is not HTML, or that already has a PNG, is cast to a component and
            // rendered.
            Files.write(folder.toNioPath().resolve("$namePrefix$i.png"), FigureUtil.componentToByteArray(content as JComponent))
          }
        }
        catch (e: IOException) {
          // Only IO failures are caught, and they are logged so the remaining plots still get
          // saved.
          Logger.getInstance(SaveAllPlotsAction::class.java).warn("Failed to save image", e)
        }
      }

      // The notification is sent even if some files failed.
      PyPlotToolWindow.notifyFinish(project, folder.toNioPath())
    }
  }

  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
}
