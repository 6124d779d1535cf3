/*
 * Tests the request executor between the platform and a running language server. It waits for
 * answers, turns errors and timeouts into null, and cancels server-side work when the caller is
 * cancelled or gives up. It also gives no result from a server that has failed. The hover tests
 * use a server that hands back prepared futures in call order and counts each request on a latch,
 * so a test can wait until the server has really been asked. The last test checks that flat symbol
 * answers become a tree cached against the PSI modification count.
 */
package com.intellij.platform.lsp

import com.intellij.openapi.progress.EmptyProgressIndicator
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.project.Project
import com.intellij.platform.lsp.api.LspServerState
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.psi.PsiManager
import org.eclipse.lsp4j.DocumentSymbolParams
import org.eclipse.lsp4j.Hover
import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.SymbolInformation
import org.eclipse.lsp4j.SymbolKind
import org.eclipse.lsp4j.DocumentSymbol
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.HoverParams
import org.eclipse.lsp4j.InitializeParams
import org.eclipse.lsp4j.InitializeResult
import org.eclipse.lsp4j.MarkupContent
import org.eclipse.lsp4j.ServerCapabilities
import org.eclipse.lsp4j.jsonrpc.ResponseErrorException
import org.eclipse.lsp4j.jsonrpc.messages.ResponseError
import org.eclipse.lsp4j.jsonrpc.messages.ResponseErrorCode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class LspRequestExecutorTest {
  private val project = object : Project {}

  /** A server whose hover answers are the futures the test hands it. */
  private class HoverServer(private val answers: List<CompletableFuture<Hover>>) : TestLanguageServer(ServerCapabilities()) {
    /**
     * One count per prepared answer, so zero means every answer has been asked for.
     */
    val received = CountDownLatch(answers.size)
    /**
     * Index of the next answer to hand out, advanced on each request.
     */
    private var next = 0

    /**
     * The prepared future goes back as is, so the test decides if and when the answer completes.
     */
    override fun hover(params: HoverParams): CompletableFuture<Hover> = answers[next++].also { received.countDown() }
  }

  @Test
  fun `a request waits for the answer, and cancelling the caller's progress cancels it on the server`() {
    val file = createFile(project, "x")
    val answer = CompletableFuture.completedFuture(Hover(MarkupContent("plaintext", "the x")))
    val pending = CompletableFuture<Hover>()
    val hoverServer = HoverServer(listOf(answer, pending))
    val server = startServer(project, file) { hoverServer }
    try {
      // The first answer is already complete, so the call returns it at once.
      assertEquals("the x", server.requestExecutor.getHoverInformation(file.virtualFile, 0)!!.markupContent.value)

      val indicator = EmptyProgressIndicator()
      // runAsync runs the blocking request off the test thread under indicator, so the test can
      // cancel it from here.
      val waiting = CompletableFuture.runAsync {
        // at offset 1 the last answer does not apply, so the server is asked again
        ProgressManager.getInstance().runProcess({ server.requestExecutor.getHoverInformation(file.virtualFile, 1) }, indicator)
      }
      // The latch starts at 2 and reaches zero only when this second request, the one whose answer
      // stays pending, reaches the server.
      assertTrue(hoverServer.received.await(10, TimeUnit.SECONDS))
      indicator.cancel()
      val thrown = runCatching { waiting.get(10, TimeUnit.SECONDS) }.exceptionOrNull()
      // get wraps the failure in an ExecutionException, so the ProcessCanceledException is its
      // cause. The message shows what came back otherwise.
      assertTrue(thrown?.cause is ProcessCanceledException, thrown.toString())
      // lsp4j cancels the server's future when the client's $/cancelRequest arrives
      waitUntil { pending.isCancelled }
    }
    finally {
      server.shutdown()
    }
  }

  @Test
  fun `an error answer or no answer in time is no result`() {
    val file = createFile(project, "x")
    // failed is completed with a ResponseErrorException carrying the internal-error code.
    val failed = CompletableFuture.failedFuture<Hover>(ResponseErrorException(ResponseError(ResponseErrorCode.InternalError, "boom", null)))
    val never = CompletableFuture<Hover>()
    val server = startServer(project, file) { HoverServer(listOf(failed, never)) }
    try {
      // The error answer gives null rather than throwing.
      assertNull(server.requestExecutor.getHoverInformation(file.virtualFile, 0))
      // never is never completed, so the 100 ms timeout ends the wait with null.
      assertNull(server.requestExecutor.getHoverInformation(file.virtualFile, 0, timeoutMs = 100))
      // Giving up on the timeout cancels the request as well, so the server's future ends up
      // cancelled.
      waitUntil { never.isCancelled }
    }
    finally {
      server.shutdown()
    }
  }

  @Test
  fun `a server that fails to initialize or whose process ends gets no requests`() {
    val file = createFile(project, "x")
    val failing = startServer(project, file) {
      object : TestLanguageServer(ServerCapabilities()) {
        override fun initialize(params: InitializeParams): CompletableFuture<InitializeResult> = CompletableFuture.failedFuture(IllegalStateException("no"))
      }
    }
    // startServer returns after the failed initialization, and the server is already in
    // ShutdownUnexpectedly.
    assertEquals(LspServerState.ShutdownUnexpectedly, failing.state)
    assertNull(failing.requestExecutor.getHoverInformation(file.virtualFile, 0))

    // A one-element array lets the override below record the process it starts.
    val process = arrayOfNulls<PipedServerProcess>(1)
    val manager = LspServerManagerImpl.getInstanceImpl(project)
    val running = manager.ensureServerStarted(object : TestDescriptor(project, { HoverServer(emptyList()) }) {
      // The descriptor's usual process is still started, only captured, so the test can end it
      // later.
      override fun startServerProcess() = super.startServerProcess().also { process[0] = it as PipedServerProcess }
    })
    running.openFile(file.virtualFile)
    assertEquals(listOf(running), manager.getServersWithThisFileOpen(file.virtualFile))
    // Ending the process, rather than calling shutdown, is what should move the state to
    // ShutdownUnexpectedly.
    process[0]!!.destroy()
    waitUntil { running.state == LspServerState.ShutdownUnexpectedly }
    // A failed server no longer counts as having the file open, and a request to it gives null.
    assertEquals(emptyList<Any>(), manager.getServersWithThisFileOpen(file.virtualFile))
    assertNull(running.requestExecutor.getHoverInformation(file.virtualFile, 0))
  }

  @Test
  fun `flat document symbols come back as a tree, cached until the PSI changes`() {
    val file = createFile(project, "class A {\n  fun f() {}\n}\nclass B")
    var requests = 0
    val server = startServer(project, file) {
      object : TestLanguageServer(ServerCapabilities()) {
        override fun documentSymbol(params: DocumentSymbolParams): CompletableFuture<List<Either<SymbolInformation, DocumentSymbol>>> {
          requests++
          fun symbol(name: String, kind: SymbolKind, from: Int, to: Int) =
            Either.forLeft<SymbolInformation, DocumentSymbol>(SymbolInformation(name, kind, Location(params.textDocument.uri, Range(Position(from, 0), Position(to, 7)))))
          // The answer is flat and out of order: B on line index 3, f on 1, and A spanning 0 to 2.
          return CompletableFuture.completedFuture(listOf(symbol("B", SymbolKind.Class, 3, 3), symbol("f", SymbolKind.Method, 1, 1), symbol("A", SymbolKind.Class, 0, 2)))
        }
      }
    }
    try {
      val tree = server.requestExecutor.getDocumentSymbolsCaching(file.virtualFile)!!
      // f, whose range lies inside A's, is nested under A, and B comes after it with no children.
      assertEquals(listOf("A" to listOf("f"), "B" to emptyList<String>()), tree.map { it.name to it.children.map { child -> child.name } })
      server.requestExecutor.getDocumentSymbolsCaching(file.virtualFile)
      // The second call is served from the cache, so the server was asked only once.
      assertEquals(1, requests)
      // Bumping the PSI modification counter drops the cached tree, so the next call asks the
      // server again.
      PsiManager.getInstance(project).modificationTracker.incCounter()
      server.requestExecutor.getDocumentSymbolsCaching(file.virtualFile)
      assertEquals(2, requests)
    }
    finally {
      server.shutdown()
    }
  }
}
