// Stand-in for the host platform: registers and unregisters actions while the action manager starts.
package com.intellij.openapi.actionSystem.ex

interface ActionRuntimeRegistrar {
  fun unregisterAction(actionId: String)
}
