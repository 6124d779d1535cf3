/*
 * Asks a language server for full semantic tokens of a file and turns the server's flat integer
 * array into document ranges paired with a token type and modifiers, which the base cache keeps
 * for highlighting. sendRequest notes the PSI modification count and sends the request. If the
 * count changed while waiting, it returns an empty list; otherwise it decodes the tokens in a read
 * action using the server's legend and the file's document. Once a response arrives, highlighting
 * for the file is restarted so it picks up the cached tokens.
 */
package com.intellij.platform.lsp.impl.highlighting

import com.intellij.openapi.application.readAction
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.customization.LspSemanticTokensSupport
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.platform.lsp.impl.highlightingCommon.LspHighlightingCache
import com.intellij.platform.lsp.util.getLsp4jPosition
import com.intellij.platform.lsp.util.getOffsetInDocument
import com.intellij.psi.PsiManager
import com.intellij.psi.util.PsiModificationTracker
import com.intellij.util.concurrency.annotations.RequiresReadLock

import java.util.concurrent.CompletableFuture

import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.SemanticTokens
import org.eclipse.lsp4j.SemanticTokensLegend
import org.eclipse.lsp4j.SemanticTokensParams
import org.eclipse.lsp4j.services.LanguageServer

class LspSemanticTokensCache(
  private val lspServer: LspServerImpl,
) : LspHighlightingCache<List<Pair<Range, LspSemanticToken>>>(lspServer.project) {

  @RequiresReadLock
  override fun isSupportedForFile(file: VirtualFile): Boolean {
    val semanticTokensCustomizer = lspServer.descriptor.lspCustomization.semanticTokensCustomizer
    // Support needs a customizer that is LspSemanticTokensSupport and agrees for the file's PSI;
    // if no PSI file is found, the answer is false.
    val isSemanticTokensSupported = semanticTokensCustomizer is LspSemanticTokensSupport &&
                                    semanticTokensCustomizer.shouldAskServerForSemanticTokens(PsiManager.getInstance(lspServer.project).findFile(file) ?: return false)
    // In the server capability, `full` is either a Boolean or an options object; an options object
    // leaves `left` null and counts as supported.
    return isSemanticTokensSupported &&
           lspServer.serverCapabilities?.semanticTokensProvider?.full?.let { it.left ?: true } ?: false
  }

  override suspend fun sendRequest(file: VirtualFile): List<Pair<Range, LspSemanticToken>>? {
    val modificationTracker = PsiModificationTracker.getInstance(lspServer.project)
    val modificationStamp = modificationTracker.modificationCount
    // A null response from the server yields null, so nothing is decoded.
    val semanticTokens = lspServer.sendRequest { languageServer -> requestSemanticTokens(this, file, languageServer) } ?: return null
    // PsiModificationTracker.modificationCount is increased on document text changes or on changes of PSI.
    // In both cases we need to invalidate the LSP cache data and do another request to the LSP server.
    if (modificationTracker.modificationCount != modificationStamp) return listOf()
    return readAction { convertTokens(this@LspSemanticTokensCache, file, semanticTokens) }
  }

  @RequiresReadLock
  private fun decodeTokens(
    document: Document,
    data: List<Int>,
    legend: SemanticTokensLegend,
  ): List<Pair<Range, LspSemanticToken>> {
    // Each token takes five integers: line delta, start delta, length, type index and modifier
    // bits. Any leftover integers mean the whole response is dropped.
    if (data.size % 5 != 0) {
      logger<LspSemanticTokensCache>().warn("Unexpected semantic tokens data length from the server: ${data.size}")
      return listOf()
    }

    val builder: MutableList<Pair<Range, LspSemanticToken>> = mutableListOf()
    var currentLine = 0
    var currentChar = 0
    val linesCount = data.size / 5
    for (i in 0 until linesCount) {

      // Decoding a big file may take a while, so check for cancellation periodically.
      if (i % 100 == 0) ProgressManager.checkCanceled()

      val deltaLine = data[5*i]
      val deltaStart = data[5*i+1]
      val length = data[5*i+2]
      val encodedTokenType = data[5*i+3]
      val encodedTokenModifiers = data[5*i+4]

      currentLine += deltaLine
      // The start column is relative to the previous token only on the same line. For example,
      // (0,4), (0,6), (2,1) give positions (0,4), (0,10) and (2,1).
      currentChar = if (deltaLine == 0) currentChar + deltaStart else deltaStart

      // The position is advanced before this check, so skipping an unknown type still keeps later
      // tokens aligned.
      if (encodedTokenType >= legend.tokenTypes.size) {
        logger<LspSemanticTokensCache>().warn("Unexpected encodedTokenType: $encodedTokenType, legend.tokenTypes.size = ${legend.tokenTypes.size}")
        continue
      }

      val tokenType = legend.tokenTypes[encodedTokenType]

      // Token modifiers are encoded as a bit-array
      val tokenModifiers = legend.tokenModifiers.filterIndexed { index, _ ->
        (encodedTokenModifiers and (1 shl index)) != 0
      }

      val startPosition = Position(currentLine, currentChar)
      val startOffset = getOffsetInDocument(document, startPosition)
      // Tokens whose start is not in the document, or whose end passes the text length, are left
      // out. Adding the length to the start offset lets a token's end fall on a later line.
      if (startOffset != null) {
        val endOffset = startOffset + length
        if (endOffset <= document.textLength) {
          val endPosition = getLsp4jPosition(document, endOffset)
          builder.add(Range(startPosition, endPosition) to LspSemanticToken(tokenType, tokenModifiers))
        }
      }
    }
    return builder
  }

  override suspend fun onResponseReceived(file: VirtualFile) {
    // Restarting highlighting lets the highlighter read the tokens that were just cached for this
    // file.
    LspServerManagerImpl.restartCodeHighlighting(lspServer.project, file, this)
  }

  companion object {
    private fun requestSemanticTokens(
      cache: LspSemanticTokensCache,
      file: VirtualFile,
      languageServer: LanguageServer,
    ): CompletableFuture<SemanticTokens> {
      val params = SemanticTokensParams(cache.lspServer.getDocumentIdentifier(file))

      @Suppress("UnnecessaryVariable")
      val future = languageServer.textDocumentService.semanticTokensFull(params)
      return future
    }

    private fun convertTokens(cache: LspSemanticTokensCache, file: VirtualFile, semanticTokens: SemanticTokens): List<Pair<Range, LspSemanticToken>>? {
      // Returns null when the server declared no legend or the file has no document.
      val legend = cache.lspServer.serverCapabilities?.semanticTokensProvider?.legend ?: return null
      val document = FileDocumentManager.getInstance().getDocument(file) ?: return null
      return cache.decodeTokens(document, semanticTokens.data, legend)
    }
  }
}
