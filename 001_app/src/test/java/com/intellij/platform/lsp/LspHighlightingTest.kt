/*
 * Tests how results a language server sends for an open file turn into annotations from the
 * platform's single registered annotator. Diagnostics are pushed by the server when the file
 * opens. Semantic tokens and document links are requested by the annotator itself, so those tests
 * annotate, wait until the server has stored the answer, and annotate again. Each server is shut
 * down in a finally block.
 */
package com.intellij.platform.lsp

import com.intellij.ide.IdeBundle
import com.intellij.codeInsight.daemon.impl.AnnotationHolderImpl
import com.intellij.lang.annotation.AnnotationSession
import com.intellij.lang.annotation.Annotator
import com.intellij.lang.annotation.HighlightSeverity
import com.intellij.openapi.editor.DefaultLanguageHighlighterColors
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import org.eclipse.lsp4j.CodeAction
import org.eclipse.lsp4j.CodeActionKind
import org.eclipse.lsp4j.CodeActionOptions
import org.eclipse.lsp4j.CodeActionParams
import org.eclipse.lsp4j.Command
import org.eclipse.lsp4j.Diagnostic
import org.eclipse.lsp4j.DiagnosticSeverity
import org.eclipse.lsp4j.DidOpenTextDocumentParams
import org.eclipse.lsp4j.DocumentLink
import org.eclipse.lsp4j.DocumentLinkOptions
import org.eclipse.lsp4j.DocumentLinkParams
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.PublishDiagnosticsParams
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.SemanticTokens
import org.eclipse.lsp4j.SemanticTokensLegend
import org.eclipse.lsp4j.SemanticTokensParams
import org.eclipse.lsp4j.SemanticTokensWithRegistrationOptions
import org.eclipse.lsp4j.ServerCapabilities
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture

class LspHighlightingTest {
  private val project = object : Project {}

  /**
   * Runs the annotator once over the file and returns the holder, which the tests then read as a
   * collection of annotations.
   */
  private fun annotate(file: PsiFile): AnnotationHolderImpl {
    val annotator = ExtensionPointName<Annotator>("com.intellij.annotator").extensionList.single()
    return AnnotationHolderImpl(AnnotationSession(file)).also { annotator.annotate(file, it) }
  }

  @Test
  fun `the diagnostics a server publishes are annotated with its quick fixes`() {
    val file = createFile(project, "val x = 1\nval y = x")
    val capabilities = ServerCapabilities().apply { codeActionProvider = Either.forRight(CodeActionOptions(listOf(CodeActionKind.QuickFix))) }
    val server = startServer(project, file) {
      object : TestLanguageServer(capabilities) {
        override fun didOpen(params: DidOpenTextDocumentParams) {
          // Characters 4 to 5 of the second line are the y in val y = x. The first line plus its
          // newline is 10 characters, so the annotation spans offsets 14 to 15.
          val diagnostic = Diagnostic(Range(Position(1, 4), Position(1, 5)), "unused", DiagnosticSeverity.Warning, "test")
          // The diagnostic is pushed to the client during didOpen, with no request from the
          // client.
          client.publishDiagnostics(PublishDiagnosticsParams(params.textDocument.uri, listOf(diagnostic)))
        }

        /**
         * Every code action request gets the one quick fix, whose title becomes the annotation's
         * fix text.
         */
        override fun codeAction(params: CodeActionParams): CompletableFuture<List<Either<Command, CodeAction>>> =
          CompletableFuture.completedFuture(listOf(Either.forRight(CodeAction("Remove y"))))
      }
    }
    try {
      // Diagnostics arrive asynchronously, so the test waits until they are stored with their
      // fixes before annotating.
      waitUntil { server.getDiagnosticsAndQuickFixes(file.virtualFile).isNotEmpty() }
      val annotation = annotate(file).single()
      assertEquals(listOf(14, 15, "unused"), listOf(annotation.startOffset, annotation.endOffset, annotation.message))
      // A warning diagnostic becomes a WARNING annotation.
      assertEquals(HighlightSeverity.WARNING, annotation.severity)
      assertEquals(listOf("Remove y"), annotation.quickFixes.map { it.text })
    }
    finally {
      server.shutdown()
    }
  }

  @Test
  fun `semantic tokens are decoded relative to the previous token, and tokens of unknown types are skipped`() {
    val file = createFile(project, "fun main\n  call()")
    val capabilities = ServerCapabilities().apply {
      // The legend names two token types, so type indices 0 and 1 mean keyword and function, and
      // any other index has no name.
      semanticTokensProvider = SemanticTokensWithRegistrationOptions(SemanticTokensLegend(listOf("keyword", "function"), emptyList()), true)
    }
    val server = startServer(project, file) {
      object : TestLanguageServer(capabilities) {
        // "fun" (keyword), "main" (unknown type 7, skipped), then "call" on the next line (function)
        override fun semanticTokensFull(params: SemanticTokensParams): CompletableFuture<SemanticTokens> =
          CompletableFuture.completedFuture(SemanticTokens(listOf(0, 0, 3, 0, 0, 0, 4, 4, 7, 0, 1, 2, 4, 1, 0)))
      }
    }
    try {
      // Highlighting does not wait for the server: the first pass asks, a later one shows the answer.
      assertEquals(emptyList<Any>(), annotate(file))
      // Waits for the tokens the first pass asked for to be stored before annotating again.
      waitUntil { server.getSemanticTokens(file.virtualFile).isNotEmpty() }
      assertEquals(listOf(0 to 3 to DefaultLanguageHighlighterColors.KEYWORD, 11 to 15 to DefaultLanguageHighlighterColors.FUNCTION_DECLARATION),
                   annotate(file).map { it.startOffset to it.endOffset to it.textAttributes })
    }
    finally {
      server.shutdown()
    }
  }

  @Test
  fun `a web link's tooltip opens the browser, any other link's follows it`() {
    // Two links sit on one line: characters 4 to 23 hold the web address and 27 to 35 the relative
    // path.
    val file = createFile(project, "see https://example.org or ./readme")
    val server = startServer(project, file) {
      object : TestLanguageServer(ServerCapabilities().apply { documentLinkProvider = DocumentLinkOptions() }) {
        // The second link's target is a file URI rather than a web address, and that difference is
        // what gives it a different tooltip.
        override fun documentLink(params: DocumentLinkParams): CompletableFuture<List<DocumentLink>> = CompletableFuture.completedFuture(listOf(
          DocumentLink(Range(Position(0, 4), Position(0, 23)), "https://example.org"),
          DocumentLink(Range(Position(0, 27), Position(0, 35)), "file:///readme")))
      }
    }
    try {
      // This first pass only starts the link request, and its annotations are not checked.
      annotate(file)
      waitUntil { server.getDocumentLinkInfos(file.virtualFile).isNotEmpty() }
      // The web link gets the bundle's open-in-browser message and the file link gets Follow link,
      // in the order the links were sent.
      assertEquals(listOf(IdeBundle.message("open.url.in.browser.tooltip"), "Follow link"), annotate(file).map { it.message })
    }
    finally {
      server.shutdown()
    }
  }
}
