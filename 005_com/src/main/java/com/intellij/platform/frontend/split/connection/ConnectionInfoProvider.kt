/*
 * Exposes connection details through companion getters that delegate to the first registered
 * implementation of the connection info extension point.
 */
package com.intellij.platform.frontend.split.connection

import com.intellij.openapi.extensions.ExtensionPointName

interface ConnectionInfoProvider {

  val sessionId: String
  val backendBuildNumber: String?
  val backendName: String
  val isControllerMode: Boolean
  val isSplitMode: Boolean

  companion object {
    private val EP_NAME: ExtensionPointName<ConnectionInfoProvider> =
      ExtensionPointName.create("com.intellij.connectionInfoProvider")

    /**
     * Kotlin's first() throws if no implementation is registered, and the extension list is read
     * again on every getter call.
     */
    private val first get() = EP_NAME.extensionList.first()

    val sessionId: String get() = this.first.sessionId
    val backendBuildNumber: String? get() = this.first.backendBuildNumber
    val backendName: String get() = this.first.backendName
    val isControllerMode: Boolean get() = this.first.isControllerMode
    val isSplitMode: Boolean get() = this.first.isSplitMode
  }
}
