// Stand-in for the host platform: common code style settings.
package com.intellij.psi.codeStyle

class CommonCodeStyleSettings {
  data class IndentOptions(val indentSize: Int = 4, val tabSize: Int = 4, val useTabCharacter: Boolean = false)
}
