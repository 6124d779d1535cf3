// Stand-in for the host platform: what a Ctrl-hover over code shows (the stand-in resolves no references: there is none).
package com.intellij.codeInsight.navigation

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiFile

enum class CtrlMouseAction { DECLARATION, TYPE_DECLARATION, IMPLEMENTATION }

class CtrlMouseData(val ranges: List<TextRange>, val hintText: String?)

fun getCtrlMouseData(action: CtrlMouseAction, editor: Editor, file: PsiFile, offset: Int): CtrlMouseData? = null
