/*
 * Runs one language server for a project and keeps the client side of its connection. start
 * launches the process, connects lsp4j over its streams, waits for the `initialize` answer, stores
 * the announced capabilities and only then marks the server Running. shutdown, a failed start and
 * the process's exit all go through stop, which moves the state to a final value once, shuts the
 * request executor and drops caches and diagnostics. Files are announced by openFile before the
 * server is asked about them. The server pushes diagnostics into Client, keyed by URI, which
 * triggers re-highlighting; semantic tokens and document links come from caches and are mapped to
 * document ranges by inDocument.
 */
package com.intellij.platform.lsp.impl

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.LspServerDescriptor
import com.intellij.platform.lsp.api.LspServerState
import com.intellij.platform.lsp.impl.highlighting.LspDiagnosticAndLazyQuickFixes
import com.intellij.platform.lsp.impl.highlighting.LspDocumentLink
import com.intellij.platform.lsp.impl.highlighting.LspSemanticToken
import com.intellij.platform.lsp.impl.highlighting.LspSemanticTokensCache
import com.intellij.platform.lsp.impl.highlightingCommon.LspHighlightingCache
import com.intellij.platform.lsp.impl.highlightingCommon.LspHighlightingInfoInDocument
import com.intellij.platform.lsp.util.getRangeInDocument
import org.eclipse.lsp4j.ClientCapabilities
import org.eclipse.lsp4j.CodeActionCapabilities
import org.eclipse.lsp4j.CompletionCapabilities
import org.eclipse.lsp4j.CompletionItemCapabilities
import org.eclipse.lsp4j.DidOpenTextDocumentParams
import org.eclipse.lsp4j.DocumentLink
import org.eclipse.lsp4j.DocumentLinkParams
import org.eclipse.lsp4j.InitializeParams
import org.eclipse.lsp4j.InitializedParams
import org.eclipse.lsp4j.MessageActionItem
import org.eclipse.lsp4j.MessageParams
import org.eclipse.lsp4j.PublishDiagnosticsCapabilities
import org.eclipse.lsp4j.PublishDiagnosticsParams
import org.eclipse.lsp4j.SelectionRangeCapabilities
import org.eclipse.lsp4j.SemanticTokenModifiers
import org.eclipse.lsp4j.SemanticTokenTypes
import org.eclipse.lsp4j.SemanticTokensCapabilities
import org.eclipse.lsp4j.SemanticTokensClientCapabilitiesRequests
import org.eclipse.lsp4j.ServerCapabilities
import org.eclipse.lsp4j.ShowMessageRequestParams
import org.eclipse.lsp4j.TextDocumentClientCapabilities
import org.eclipse.lsp4j.TextDocumentIdentifier
import org.eclipse.lsp4j.TextDocumentItem
import org.eclipse.lsp4j.TokenFormat
import org.eclipse.lsp4j.launch.LSPLauncher
import org.eclipse.lsp4j.services.LanguageClient
import org.eclipse.lsp4j.services.LanguageServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * One running language server: its process, the lsp4j connection over the process's standard streams, what it
 * announced it can do, and what it pushed to the IDE (diagnostics).
 */
class LspServerImpl(val project: Project, val descriptor: LspServerDescriptor) {
  /**
   * Volatile so that other threads, such as the manager filtering Running servers, see the latest
   * value; it moves from Initializing to Running and then to a final state, or straight to a final
   * state when start fails.
   */
  @Volatile
  var state: LspServerState = LspServerState.Initializing
    private set

  /**
   * Assigned in start before `initialize` is sent; reading it before then throws.
   */
  lateinit var lsp4jServer: LanguageServer
    private set

  /**
   * Null until `initialize` is answered, so supportsCodeActions and supportsSelectionRange return
   * false before then and after a failed start.
   */
  @Volatile
  var serverCapabilities: ServerCapabilities? = null
    private set

  val requestExecutor: LspRequestExecutorImpl = LspRequestExecutorImpl(this)

