// Stand-in for the host platform: told of code style changes.
package com.intellij.psi.codeStyle

import com.intellij.util.messages.Topic

interface CodeStyleSettingsListener {
  fun codeStyleSettingsChanged(event: CodeStyleSettingsChangeEvent)

  companion object {
    @JvmField val TOPIC: Topic<CodeStyleSettingsListener> = Topic(CodeStyleSettingsListener::class.java)
  }
}
