/*
 * Runs every request and notification for one language server through a single-thread executor, so
 * they reach the server in submission order. Each request gets a wrapper future that is tracked
 * until it completes, so shutdown can complete any unanswered ones with null. Callers either
 * suspend on the wrapper, block on it while polling for IDE cancellation, or attach a consumer.
 * Position-based queries first map injected fragments to host coordinates. Workspace symbols,
 * document symbols, highlights, selection ranges and hover results are cached, and shutdownNow
 * clears all of those caches.
 */
package com.intellij.platform.lsp.impl

import com.intellij.injected.editor.DocumentWindow
import com.intellij.injected.editor.VirtualFileWindow
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.LspServerState
import com.intellij.platform.lsp.impl.completion.asCompletionList
import com.intellij.platform.lsp.impl.completion.createCompletionParams
import com.intellij.platform.lsp.impl.documentSymbol.asDocumentSymbolTree
import com.intellij.platform.lsp.impl.highlighting.LspDocumentHighlightingCache
import com.intellij.platform.lsp.impl.selectWord.LspSelectionRangeCache
import com.intellij.platform.lsp.impl.workspaceSymbol.LspWorkspaceSymbolCache
import com.intellij.platform.lsp.util.getLsp4jPosition
import com.intellij.psi.PsiManager
import com.intellij.psi.impl.PsiDocumentManagerBase
import com.intellij.util.concurrency.AppExecutorUtil
import com.intellij.util.concurrency.annotations.RequiresBackgroundThread
import com.intellij.util.concurrency.annotations.RequiresReadLock

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.future.await

import org.eclipse.lsp4j.CompletionItem
import org.eclipse.lsp4j.CompletionList
import org.eclipse.lsp4j.CompletionParams
import org.eclipse.lsp4j.DefinitionParams
import org.eclipse.lsp4j.DocumentHighlight
import org.eclipse.lsp4j.DocumentHighlightParams
import org.eclipse.lsp4j.DocumentSymbol
import org.eclipse.lsp4j.DocumentSymbolParams
import org.eclipse.lsp4j.HoverParams
import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.LocationLink
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.SelectionRange
import org.eclipse.lsp4j.SelectionRangeParams
import org.eclipse.lsp4j.SignatureHelp
import org.eclipse.lsp4j.SignatureHelpParams
import org.eclipse.lsp4j.SymbolInformation
import org.eclipse.lsp4j.TypeDefinitionParams
import org.eclipse.lsp4j.WorkspaceSymbol
import org.eclipse.lsp4j.WorkspaceSymbolParams
import org.eclipse.lsp4j.jsonrpc.messages.Either
import org.eclipse.lsp4j.services.LanguageServer
import org.jetbrains.annotations.ApiStatus

/**
 * Sends requests and notifications to the LSP server one at a time, in the order they were submitted,
 * and caches some of the responses.
 */
@ApiStatus.Internal
class LspRequestExecutorImpl(private val lspServer: LspServerImpl) {
  // single-threaded ordered execution
  private val executorService: ExecutorService = AppExecutorUtil.createBoundedApplicationPoolExecutor("LSP Executor: ${lspServer.descriptor}", 1)

  /**
   * The four caches below are filled through the *Caching methods and emptied together in
   * shutdownNow.
   */
  private val workspaceSymbolCache = LspWorkspaceSymbolCache()
  private val documentSymbolCache = LspFileLevelCache<List<DocumentSymbol>>()
  private val documentHighlightCache = LspDocumentHighlightingCache()
  private val selectionRangeCache = LspSelectionRangeCache()

  // response futures handed out by dispatchRequest that have not completed yet
  private val pendingResponseFutures: MutableSet<CompletableFuture<*>> = ConcurrentHashMap.newKeySet()

  /**
   * Notifications are fire-and-forget: they skip the server-state check that requests make, are
   * not tracked, and are dropped without notice once the executor is shut down.
   */
  internal fun sendNotification(lsp4jSender: (server: LanguageServer) -> Unit) {
    // Locking on the executor makes the shutdown check and execute one step against shutdownNow,
    // so execute is never called on a shut-down executor.
    synchronized(executorService) {
      if (!executorService.isShutdown) {
        executorService.execute { lsp4jSender.invoke(lspServer.lsp4jServer) }
      }
    }
  }

