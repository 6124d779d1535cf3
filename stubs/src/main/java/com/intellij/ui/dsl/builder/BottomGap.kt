// Stand-in for the host platform: the gap below a row of a settings panel.
package com.intellij.ui.dsl.builder

enum class BottomGap { NONE }
