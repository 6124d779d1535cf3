// Stand-in for the host platform: where code vision entries stand in an editor.
package com.intellij.codeInsight.codeVision

enum class CodeVisionAnchorKind { Top, Right, NearScroll, EmptySpace, Default }