  internal suspend fun <Lsp4jResponse> sendRequest(
    lsp4jSender: (server: LanguageServer) -> CompletableFuture<Lsp4jResponse>,
  ): Lsp4jResponse? {
    // Null from dispatchRequest, meaning the server is not running or the executor is shut down,
    // becomes a null result without suspending.
    val lsp4jResponseFuture = dispatchRequest(lsp4jSender) ?: return null
    return lsp4jResponseFuture.await()
  }

  /**
   * Waits for the response, periodically calling [ProgressManager.checkCanceled] so that the request may be cancelled
   * quickly; if it was cancelled by [ProcessCanceledException], [CompletableFuture.cancel] is called. Otherwise, waits
   * for the response up to [timeoutMs].
   */
  @RequiresBackgroundThread
  internal fun <Lsp4jResponse> sendRequestSync(timeoutMs: Int = 10000, lsp4jSender: (server: LanguageServer) -> CompletableFuture<Lsp4jResponse>): Lsp4jResponse? {
    // Same null handling as the suspending variant; a timeout or an error response also yields
    // null, via awaitResponse.
    val lsp4jResponseFuture = dispatchRequest(lsp4jSender) ?: return null
    return awaitResponse(lsp4jResponseFuture, cancelOnPCE = true, debugName = lsp4jSender.javaClass.name, timeoutMs)
  }

  /**
   * The consumer receives the response asynchronously, but the caller still blocks for up to 10
   * seconds. cancelOnPCE is false, so cancellation of the current progress rethrows the exception
   * without cancelling the request, and the consumer still runs when the response arrives.
   */
  internal fun <Lsp4jResponse> sendRequestAsyncButWaitForResponseWithCheckCanceled(
    lsp4jSender: (server: LanguageServer) -> CompletableFuture<Lsp4jResponse>,
    lsp4jResponseConsumer: (lsp4JResponse: Lsp4jResponse?) -> Unit,
  ) {
    val lsp4jResponseFuture = sendRequestWithConsumer(lsp4jSender, lsp4jResponseConsumer)
    if (lsp4jResponseFuture != null) {
      awaitResponse(lsp4jResponseFuture, cancelOnPCE = false, lsp4jSender.javaClass.name, 10_000)
    }
  }

  private fun <Lsp4jResponse> sendRequestWithConsumer(
    lsp4jSender: (server: LanguageServer) -> CompletableFuture<Lsp4jResponse>,
    lsp4jResponseConsumer: (lsp4JResponse: Lsp4jResponse?) -> Unit,
  ): CompletableFuture<Lsp4jResponse>? {
    // The consumer is called exactly once on each path: here with null when nothing was
    // dispatched, otherwise when the future completes.
    val lsp4jResponseFuture = dispatchRequest(lsp4jSender)
    if (lsp4jResponseFuture == null) {
      lsp4jResponseConsumer(null)
      return null
    }
    // On failure or cancellation whenComplete passes a null response, so the consumer sees null
    // rather than the exception.
    return lsp4jResponseFuture.whenComplete { response, _ -> lsp4jResponseConsumer(response) }
  }

