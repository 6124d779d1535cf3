/*
 * Serves the client's Ctrl-hover highlighting call for one editor. bindWithModel installs the call
 * handler, which runs a new hyperlink lookup for each request's arguments. The companion's
 * extension point names the fetchers that can answer. The file also maps the protocol's
 * highlighting mode onto the platform's CtrlMouseAction and builds the result sent while indexes
 * are being built.
 */
package com.jetbrains.rdserver.codeInsight

import com.intellij.codeInsight.navigation.CtrlMouseAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.HyperlinkHighlightingArgs
import com.jetbrains.rd.ide.model.HyperlinkHighlightingDumbModeResult
import com.jetbrains.rd.ide.model.HyperlinkHighlightingMode
import com.jetbrains.rd.ide.model.HyperlinkHighlightingResultBase

/** Answers the client's Ctrl-hover over code in an editor through the registered fetchers. */
class BackendCtrlClickHost(val session: ClientProjectSession, private val editor: Editor?, private val call: RdCall<HyperlinkHighlightingArgs, HyperlinkHighlightingResultBase?>) {
  fun bind() = BackendCtrlClickHostLaunch(this).run()

  fun bindWithModel() {
    // Each incoming args value gets its own lookup over this host's editor, which may be null.
    call.set { args -> BackendCtrlClickHostHyperlinkLookup(editor, this, args).lookup() }
  }

  companion object {
    /**
     * Plugins register BackendHyperlinkFetcher implementations under this id.
     */
    val EP_NAME: ExtensionPointName<BackendHyperlinkFetcher> = ExtensionPointName("com.intellij.backendHyperlinkFetcher")
  }
}

/**
 * An exhaustive when with no else branch, so a new protocol mode stops this from compiling until
 * it is mapped.
 */
internal fun HyperlinkHighlightingMode.toIntelliJ(): CtrlMouseAction? = when (this) {
  HyperlinkHighlightingMode.Declaration -> CtrlMouseAction.DECLARATION
  HyperlinkHighlightingMode.TypeDeclaration -> CtrlMouseAction.TYPE_DECLARATION
  HyperlinkHighlightingMode.Implementation -> CtrlMouseAction.IMPLEMENTATION
}

/** While the indexes are built there is no answer, and the client is told so. */
internal fun createDumbModeHyperlinkResult(): HyperlinkHighlightingResultBase = HyperlinkHighlightingDumbModeResult()
