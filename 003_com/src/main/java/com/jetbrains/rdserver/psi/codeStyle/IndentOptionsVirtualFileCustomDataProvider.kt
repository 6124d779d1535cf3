/*
 * Turns code-style changes into a flow of a file's indent options as bytes. A callback flow
 * subscribes a listener to settings changes on the application message bus. A mapping step then
 * converts each settings value into the file's options and serializes them. The bus connection
 * lives only while the flow is collected.
 */
package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileCustomDataProvider
import com.intellij.psi.codeStyle.CodeStyleSettings
import com.intellij.psi.codeStyle.CodeStyleSettingsListener
import com.intellij.psi.codeStyle.CommonCodeStyleSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Mirrors each file's indent options to the client. */
class IndentOptionsVirtualFileCustomDataProvider : VirtualFileCustomDataProvider<CommonCodeStyleSettings.IndentOptions> {
  override val id: String get() = "indentOptions"

  override fun getValues(project: Project, virtualFile: VirtualFile): Flow<ByteArray> {
    val settings: Flow<CodeStyleSettings?> = callbackFlow {
      val listener = IndentOptionsVirtualFileCustomDataProviderGetValuesClosure(project, virtualFile)(this)
      val connection = ApplicationManager.getApplication().messageBus.connect()
      connection.subscribe(CodeStyleSettingsListener.TOPIC, listener)
      // Keeps the subscription open until the collector cancels, then disposes the connection so
      // the listener stops.
      awaitClose { connection.dispose() }
    }
    return IndentOptionsVirtualFileCustomDataProviderGetValuesInlinedMapNotNullClosure(settings, virtualFile, project)
  }

  /**
   * For indent size 4, tab size 4 and spaces, this yields the bytes of "4,4,false".
   */
  companion object {
    /** The options as text: indent size, tab size and whether tabs are used. */
    fun serialize(options: CommonCodeStyleSettings.IndentOptions): ByteArray =
      "${options.indentSize},${options.tabSize},${options.useTabCharacter}".toByteArray()
  }
}
