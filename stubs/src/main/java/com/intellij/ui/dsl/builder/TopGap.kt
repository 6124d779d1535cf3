// Stand-in for the host platform: the gap above a row.
package com.intellij.ui.dsl.builder

enum class TopGap { SMALL, MEDIUM }