  private var process: Process? = null
  /**
   * Files whose didOpen was sent; a file is added once, so repeated openFile calls send nothing.
   */
  private val openedFiles: MutableSet<VirtualFile> = ConcurrentHashMap.newKeySet()
  /**
   * Keyed by the URI string the server published; each publish replaces the whole list for that
   * URI.
   */
  private val diagnostics = ConcurrentHashMap<String, List<LspDiagnosticAndLazyQuickFixes>>()
  private val semanticTokensCache = LspSemanticTokensCache(this)
  private val documentLinkCache = object : LspHighlightingCache<List<DocumentLink>>(project) {
    // The server is asked for links only when it announced a documentLinkProvider.
    override fun isSupportedForFile(file: VirtualFile): Boolean = serverCapabilities?.documentLinkProvider != null

    override suspend fun sendRequest(file: VirtualFile): List<DocumentLink>? =
      this@LspServerImpl.sendRequest { it.textDocumentService.documentLink(DocumentLinkParams(getDocumentIdentifier(file))) }

    // A new answer re-runs highlighting so that the links are shown.
    override suspend fun onResponseReceived(file: VirtualFile) = LspServerManagerImpl.restartCodeHighlighting(project, file, this)
  }

  /**
   * Starts the process and runs the `initialize` handshake; the server is [LspServerState.Running] once the server
   * answered. If the process ends while running, the server is shut down unexpectedly and no more requests go out.
   */
  internal fun start() {
    try {
      val process = descriptor.startServerProcess()
      this.process = process
      val launcher = LSPLauncher.createClientLauncher(Client(), process.inputStream, process.outputStream)
      lsp4jServer = launcher.remoteProxy
      launcher.startListening()
      // Blocks the calling thread for up to INITIALIZE_TIMEOUT_MS; a timeout or an error reply
      // throws and lands in the catch below.
      val result = lsp4jServer.initialize(createInitializeParams()).get(INITIALIZE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
      serverCapabilities = result.capabilities
      lsp4jServer.initialized(InitializedParams())
      // Set after serverCapabilities; both are volatile, so a thread that reads Running also sees
      // the capabilities.
      state = LspServerState.Running
      // Registered only after a successful handshake; after a normal shutdown, stop returns false
      // here and the state stays ShutdownNormally.
      process.onExit().thenRun { stop(LspServerState.ShutdownUnexpectedly) }
    }
    catch (e: Exception) {
      logWarn("Failed to start: $e")
      // The unexpected final state also destroys a process that did start.
      stop(LspServerState.ShutdownUnexpectedly)
    }
  }

  /**
   * Asks the server to shut down and exit, and ends its process.
   */
  fun shutdown() {
    // Only the first caller gets past stop, so a second shutdown, or a shutdown after a failed
    // start, sends nothing.
    if (!stop(LspServerState.ShutdownNormally)) return
    try {
      // Sent directly on lsp4jServer because stop has already shut the request executor; it waits
      // at most SHUTDOWN_TIMEOUT_MS.
      lsp4jServer.shutdown().get(SHUTDOWN_TIMEOUT_MS, TimeUnit.MILLISECONDS)
      lsp4jServer.exit()
    }
    catch (e: Exception) {
      logInfo("No clean shutdown: $e")
    }
    // Ends the process even when shutdown or exit failed.
    process?.destroy()
  }

  /** Moves to a final state once; false if the server had stopped already. */
  private fun stop(finalState: LspServerState): Boolean {
    // Check and set under one lock, so concurrent stops run the cleanup below only once.
    synchronized(this) {
      if (state == LspServerState.ShutdownNormally || state == LspServerState.ShutdownUnexpectedly) return false
      state = finalState
    }
    // The executor stops first, so no request goes out while the caches are disposed.
    requestExecutor.shutdownNow()
    semanticTokensCache.dispose()
    documentLinkCache.dispose()
    diagnostics.clear()
    // On a normal stop the process is destroyed by shutdown instead, after `exit` was sent.
    if (finalState == LspServerState.ShutdownUnexpectedly) process?.destroy()
    return true
  }

  private fun createInitializeParams() = InitializeParams().apply {
    // The LSP processId of the client, which lets a server end itself when the IDE process is
    // gone.
    processId = ProcessHandle.current().pid().toInt()
    capabilities = ClientCapabilities().apply {
      textDocument = TextDocumentClientCapabilities().apply {
        // The argument announces snippet support, so items may carry snippet text.
        completion = CompletionCapabilities(CompletionItemCapabilities(true))
        publishDiagnostics = PublishDiagnosticsCapabilities()
        selectionRange = SelectionRangeCapabilities()
        codeAction = CodeActionCapabilities()
        // Full-document requests only, in the relative token format, with the token types and
        // modifiers listed here.
        semanticTokens = SemanticTokensCapabilities(
          SemanticTokensClientCapabilitiesRequests(true),
          listOf(SemanticTokenTypes.Namespace, SemanticTokenTypes.Type, SemanticTokenTypes.Class, SemanticTokenTypes.Enum,
                 SemanticTokenTypes.Interface, SemanticTokenTypes.Struct, SemanticTokenTypes.TypeParameter,
                 SemanticTokenTypes.Parameter, SemanticTokenTypes.Variable, SemanticTokenTypes.Property,
                 SemanticTokenTypes.EnumMember, SemanticTokenTypes.Event, SemanticTokenTypes.Function,
                 SemanticTokenTypes.Method, SemanticTokenTypes.Macro, SemanticTokenTypes.Keyword,
                 SemanticTokenTypes.Modifier, SemanticTokenTypes.Comment, SemanticTokenTypes.String,
                 SemanticTokenTypes.Number, SemanticTokenTypes.Regexp, SemanticTokenTypes.Operator),
          listOf(SemanticTokenModifiers.Declaration, SemanticTokenModifiers.Definition, SemanticTokenModifiers.Readonly,
                 SemanticTokenModifiers.Static, SemanticTokenModifiers.Deprecated, SemanticTokenModifiers.Abstract,
                 SemanticTokenModifiers.Async, SemanticTokenModifiers.Modification, SemanticTokenModifiers.Documentation,
                 SemanticTokenModifiers.DefaultLibrary),
          listOf(TokenFormat.Relative))
      }
    }
  }

  /**
   * Tells the server that [file] is open, with its text; the server then answers requests about it and publishes
   * its diagnostics.
   */
  fun openFile(file: VirtualFile) {
    // Without a document there is no text to send; the file is not recorded, so a later call tries
    // again.
    val document = FileDocumentManager.getInstance().getDocument(file) ?: return
    // Added before sending, so the set already holds the file when the notification goes out.
    if (!openedFiles.add(file)) return
    // Version 0; the language id is the extension, e.g. `main.rs` gives "rs", or "plaintext"
    // without an extension.
    val item = TextDocumentItem(getFileUri(file), file.extension ?: "plaintext", 0, document.text)
    requestExecutor.sendNotification { it.textDocumentService.didOpen(DidOpenTextDocumentParams(item)) }
  }

  fun isFileOpened(file: VirtualFile): Boolean = file in openedFiles

  fun getDocumentIdentifier(file: VirtualFile): TextDocumentIdentifier = TextDocumentIdentifier(getFileUri(file))

  /**
   * The same string keys diagnostics, so the server's published URI must match it exactly to be
   * found.
   */
  private fun getFileUri(file: VirtualFile): String = file.toNioPath()?.toUri()?.toString() ?: file.url

  /**
   * Waits 10 seconds unless given another timeout.
   */
  fun <Lsp4jResponse> sendRequestSync(timeoutMs: Int = 10000, lsp4jSender: (server: LanguageServer) -> CompletableFuture<Lsp4jResponse>): Lsp4jResponse? =
    requestExecutor.sendRequestSync(timeoutMs, lsp4jSender)

  suspend fun <Lsp4jResponse> sendRequest(lsp4jSender: (server: LanguageServer) -> CompletableFuture<Lsp4jResponse>): Lsp4jResponse? =
    requestExecutor.sendRequest(lsp4jSender)

  /** The diagnostics the server published last for [file]. */
  fun getDiagnosticsAndQuickFixes(file: VirtualFile): List<LspDiagnosticAndLazyQuickFixes> = diagnostics[getFileUri(file)] ?: emptyList()

  fun getSemanticTokens(file: VirtualFile): List<LspHighlightingInfoInDocument<LspSemanticToken>> =
    inDocument(file, semanticTokensCache.getData(file)) { it }

  fun getDocumentLinkInfos(file: VirtualFile): List<LspHighlightingInfoInDocument<LspDocumentLink>> =
    inDocument(file, documentLinkCache.getData(file)?.map { it.range to it }) { LspDocumentLink(it) }

  /**
   * Null infos or a missing document give an empty list; ranges getRangeInDocument cannot map are
   * dropped.
   */
  private fun <T, R> inDocument(file: VirtualFile, infos: List<Pair<org.eclipse.lsp4j.Range, T>>?, convert: (T) -> R): List<LspHighlightingInfoInDocument<R>> {
    val document = FileDocumentManager.getInstance().getDocument(file) ?: return emptyList()
    return infos.orEmpty().mapNotNull { (range, info) -> getRangeInDocument(document, range)?.let { LspHighlightingInfoInDocument(it, convert(info)) } }
  }

  /**
   * Whether the server has code actions; when it names their kinds, whether [kindsFilter] accepts them.
   */
  fun supportsCodeActions(kindsFilter: (List<String>) -> Boolean): Boolean {
    val provider = serverCapabilities?.codeActionProvider ?: return false
    // The capability is either a flag or options; a flag counts only when true.
    if (provider.isLeft) return provider.left == true
    // Options without kinds count as supported; with kinds ["quickfix"] and a filter asking for
    // "quickfix", the result is true.
    return provider.right.codeActionKinds?.let(kindsFilter) ?: true
  }

  fun supportsSelectionRange(file: VirtualFile): Boolean {
    val provider = serverCapabilities?.selectionRangeProvider ?: return false
    // Options of any content count as support.
    return if (provider.isLeft) provider.left == true else provider.right != null
  }

  fun logDebug(message: String) = LOG.debug("$descriptor: $message")
  fun logInfo(message: String) = LOG.info("$descriptor: $message")
  fun logWarn(message: String) = LOG.warn("$descriptor: $message")
  fun logError(message: String) = LOG.error("$descriptor: $message")

  private inner class Client : LanguageClient {
    override fun publishDiagnostics(params: PublishDiagnosticsParams) {
      // An empty list from the server clears the file's diagnostics.
      diagnostics[params.uri] = params.diagnostics.map { LspDiagnosticAndLazyQuickFixes(it) }
      // Highlighting restarts only for a file that was opened here; other URIs are just stored.
      openedFiles.firstOrNull { getFileUri(it) == params.uri }?.let { LspServerManagerImpl.restartCodeHighlighting(project, it, params) }
    }

    // Telemetry is dropped.
    override fun telemetryEvent(obj: Any?) {}

    override fun showMessage(params: MessageParams) = logInfo(params.message)

    override fun showMessageRequest(params: ShowMessageRequestParams): CompletableFuture<MessageActionItem?> {
      logInfo(params.message)
      // Completing at once with null answers that no action was chosen, so the server is not left
      // waiting.
      return CompletableFuture.completedFuture(null)
    }

    override fun logMessage(params: MessageParams) = logDebug(params.message)
  }

  private companion object {
    val LOG = Logger.getInstance(LspServerImpl::class.java)
    /**
     * Milliseconds that start waits for the `initialize` answer.
     */
    const val INITIALIZE_TIMEOUT_MS = 10_000L
    /**
     * Milliseconds that shutdown waits for the answer to `shutdown`.
     */
    const val SHUTDOWN_TIMEOUT_MS = 1_000L
  }
}
