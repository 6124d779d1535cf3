/*
 * Applies content changes to a DjangoUrlPath file by editing its backing document, then returns
 * the same file object.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.util.TextRange
import com.intellij.psi.AbstractElementManipulator
import com.intellij.psi.PsiDocumentManager
import com.intellij.util.IncorrectOperationException

class DjangoUrlPathFileManipulator : AbstractElementManipulator<DjangoUrlPathFile>() {

  @Throws(IncorrectOperationException::class)
  override fun handleContentChange(
    file: DjangoUrlPathFile,
    range: TextRange,
    newContent: String
  ): DjangoUrlPathFile? {
    // This fails with a NullPointerException when no document exists for the file. The range is
    // taken as offsets in the whole file.
    val document: Document = FileDocumentManager.getInstance().getDocument(file.virtualFile)!!
    document.replaceString(range.startOffset, range.endOffset, newContent)
    // Committing reparses the PSI, so callers see the new text in the returned file.
    PsiDocumentManager.getInstance(file.project).commitDocument(document)
    return file
  }
}
