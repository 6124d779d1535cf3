// Stand-in for the host platform: the vertical alignment of a control in its row.
package com.intellij.ui.dsl.builder

enum class AlignY { TOP }
