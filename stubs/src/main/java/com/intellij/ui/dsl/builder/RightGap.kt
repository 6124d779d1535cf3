// Stand-in for the host platform: the gaps of a settings panel's rows and cells.
package com.intellij.ui.dsl.builder

enum class RightGap { SMALL, COLUMNS }
