// Stand-in for the host platform: how a cell fills its column.
package com.intellij.ui.dsl.builder

enum class AlignX { LEFT, FILL }
