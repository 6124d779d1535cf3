/*
 * Overrides two gaps of the DSL's spacing for the requester panel.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.ui.dsl.builder.SpacingConfiguration

// The requester's details sit close together
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1 : SpacingConfiguration {
  override val horizontalSmallGap: Int = 6
  /**
   * No vertical gap between components.
   */
  override val verticalComponentGap: Int = 0
}
