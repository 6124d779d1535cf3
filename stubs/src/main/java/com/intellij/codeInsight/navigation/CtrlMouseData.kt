// Stand-in for the host platform: what a Ctrl-hover over code shows: the reference under the mouse and what it resolves to.
package com.intellij.codeInsight.navigation

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiNamedElement

enum class CtrlMouseAction { DECLARATION, TYPE_DECLARATION, IMPLEMENTATION }

class CtrlMouseData(val ranges: List<TextRange>, val hintText: String?)

/** For a declaration: the range of the reference at [offset] and the name (else the text) of its target; the stand-in knows no types or implementations. */
fun getCtrlMouseData(action: CtrlMouseAction, editor: Editor, file: PsiFile, offset: Int): CtrlMouseData? {
  if (action != CtrlMouseAction.DECLARATION) return null
  var element = file.findElementAt(offset)
  while (element != null && element !is PsiFile) {
    val start = element.textRange.startOffset
    for (reference in element.references) {
      val range = reference.rangeInElement.let { TextRange(start + it.startOffset, start + it.endOffset) }
      if (range.contains(offset)) return reference.resolve()?.let { CtrlMouseData(listOf(range), (it as? PsiNamedElement)?.name ?: it.text) }
    }
    element = element.parent
  }
  return null
}
