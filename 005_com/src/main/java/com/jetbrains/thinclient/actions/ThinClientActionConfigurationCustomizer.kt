/*
 * Removes a single action from the runtime action registry while actions are being configured,
 * using the light customize strategy; its id comes from the companion getter.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ex.ActionRuntimeRegistrar
import com.intellij.openapi.actionSystem.impl.ActionConfigurationCustomizer

private class ThinClientActionConfigurationCustomizer : ActionConfigurationCustomizer, ActionConfigurationCustomizer.LightCustomizeStrategy {
  override suspend fun customize(actionRegistrar: ActionRuntimeRegistrar) {
    actionRegistrar.unregisterAction(actionId)
  }

  companion object {
    private val actionId: String get() = ""
  }
}
