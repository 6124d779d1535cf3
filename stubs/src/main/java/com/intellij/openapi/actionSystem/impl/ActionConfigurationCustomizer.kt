// Stand-in for the host platform: changes the registered actions while the action manager starts.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ex.ActionRuntimeRegistrar

interface ActionConfigurationCustomizer {
  interface LightCustomizeStrategy {
    suspend fun customize(actionRegistrar: ActionRuntimeRegistrar)
  }
}
