/*
 * Checks that the LSP extend-selection handler turns a server's selectionRange chain into IDE text
 * ranges, innermost first, and reuses its answer. The test server answers with a chain in which
 * one range repeats and one runs past the end of its line; the expected list shows the repeat
 * dropped, the overlong range left out, and a two-line range turned into the offsets 0 to 12.
 */
package com.intellij.platform.lsp

import com.intellij.codeInsight.editorActions.ExtendWordSelectionHandler
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.SelectionRange
import org.eclipse.lsp4j.SelectionRangeParams
import org.eclipse.lsp4j.ServerCapabilities
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture

class LspWordSelectionTest {
  private val project = object : Project {}

  @Test
  fun `extend selection steps through the server's ranges from the innermost out`() {
    val file = createFile(project, "f(a + b)\ng()")
    // Counts selectionRange calls, so the test can prove the second select is answered without a
    // new request.
    var requests = 0
    val server = startServer(project, file) {
      object : TestLanguageServer(ServerCapabilities().apply { selectionRangeProvider = Either.forLeft(true) }) {
        override fun selectionRange(params: SelectionRangeParams): CompletableFuture<List<SelectionRange>> {
          requests++
          fun range(start: Int, end: Int) = Range(Position(0, start), Position(0, end))
          val call = SelectionRange(range(0, 8), SelectionRange(Range(Position(0, 0), Position(1, 3)), null))
          // the same range twice in a row, and one past the end of the line, which is not in the document
          val sum = SelectionRange(range(2, 7), SelectionRange(range(2, 7), SelectionRange(range(2, 40), call)))
          return CompletableFuture.completedFuture(listOf(SelectionRange(range(2, 3), sum)))
        }
      }
    }
    try {
      // single() fails unless exactly one handler is registered on the extension point, so the
      // assertions reach this handler alone.
      val handler = ExtensionPointName<ExtendWordSelectionHandler>("com.intellij.extendWordSelectionHandler").extensionList.single()
      val expected = listOf(TextRange(2, 3), TextRange(2, 7), TextRange(0, 8), TextRange(0, 12))
      // Offset 2 is the a in "f(a + b)", the same place editorAt puts the caret.
      assertEquals(expected, handler.select(file, file.text, 2, editorAt(file, 2)))
      // asked again at the same place, the last answer is reused
      assertEquals(expected, handler.select(file, file.text, 2, editorAt(file, 2)))
      assertEquals(1, requests)
    }
    finally {
      // Shutdown sits in finally, so the server is stopped even when an assertion fails.
      server.shutdown()
    }
  }
}
