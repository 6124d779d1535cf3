/*
 * Lets tests drive the IDE's LSP client against a language server running in the same JVM.
 * startServer builds a TestDescriptor, whose startServerProcess wraps the factory's server in a
 * PipedServerProcess, so the IDE's server manager exchanges JSON-RPC over two in-memory pipes as
 * it would over a child process's standard streams; it then opens the test file in that server.
 * createFile writes the text to a temporary file and registers a TestPsiFile for it, which reads
 * its text and range from the document that documentOf fetches. editorAt gives a caret that
 * follows edits through a range marker, and waitUntil polls a condition with a ten-second limit.
 */
package com.intellij.platform.lsp

import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.LspServerDescriptor
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.psi.FileViewProvider
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import org.eclipse.lsp4j.DidChangeConfigurationParams
import org.eclipse.lsp4j.DidChangeTextDocumentParams
import org.eclipse.lsp4j.DidChangeWatchedFilesParams
import org.eclipse.lsp4j.DidCloseTextDocumentParams
import org.eclipse.lsp4j.DidOpenTextDocumentParams
import org.eclipse.lsp4j.DidSaveTextDocumentParams
import org.eclipse.lsp4j.InitializeParams
import org.eclipse.lsp4j.InitializeResult
import org.eclipse.lsp4j.ServerCapabilities
import org.eclipse.lsp4j.launch.LSPLauncher
import org.eclipse.lsp4j.services.LanguageClient
import org.eclipse.lsp4j.services.LanguageClientAware
import org.eclipse.lsp4j.services.LanguageServer
import org.eclipse.lsp4j.services.TextDocumentService
import org.eclipse.lsp4j.services.WorkspaceService
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.Channels
import java.nio.channels.Pipe
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The test's own language server: it answers `initialize` with [capabilities]; the tests give the text document
 * requests they need by overriding [TextDocumentService] methods.
 */
open class TestLanguageServer(private val capabilities: ServerCapabilities) : LanguageServer, LanguageClientAware, TextDocumentService, WorkspaceService {
  /**
   * Set by connect, which PipedServerProcess calls with the launcher's remote proxy, so messages
   * the server sends to the IDE go through it; reading it before connect throws
   * UninitializedPropertyAccessException.
   */
  lateinit var client: LanguageClient

  override fun connect(client: LanguageClient) {
    this.client = client
  }

  /**
   * Answers every initialize at once with the constructor's capabilities, whatever the params say;
   * under LSP these capabilities tell the client which requests the server accepts.
   */
  override fun initialize(params: InitializeParams): CompletableFuture<InitializeResult> = CompletableFuture.completedFuture(InitializeResult(capabilities))
  override fun shutdown(): CompletableFuture<Any> = CompletableFuture.completedFuture(null)
  override fun exit() {}
  /**
   * Both services are this same object, so a subclass overrides text document requests such as
   * selectionRange directly on the server.
   */
  override fun getTextDocumentService(): TextDocumentService = this
  override fun getWorkspaceService(): WorkspaceService = this
  /**
   * Document sync notifications are accepted and ignored, so the server keeps no copy of any
   * file's text.
   */
  override fun didOpen(params: DidOpenTextDocumentParams) {}
  override fun didChange(params: DidChangeTextDocumentParams) {}
  override fun didClose(params: DidCloseTextDocumentParams) {}
  override fun didSave(params: DidSaveTextDocumentParams) {}
  override fun didChangeConfiguration(params: DidChangeConfigurationParams) {}
  override fun didChangeWatchedFiles(params: DidChangeWatchedFilesParams) {}
}

/**
 * The server's process as the IDE sees it: LSP over its standard streams, here pipes to [server] running in this
 * JVM. Destroying it closes the pipes, as the end of a real process does.
 */
class PipedServerProcess(server: LanguageServer) : Process() {
  /**
   * Two one-way pipes: the IDE writes into toServer's sink and the server reads its source, and
   * the server writes into toClient's sink and the IDE reads its source.
   */
  private val toServer = Pipe.open()
  private val toClient = Pipe.open()
  /**
   * Counted down only by destroy; until then isAlive is true and waitFor blocks.
   */
  private val exited = CountDownLatch(1)

  init {
    // The launcher gets the server's ends of the pipes, the opposite ends from the streams the
    // getters below hand to the IDE.
    val launcher = LSPLauncher.createServerLauncher(server, Channels.newInputStream(toServer.source()), Channels.newOutputStream(toClient.sink()))
    (server as? LanguageClientAware)?.connect(launcher.remoteProxy)
    // startListening reads messages on a background thread, so requests are served as soon as the
    // IDE writes them.
    launcher.startListening()
  }