  private fun <Lsp4jResponse> dispatchRequest(
    lsp4jSender: (server: LanguageServer) -> CompletableFuture<Lsp4jResponse>,
  ): CompletableFuture<Lsp4jResponse>? {
    // This state check is made outside the lock, so a request can still reach the shutdown check
    // below after the server has left the Running state.
    if (lspServer.state != LspServerState.Running) {
      lspServer.logDebug("Server not initialized yet, skipping request ${lsp4jSender.javaClass.name}")
      return null
    }

    synchronized(executorService) {
      if (executorService.isShutdown) return null

      // The wrapper is created and returned at once, before the sender has run on the executor.
      // That lets callers wait on it or cancel it while the request is still queued.
      val lsp4jResponseFuture = CompletableFuture<Lsp4jResponse>()
      pendingResponseFutures.add(lsp4jResponseFuture)
      // Removal on completion keeps the pending set limited to futures that shutdownNow still
      // needs to complete.
      lsp4jResponseFuture.whenComplete { _, _ -> pendingResponseFutures.remove(lsp4jResponseFuture) }
      executorService.execute {
        // The sender runs on the single executor thread, which keeps the order in which requests
        // are sent to the server equal to the order in which they were dispatched.
        val future = lsp4jSender(lspServer.lsp4jServer)
        future.whenComplete { result, throwable ->
          if (throwable == null) {
            // If the wrapper was already completed by cancellation or by shutdownNow, this
            // complete call has no effect and the late result is discarded.
            lsp4jResponseFuture.complete(result)
          }
          else {
            lsp4jResponseFuture.completeExceptionally(throwable)
          }
        }
        // Cancelling the wrapper does not reach the server-side future by itself. This hook
        // forwards the cancellation, and it fires at once if the wrapper was cancelled before the
        // sender ran.
        lsp4jResponseFuture.whenComplete { _, _ ->
          if (lsp4jResponseFuture.isCancelled()) {
            cancelRequest(future)
          }
        }
      }
      return lsp4jResponseFuture
    }
  }

  /**
   * The cancel is queued behind earlier work on the same executor so it keeps the global order.
   * After shutdown it is skipped.
   */
  private fun cancelRequest(lsp4jResponseFuture: CompletableFuture<*>) {
    synchronized(executorService) {
      if (executorService.isShutdown) return

      executorService.execute {
        lsp4jResponseFuture.cancel(true)
      }
    }
  }

  @RequiresBackgroundThread
  private fun <T> awaitResponse(
    future: Future<T>,
    cancelOnPCE: Boolean,
    debugName: String,
    timeoutMs: Int,
  ): T? {
    // The deadline is measured from the first call, so queueing time on the executor counts toward
    // timeoutMs.
    val startTimeMs = System.currentTimeMillis()

    // Each pass blocks for at most 10 ms, so cancellation of the calling progress is noticed
    // within about that delay. With timeoutMs 10000 this is roughly 1000 passes before giving up.
    while (System.currentTimeMillis() - startTimeMs < timeoutMs) {
      try {
        ProgressManager.checkCanceled()
      }
      catch (pce: ProcessCanceledException) {
        if (cancelOnPCE) {
          // cancel(true) on the wrapper also triggers the forwarding hook set up in
          // dispatchRequest.
          future.cancel(true)
        }
        throw pce
      }

      try {
        return future.get(10, TimeUnit.MILLISECONDS)
      }
      catch (e: TimeoutException) {
        // continue looping
      }
      catch (e: ExecutionException) {
        // An error response is logged and turned into null; callers cannot tell it apart from "no
        // server".
        lspServer.logWarn("Error response from server: " + e.cause)
        return null
      }
      catch (e: InterruptedException) {
        throw RuntimeException(e)
      }
    }

    lspServer.logInfo("No response from the server in ${timeoutMs}ms for: $debugName")
    // After a timeout the future is cancelled so a late answer is not left pending.
    future.cancel(true)
    return null
  }

  internal fun shutdownNow() {
    synchronized(executorService) {
      // shutdownNow discards tasks still waiting in the queue, so their wrappers would never
      // complete without the loop below.
      executorService.shutdownNow()
    }
    // Completing with null wakes every waiter with an empty result. The iteration tolerates the
    // removals that those completions trigger in the concurrent key set.
    @Suppress("UNCHECKED_CAST")
    pendingResponseFutures.forEach { (it as CompletableFuture<Any?>).complete(null) }
    hoverResultCache.clearCache()
    workspaceSymbolCache.clearCache()
    documentSymbolCache.clearCache()
    documentHighlightCache.clearCache()
    selectionRangeCache.clearCache()
  }

