/*
 * Builds a one-line summary of the completion latencies recorded by the application-wide listener
 * service and shows it as the dialog's only content.
 */
package com.jetbrains.thinclient.internal

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import javax.swing.JComponent
import javax.swing.JLabel

/** Shows the completion latencies measured so far. */
class ThinClientCompletionLatencyReportDialog(project: Project) : DialogWrapper(project) {
  init {
    title = "Completion latency"
    // DialogWrapper.init() builds the dialog's panels, so the latency list is read once, here, and
    // the text does not update while the dialog is open.
    init()
  }

  fun reportText(): String {
    val latencies = service<ThinClientCompletionLatencyListenerService>().latenciesMillis
    // Returning early keeps min() and max() from being called on an empty list, where they would
    // throw.
    if (latencies.isEmpty()) return "No completion measured"
    // The average is truncated: latencies 10, 20 and 40 read "3 completions: min 10 ms, average 23
    // ms, max 40 ms".
    return "${latencies.size} completions: min ${latencies.min()} ms, average ${latencies.average().toLong()} ms, max ${latencies.max()} ms"
  }

  override fun createCenterPanel(): JComponent = JLabel(reportText())
}
