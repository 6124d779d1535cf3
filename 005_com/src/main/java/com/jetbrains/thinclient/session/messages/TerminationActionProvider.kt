/*
 * Suspending source of an optional termination action, and it declares the extension point under
 * which implementations can be registered.
 */
package com.jetbrains.thinclient.session.messages

import com.intellij.openapi.extensions.ExtensionPointName

interface TerminationActionProvider {
  suspend fun getTerminationActionSuspending(): TerminationAction?

  companion object {
    val extensionPoint: ExtensionPointName<TerminationActionProvider> = ExtensionPointName.create("com.intellij.terminationActionProvider")
  }
}
