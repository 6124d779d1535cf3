/*
 * Tests the single registered Ctrl-hover fetcher against hand-built PSI for "def foo\nfoo()".
 * There is a declaration name at 4..7 and a call name at 8..11, whose one reference resolves to
 * the declaration. The editor's document and caret, and the file's view provider, throw if used,
 * so the fetcher must work from file and offset alone.
 */
package com.jetbrains.rdserver.codeInsight

import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.FileViewProvider
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiNamedElement
import com.intellij.psi.PsiReference
import com.jetbrains.rd.ide.model.HyperlinkHighlightingArgs
import com.jetbrains.rd.ide.model.HyperlinkHighlightingMode
import com.jetbrains.rd.ide.model.HyperlinkHighlightingResult
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class HyperlinkFetcherTest {
  /**
   * Offsets: "def " is 0..4, "foo" 4..7, the newline 7, the second "foo" 8..11, "()" 11..13.
   */
  private val source = "def foo\nfoo()"
  private val project = object : Project {}

  /** A name in the file, naming [target] when it has one. */
  private inner class Name(private val range: TextRange, private val target: PsiElement? = null) : PsiNamedElement {
    override fun getProject(): Project = project
    override fun getParent(): PsiElement = file
    override fun getChildren(): Array<PsiElement> = PsiElement.EMPTY_ARRAY
    override fun getContainingFile(): PsiFile = file
    override fun getText(): String = range.substring(source)
    override fun getTextRange(): TextRange = range
    override fun getTextOffset(): Int = range.startOffset
    override fun isValid(): Boolean = true
    override fun getName(): String = getText()
    override fun getReferences(): Array<PsiReference> = target?.let { resolved ->
      arrayOf(object : PsiReference {
        override fun getElement(): PsiElement = this@Name
        // Relative to the element: 0..3 for "foo".
        override fun getRangeInElement(): TextRange = TextRange(0, range.length)
        override fun resolve(): PsiElement = resolved
      })
    } ?: PsiReference.EMPTY_ARRAY
  }

  private val declaration = Name(TextRange(4, 7))
  private val file: PsiFile = object : PsiFile {
    override fun getProject(): Project = project
    override fun getVirtualFile(): VirtualFile? = null
    override fun getName(): String = "a.py"
    override fun isDirectory(): Boolean = false
    override fun getParent(): PsiDirectory? = null
    override fun getViewProvider(): FileViewProvider = throw UnsupportedOperationException()
    // Each call builds a new call-site Name, so children are not the same objects from call to
    // call.
    override fun getChildren(): Array<PsiElement> = arrayOf(declaration, Name(TextRange(8, 11), declaration))
    override fun getText(): String = source
    override fun getTextRange(): TextRange = TextRange(0, source.length)
    override fun getTextOffset(): Int = 0
    override fun isValid(): Boolean = true
  }

  @Test
  fun `the registered fetcher gives the range of the reference under a Ctrl-hover and its target's name`() {
    val fetcher = BackendCtrlClickHost.EP_NAME.extensionList.single()
    val editor = object : Editor {
      override fun getDocument(): Document = throw UnsupportedOperationException()
      override fun getCaretModel(): CaretModel = throw UnsupportedOperationException()
    }
    fun fetch(offset: Int) = runBlocking { fetcher.fetch(editor, file, HyperlinkHighlightingArgs(HyperlinkHighlightingMode.Declaration, offset)) }
    // Offset 9 lies inside the call's "foo" at 8..11.
    val result = fetch(9) as HyperlinkHighlightingResult
    // The range is the call's 8..11 and the hint is the target's name "foo".
    assertEquals(listOf(8, 11, "foo"), listOf(result.range.startOffset, result.range.endOffset, result.hintText))
    // Offset 5 lies in the declaration, which has no references, so there is no result.
    assertNull(fetch(5))
  }
}
