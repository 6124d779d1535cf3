/*
 * Opens a stub editor that counts reinitSettings calls, fires a global scheme change at every
 * registered EditorColorsListener, then waits for at least one reinit.
 */
package com.intellij.platform.frontend.split.daemon

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import java.util.concurrent.atomic.AtomicInteger

class SyntaxHighlighterColorsUpdaterTest {
  @Test
  fun `a changed colour scheme re-applies the settings of the open editors`() = runBlocking {
    val reinits = AtomicInteger()
    EditorFactory.getInstance().editorOpened(object : EditorEx {
      // The stub has no file, an empty document and a caret fixed at offset 0.
      override val virtualFile: VirtualFile? get() = null
      override fun getDocument(): Document = Document("")
      override fun getCaretModel(): CaretModel = CaretModel { 0 }
      override fun reinitSettings() {
        reinits.incrementAndGet()
      }
    })
    // The listeners are called directly with the current global scheme; the scheme itself is not
    // changed.
    ApplicationManager.getApplication().listeners(EditorColorsListener::class.java.name).filterIsInstance<EditorColorsListener>()
      .forEach { it.globalSchemeChange(EditorColorsManager.getInstance().globalScheme) }
    // Re-init may run later on another thread, so the counter is polled every 10 ms; after 5 s
    // withTimeout throws and the test fails.
    withTimeout(5_000) {
      while (reinits.get() == 0) delay(10)
    }
  }
}