  @RequiresReadLock
  @RequiresBackgroundThread
  private fun <Lsp4jParams> createParams(
    file: VirtualFile,
    offset: Int,
    lsp4jParamsCreator: (hostFile: VirtualFile, hostDocument: Document, hostOffset: Int) -> Lsp4jParams,
  ): Lsp4jParams? {
    // Checked before touching documents, so a cancelled caller gives up before any work is done.
    ProgressManager.checkCanceled()

    // A file without a document is logged as an error and yields null params, which are then
    // passed on to the request unchanged.
    val document = FileDocumentManager.getInstance().getDocument(file)
    if (document == null) {
      lspServer.logError("No document for file $file")
      return null
    }

    // injected fragments are translated to their host file, document and offset
    val hostFile = (file as? VirtualFileWindow)?.delegate ?: file
    // For an ordinary document this is the document itself; for an injected one it is the host
    // document.
    val hostDocument = PsiDocumentManagerBase.getTopLevelDocument(document)
    // Offsets in an injected fragment are moved into host coordinates; for example, a fragment
    // whose text starts at host offset 100 maps injected offset 5 to 105. Other documents keep the
    // offset as given.
    val hostOffset = (document as? DocumentWindow)?.injectedToHost(offset) ?: offset
    return lsp4jParamsCreator(hostFile, hostDocument, hostOffset)
  }

  @RequiresReadLock
  @RequiresBackgroundThread
  fun getCompletionList(file: VirtualFile, offset: Int, isAutoPopup: Boolean): CompletionList? {
    val lsp4jParams = createCompletionParamsFor(file, offset, isAutoPopup)
    // The server's answer is either a plain item list or a CompletionList; asCompletionList turns
    // either form into a CompletionList.
    val lsp4jResponse = sendRequestSync { it: LanguageServer -> requestCompletion(lsp4jParams, it) } ?: return null
    return lsp4jResponse.asCompletionList()
  }

  @RequiresReadLock
  @RequiresBackgroundThread
  fun getCompletionListAsync(file: VirtualFile, offset: Int, isAutoPopup: Boolean): CompletableFuture<CompletionList?> {
    val params = createCompletionParamsFor(file, offset, isAutoPopup)
    // When nothing was dispatched, a future already completed with null keeps the result type
    // uniform. The thenApply below then maps that null to a null list.
    val either: CompletableFuture<Either<List<CompletionItem>, CompletionList>> = dispatchRequest { server: LanguageServer -> requestCompletionFromServer(params, server) }
                                                  ?: CompletableFuture.completedFuture<Either<List<CompletionItem>, CompletionList>>(null)
    val completionListCompletableFuture = either.thenApply<CompletionList?> { it?.asCompletionList() }
    return completionListCompletableFuture
  }

  private fun createCompletionParamsFor(file: VirtualFile, offset: Int, isAutoPopup: Boolean): CompletionParams? {
    return createParams(file, offset) { hostFile: VirtualFile, hostDocument: Document, hostOffset: Int ->
      createCompletionParams(lspServer, hostFile, hostDocument, hostOffset, isAutoPopup)
    }
  }

  @RequiresReadLock
  @RequiresBackgroundThread
  fun getElementDefinitions(file: VirtualFile, offset: Int): List<LocationLink> {
    val lsp4jParams = createParams(file, offset) { hostFile: VirtualFile, hostDocument: Document, hostOffset: Int ->
      DefinitionParams(lspServer.getDocumentIdentifier(hostFile), hostDocument.getLsp4jPosition(hostOffset))
    }
    // Both missing params and a null response fall back to an empty list here.
    val lsp4jResponse: Either<List<Location>, List<LocationLink>> = sendRequestSync { it: LanguageServer -> requestDefinition(lsp4jParams, it) } ?: return emptyList()
    return if (lsp4jResponse.isRight) {
      lsp4jResponse.right.distinct()
    } else {
      // A plain Location becomes a LocationLink whose target and selection ranges are both the
      // location's range. distinct then merges equal entries, so two identical locations give one
      // link.
      lsp4jResponse.left.map { LocationLink(it.uri, it.range, it.range) }.distinct()
    }
  }

  @RequiresReadLock
  @RequiresBackgroundThread
  fun getSignatureHelp(file: VirtualFile, offset: Int): SignatureHelp? {
    val params = createParams(file, offset) { hostFile: VirtualFile, hostDocument: Document, hostOffset: Int ->
      SignatureHelpParams(lspServer.getDocumentIdentifier(hostFile), hostDocument.getLsp4jPosition(hostOffset))
    }
    return sendRequestSync { it: LanguageServer -> requestSignatureHelp(params, it) }
  }