  override fun getOutputStream(): OutputStream = Channels.newOutputStream(toServer.sink())
  override fun getInputStream(): InputStream = Channels.newInputStream(toClient.source())
  override fun getErrorStream(): InputStream = InputStream.nullInputStream()
  /**
   * Blocks until destroy and then reports exit code 0; the process has no other way to end.
   */
  override fun waitFor(): Int = exited.await().let { 0 }
  /**
   * Like Process.exitValue, this throws IllegalThreadStateException while the process is still
   * running.
   */
  override fun exitValue(): Int = if (exited.count == 0L) 0 else throw IllegalThreadStateException()
  override fun isAlive(): Boolean = exited.count > 0

  /**
   * Only the sinks are closed, so each reader sees end-of-stream on its source; counting down last
   * means isAlive turns false only after both pipes are closed.
   */
  override fun destroy() {
    toServer.sink().close()
    toClient.sink().close()
    exited.countDown()
  }
}

/**
 * The factory is called on each process start, so every start gets a new server instance.
 */
open class TestDescriptor(project: Project, private val server: () -> LanguageServer) : LspServerDescriptor(project, "test server") {
  override fun startServerProcess(): Process = PipedServerProcess(server())
}

/** A file on disk with [text], its PSI registered with the project. */
fun createFile(project: Project, text: String, extension: String = "txt"): PsiFile {
  // The temporary file takes the given extension, e.g. the default gives a name starting with lsp
  // and ending in .txt; Files.writeString writes the text as UTF-8.
  val virtualFile = VirtualFile(Files.writeString(Files.createTempFile("lsp", ".$extension"), text))
  // The TestPsiFile instance that is registered is the one returned, so tests hold the same object
  // the project knows.
  return TestPsiFile(project, virtualFile).also { PsiManager.getInstance(project).register(virtualFile, it) }
}

/** Starts the test's server and opens [file] in it, as the IDE does when the file is opened in an editor. */
fun startServer(project: Project, file: PsiFile, server: () -> LanguageServer): LspServerImpl =
  LspServerManagerImpl.getInstanceImpl(project).ensureServerStarted(TestDescriptor(project, server)).also { it.openFile(file.virtualFile) }

/**
 * TestPsiFile and editorAt read text through this lookup instead of keeping their own copy.
 */
fun documentOf(file: PsiFile): Document = FileDocumentManager.getInstance().getDocument(file.virtualFile)

/** An editor whose caret stands at [offset] and follows the document's edits. */
fun editorAt(file: PsiFile, offset: Int): Editor = object : Editor {
  // A zero-width range marker moves with edits before it, e.g. inserting 3 characters at offset 0
  // moves a caret at 2 to 5.
  private val caret = documentOf(file).createRangeMarker(offset, offset)
  override fun getDocument(): Document = documentOf(file)
  // The caret model reads the marker's start on each call, so it always reports the shifted
  // offset.
  override fun getCaretModel(): CaretModel = CaretModel { caret.startOffset }
}

fun waitUntil(condition: () -> Boolean) {
  // Fails with IllegalStateException saying timed out once 10 seconds pass with the condition
  // still false; the condition is checked first, so one already true returns without sleeping.
  val deadline = System.currentTimeMillis() + 10_000
  while (!condition()) {
    check(System.currentTimeMillis() < deadline) { "timed out" }
    Thread.sleep(10)
  }
}

/** A plain-text file without a syntax tree: the file is its only element. */
class TestPsiFile(private val project: Project, private val virtualFile: VirtualFile) : PsiFile {
  override fun getProject(): Project = project
  override fun getVirtualFile(): VirtualFile = virtualFile
  override fun getName(): String = virtualFile.name
  override fun isDirectory(): Boolean = false
  override fun getParent(): PsiDirectory? = null
  /**
   * No view provider exists for this file, and anything asking for one gets
   * UnsupportedOperationException.
   */
  override fun getViewProvider(): FileViewProvider = throw UnsupportedOperationException()
  override fun getChildren(): Array<PsiElement> = PsiElement.EMPTY_ARRAY
  /**
   * Text and range come from the current document, so they reflect edits; the range always starts
   * at 0, e.g. "f(a + b)\ng()" gives 0 to 12.
   */
  override fun getText(): String = documentOf(this).text
  override fun getTextRange(): TextRange = TextRange(0, documentOf(this).textLength)
  override fun getTextOffset(): Int = 0
  /**
   * Always reports valid, since nothing here invalidates the file.
   */
  override fun isValid(): Boolean = true
}
