/*
 * Runs once as a coroutine: it checks the autodetected key file off the EDT, then touches the text
 * field only on the EDT.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.application.EDT
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.file.Files
import java.nio.file.Path

// Shows the key file found on the machine in the empty key field
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(
  private val authDialogState: AuthDialogState,
  private val textField: Cell<TextFieldWithBrowseButton>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Nothing is shown when no key was detected or the detected file is no longer on disk.
    val detected = authDialogState.connectionParams.autodetectedKeyPath ?: return
    if (!Files.exists(Path.of(detected))) return
    withContext(Dispatchers.EDT) {
      // Only the tooltip is set, never the text, so keyPath stays empty, which the state reads as
      // using the autodetected key; a field the user has already filled gets no hint.
      if (textField.component.text.isEmpty()) textField.component.textField.toolTipText = detected
    }
  }
}