  @RequiresReadLock
  @RequiresBackgroundThread
  internal fun getTypeDefinitions(file: VirtualFile, offset: Int): List<LocationLink> {
    val params = createParams(file, offset) { hostFile: VirtualFile, hostDocument: Document, hostOffset: Int ->
      TypeDefinitionParams(lspServer.getDocumentIdentifier(hostFile), hostDocument.getLsp4jPosition(hostOffset))
    }
    // Unlike getElementDefinitions, results here are not deduplicated.
    val response = sendRequestSync { it: LanguageServer -> requestTypeDefinition(params, it) } ?: return emptyList()
    return if (response.isRight) response.right
    else response.left.map { LocationLink(it.uri, it.range, it.range) }
  }

  @RequiresBackgroundThread
  internal fun getWorkspaceSymbolsCaching(query: String, timeoutMs: Int = 10_000): Either<List<SymbolInformation>, List<WorkspaceSymbol>>? {
    val project = lspServer.project

    // The cache is keyed by project and query text, and a hit skips the server entirely.
    val cached = workspaceSymbolCache.get(project, query)
    if (cached != null) return cached

    val params = WorkspaceSymbolParams(query)
    // Null responses, whether from a timeout, an error or a stopped server, are not cached, so the
    // next call with the same query asks the server again.
    val lsp4jResponse = sendRequestSync(timeoutMs) { requestWorkspaceSymbol(params, it) } ?: return null

    workspaceSymbolCache.update(project, query, lsp4jResponse)

    return lsp4jResponse
  }

  @RequiresBackgroundThread
  internal fun getDocumentSymbolsCaching(file: VirtualFile): List<DocumentSymbol>? {
    // On a cache miss fetchDocumentSymbolTree runs, which goes through lspServer.sendRequestSync
    // rather than this class's own method.
    return documentSymbolCache.getOrCompute(lspServer.project, file) { fetchDocumentSymbolTree(file) }
  }

  @RequiresBackgroundThread
  internal fun getDocumentHighlightsCaching(file: VirtualFile, position: Position): List<DocumentHighlight>? {
    return documentHighlightCache.getOrCompute(lspServer.project, file, position) { requestDocumentHighlights(file, position) }
  }

  @RequiresBackgroundThread
  internal fun getSelectionRangeCaching(file: VirtualFile, position: Position): SelectionRange? {
    return selectionRangeCache.getOrCompute(lspServer.project, file, position) { requestSelectionRange(file, position) }
  }

  private fun requestDocumentSymbol(file: VirtualFile, server: LanguageServer): CompletableFuture<List<Either<SymbolInformation, DocumentSymbol>>> {
    val p = DocumentSymbolParams(lspServer.getDocumentIdentifier(file))
    return server.textDocumentService.documentSymbol(p)
  }

  private fun fetchDocumentSymbolTree(file: VirtualFile): List<DocumentSymbol>? {
    val rawList = lspServer.sendRequestSync { requestDocumentSymbol(file, it) } ?: return null
    // The response format is decided by the first element only. If it holds SymbolInformation, the
    // flat list is rebuilt into a tree; elements of the other kind are dropped by mapNotNull. An
    // empty list takes the else branch and stays empty.
    return if (rawList.firstOrNull()?.isLeft == true) {
      asDocumentSymbolTree(rawList.mapNotNull { it.left })
    }
    else {
      rawList.mapNotNull { it.right }
    }
  }

  private fun requestDocumentHighlights(file: VirtualFile, position: Position): List<DocumentHighlight>? {
    val p = DocumentHighlightParams(lspServer.getDocumentIdentifier(file), position)
    return sendRequestSync { requestDocumentHighlight(p, it) }
  }

  private fun requestSelectionRange(file: VirtualFile, position: Position): SelectionRange? {
    val p = SelectionRangeParams(lspServer.getDocumentIdentifier(file), listOf(position))
    // The short 100 ms timeout applies here. Only one position is sent, so the first range in the
    // answer belongs to it.
    return lspServer.sendRequestSync(100) { sendSelectionRangeRequest(p, it) }?.firstOrNull()
  }

  /**
   * Declared after shutdownNow, which clears it, but it is initialized with the instance before
   * any method can run.
   */
  private val hoverResultCache = HoverResultCache()

