/*
 * Tests completion from a language server through the platform's single registered completion
 * contributor. Each test starts a server whose completion answer is a fixed item list, then runs
 * the contributor at an offset with a given prefix. Where needed, the test then plays the editor:
 * it puts the chosen text into the document and calls the element's insert handler with that
 * range. The server is shut down in a finally block, so a failed assertion does not leave it
 * running.
 */
package com.intellij.platform.lsp

import com.intellij.codeInsight.completion.CompletionContributor
import com.intellij.codeInsight.completion.CompletionParameters
import com.intellij.codeInsight.completion.CompletionProcessEx
import com.intellij.codeInsight.completion.CompletionResultSet
import com.intellij.codeInsight.completion.InsertionContext
import com.intellij.codeInsight.completion.PrefixMatcher
import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.CompletionList
import org.eclipse.lsp4j.CompletionOptions
import org.eclipse.lsp4j.CompletionParams
import org.eclipse.lsp4j.InsertTextFormat
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.ServerCapabilities
import org.eclipse.lsp4j.TextEdit
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture

class LspCompletionTest {
  private val project = object : Project {}

  /**
   * Declares a completion provider in the capabilities and answers every request with the given
   * items as a plain list, the left side of the Either.
   */
  private fun completionServer(vararg items: CompletionItem) = object : TestLanguageServer(ServerCapabilities().apply { completionProvider = CompletionOptions() }) {
    override fun completion(params: CompletionParams): CompletableFuture<Either<List<CompletionItem>, CompletionList>> =
      CompletableFuture.completedFuture(Either.forLeft(items.toList()))
  }

  private fun complete(file: PsiFile, offset: Int, prefix: String): List<LookupElement> {
    // single() fails the test unless exactly one contributor is registered.
    val contributor = ExtensionPointName<CompletionContributor>("com.intellij.completion.contributor").extensionList.single()
    val elements = mutableListOf<LookupElement>()
    val parameters = CompletionParameters(file, offset, false, object : CompletionProcessEx {})
    // Each accepted element goes straight into elements through the method reference.
    contributor.fillCompletionVariants(parameters, CompletionResultSet(PrefixMatcher(prefix), elements::add))
    return elements
  }

  /**
   * Only items given an edit get a textEdit; otherwise the item has just its label.
   */
  private fun item(label: String, edit: TextEdit? = null) = CompletionItem(label).apply { edit?.let { textEdit = Either.forLeft(it) } }

  /**
   * Positions are zero-based line and character, so range(0, 4, 6) covers characters 4 to 6 of the
   * first line.
   */
  private fun range(line: Int, start: Int, end: Int) = Range(Position(line, start), Position(line, end))

  @Test
  fun `the server's items are offered, and choosing one applies its edits`() {
    val file = createFile(project, "x = pr")
    val server = startServer(project, file) {
      // print replaces characters 4 to 6, the typed pr, and also asks for an import line at the
      // very start.
      completionServer(item("print", TextEdit(range(0, 4, 6), "print")).apply {
        additionalTextEdits = listOf(TextEdit(range(0, 0, 0), "import io\n"))
      }, item("size"))
    }
    try {
      val elements = complete(file, 6, "pr")
      // size does not start with pr and is left out.
      assertEquals(listOf("print"), elements.map { it.lookupString })

      val document = documentOf(file)
      // The test replaces pr itself, as the editor would before the insert handler runs, leaving
      // print at offsets 4 to 9.
      document.replaceString(4, 6, "print")
      // The handler applies the additional edit at offset 0, which puts the import line ahead of
      // the completed text.
      elements.single().handleInsert(InsertionContext(file, editorAt(file, 4), 4, 9))
      assertEquals("import io\nx = print", document.text)
    }
    finally {
      server.shutdown()
    }
  }

  @Test
  fun `an item whose range starts before the typed prefix is matched against the text from its own start`() {
    val file = createFile(project, "ab")
    val server = startServer(project, file) {
      completionServer(item("abcd", TextEdit(range(0, 0, 2), "abcd")), item("bx", TextEdit(range(0, 1, 2), "bx")), item("cd"))
    }
    try {
      // The editor's prefix is empty here; each item's own range decides what it is matched against.
      assertEquals(listOf("abcd", "bx", "cd"), complete(file, 2, "").map { it.lookupString })
      // Against prefix zz, abcd still matches its own range's text ab and bx its text b. cd has no
      // range, so it is matched against zz and drops out.
      assertEquals(listOf("abcd", "bx"), complete(file, 2, "zz").map { it.lookupString })
    }
    finally {
      server.shutdown()
    }
  }

  @Test
  fun `a snippet item is expanded to its placeholders' text where it was chosen, after its additional edits`() {
    val file = createFile(project, "x = ")
    val server = startServer(project, file) {
      completionServer(item("for").apply {
        // The backslashes keep Kotlin from reading the dollar signs. The server sends placeholders
        // 1 and 2 with default texts i and items, plus a final cursor stop 0.
        insertText = "for (\${1:i} in \${2:items}) {\$0}"
        insertTextFormat = InsertTextFormat.Snippet
        additionalTextEdits = listOf(TextEdit(range(0, 0, 0), "import io\n"))
      })
    }
    try {
      val element = complete(file, 4, "").single()
      val document = documentOf(file)
      // The lookup string is put at offset 4 as the editor would, and tail marks its end for the
      // insert context.
      document.insertString(4, element.lookupString)
      val tail = 4 + element.lookupString.length
      element.handleInsert(InsertionContext(file, editorAt(file, tail), 4, tail))
      // The placeholders become their default texts, the final stop leaves nothing behind, and the
      // import edit lands at the top.
      assertEquals("import io\nx = for (i in items) {}", document.text)
    }
    finally {
      server.shutdown()
    }
  }
}
