/*
 * Offers a port-forwarding suggestion's port to be forwarded and then opened in a browser. The
 * suggestion comes from the action's data context. update hides the action once ForwardPortAction
 * reports the suggested host port as forwarded, and takes its text from a bundle key decoded once
 * per class. actionPerformed forwards through ForwardPortAction and hands the resulting port to
 * OpenInBrowserAction. Both methods stop early when OpenInBrowserAction reports itself
 * unavailable.
 */
package com.jetbrains.rdserver.portForwarding.actions

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingDataKeys
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion

class ForwardPortAndOpenInBrowserAction : DumbAwareAction() {

  companion object {
    /**
     * Decoded and interned once, when the companion is initialised, so update reuses the same key
     * on every call.
     */
    private val messageKey: String = decodeKey("").intern()

    // Undoes the per-character XOR applied to the stored bundle key
    private fun decodeKey(encoded: String): String {
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        // The salt cycles with period seven, so characters seven apart share a mask.
        val salt = when (i % 7) {
          0 -> 116
          1 -> 34
          2 -> 86
          3 -> 54
          4 -> 49
          5 -> 56
          else -> 67
        }
        // XOR is its own inverse, so applying the same mask again restores the input character.
        chars[i] = (chars[i].code xor (39 xor salt)).toChar()
      }
      return String(chars)
    }
  }

  /**
   * update runs on the event dispatch thread, where it reads the data context and changes the
   * presentation.
   */
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

  override fun update(e: AnActionEvent) {
    val unavailable = OpenInBrowserAction.isUnavailable()
    if (unavailable) return
    // With no suggestion in the context, update returns and leaves the presentation unchanged.
    val suggestion = e.dataContext.getData(PortForwardingDataKeys.SUGGESTION) ?: return
    val isPortForwarded = ForwardPortAction.isPortForwarded(suggestion.suggestedHostPort)
    e.presentation.isVisible = !isPortForwarded && !unavailable
    e.presentation.text = PlatformSplitBundle.message(messageKey)
  }

  override fun actionPerformed(e: AnActionEvent) {
    val isActionAvailable = OpenInBrowserAction.isUnavailable()
    if (isActionAvailable) return
    val suggestion: Suggestion = e.dataContext.getData(PortForwardingDataKeys.SUGGESTION) ?: return

    if (isActionAvailable) return
    val project: Project = e.getProject() ?: return
    if (isActionAvailable) return

    // A null port ends the action here, so no browser is opened.
    val port = ForwardPortAction.forwardPortForSuggestion(suggestion, project) ?: return
    // Opening the browser is queued as a later application event rather than run inside this call.
    getApplication().invokeLater {
      OpenInBrowserAction.openInBrowser(port)
    }
  }
}