  @RequiresReadLock
  @RequiresBackgroundThread
  fun getHoverInformation(file: VirtualFile, offset: Int, timeoutMs: Int = 10000): TextRangeAndMarkupContent? =
    hoverResultCache.getHoverInformation(file, offset, timeoutMs)

  /**
   * Holds only the most recent hover. Because every method is synchronized, concurrent hover
   * requests run one after another, each waiting for its server round trip.
   */
  private inner class HoverResultCache {
    private var lastResult: TextRangeAndMarkupContent? = null

    // Together with lastFilePath, this records the state in which lastResult was computed.
    private var lastPsiModificationCount: Long = -1

    private var lastFilePath: String = ""

    @Synchronized
    fun clearCache() {
      // With lastResult null, the next lookup always goes to the server.
      lastResult = null
      lastPsiModificationCount = -1
      lastFilePath = ""
    }

    @Synchronized
    @RequiresReadLock
    @RequiresBackgroundThread
    fun getHoverInformation(file: VirtualFile, offset: Int, timeoutMs: Int): TextRangeAndMarkupContent? {
      ProgressManager.checkCanceled()

      // Hover expects host files only; an injected file is reported and gets no result.
      if (file is VirtualFileWindow) {
        Logger.getInstance(HoverResultCache::class.java).error("VirtualFileWindow not expected here")
        return null
      }

      val project = lspServer.project
      val lastResult = lastResult
      // Any PSI change in the project bumps this counter and invalidates the cached hover, even if
      // the change happened in another file.
      val modificationCount = PsiManager.getInstance(project).modificationTracker.modificationCount
      val filePath = file.path

      // A hit needs no PSI change since the last request, the same file path, and an offset inside
      // the previous hover's range; for example, with a cached range of 10 to 20, moving to offset
      // 15 reuses the result.
      if (lastResult != null && lastPsiModificationCount == modificationCount && lastFilePath == filePath &&
          lastResult.textRange.contains(offset)) {
        return lastResult
      }

      val params = createParams(file, offset, ::createHoverParams)

      // A null response returns null but leaves the previous cache entry in place.
      val hoverFromServer = sendRequestSync(timeoutMs) { requestHover(params, it) } ?: return null
      // The cache stores the converted hover, computed from the original file and offset, so the
      // range check above is made in that file's coordinates.
      val result = TextRangeAndMarkupContent.fromHover(hoverFromServer, file, offset)

      this.lastResult = result
      lastPsiModificationCount = modificationCount
      lastFilePath = filePath
      return result
    }

    private fun createHoverParams(hostFile: VirtualFile, hostDocument: Document, hostOffset: Int) =
      HoverParams(lspServer.getDocumentIdentifier(hostFile), hostDocument.getLsp4jPosition(hostOffset))

    private fun requestHover(p: HoverParams?, server: LanguageServer) = server.textDocumentService.hover(p)
  }

  /**
   * Thin wrappers that pick the lsp4j service method for each request; nullable params are passed
   * through to the server as they are.
   */
  companion object {
    private fun requestCompletion(params: CompletionParams?, server: LanguageServer) = server.textDocumentService.completion(params)
    private fun requestCompletionFromServer(params: CompletionParams?, server: LanguageServer) = server.textDocumentService.completion(params)
    private fun requestDefinition(params: DefinitionParams?, server: LanguageServer) = server.textDocumentService.definition(params)
    private fun requestSignatureHelp(params: SignatureHelpParams?, server: LanguageServer) = server.textDocumentService.signatureHelp(params)
    private fun requestTypeDefinition(params: TypeDefinitionParams?, server: LanguageServer) = server.textDocumentService.typeDefinition(params)
    private fun requestWorkspaceSymbol(params: WorkspaceSymbolParams, server: LanguageServer) = server.workspaceService.symbol(params)

    private fun requestDocumentHighlight(p: DocumentHighlightParams, server: LanguageServer) =
      server.textDocumentService.documentHighlight(p)

    private fun sendSelectionRangeRequest(p: SelectionRangeParams, server: LanguageServer): CompletableFuture<List<SelectionRange>?> =
      server.textDocumentService.selectionRange(p)
  }
}
