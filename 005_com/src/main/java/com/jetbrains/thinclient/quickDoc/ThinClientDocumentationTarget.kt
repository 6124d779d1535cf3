/*
 * Shows quick documentation in the thin client by asking the host, over the protocol model, to
 * start a quick-doc session at an editor offset. The session request runs lazily on an IO
 * coroutine the first time documentation or a link is needed, and its initial element info also
 * feeds the presentation's location text and icon. Resolving a link builds a new target that
 * shares this target's lifetime and session and carries the fetched element info, so that new
 * target never starts a session of its own.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import java.awt.Color
import javax.swing.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@Suppress("UnstableApiUsage")
internal class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  // lifetime/session/elementInfo are set when the target is created by resolving a link:
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null,
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {
  /**
   * Runs the deferred session request off the calling thread.
   */
  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * Lazy, so `provider.nextLifetime` is read at most once per target, and only when no initial
   * lifetime was passed in.
   */
  private val newLifetime by lazy { provider.nextLifetime }
  val lifetime: Lifetime get() = initialLifetime ?: newLifetime
  /**
   * LAZY start means nothing is sent to the host until the first `await`; later awaits reuse the
   * same result instead of starting a second session.
   */
  private val quickDocSessionAsync: Deferred<QuickDocSession?> = scope.async(start = CoroutineStart.LAZY) {
    val request = SessionRequest(editorId, offset)
    val quickDocHostModel = provider.project.frontendProjectSession.protocolModel.quickDocHostModel
    val session = quickDocHostModel.startQuickDocSession.startSuspending(lifetime, request)
    // Recorded as a side effect so the presentation can show location details once the session
    // exists.
    computedQuickDocInfo = session?.initialInfo
    session
  }
  /**
   * Stays null until the session request completes, and also stays null when the host returns no
   * session.
   */
  private var computedQuickDocInfo: QuickDocElementInfo? = null

  /**
   * The target acts as its own pointer, so dereferencing returns the same instance with its
   * session state intact.
   */
  override fun createPointer(): Pointer<out DocumentationTarget> = this
  override fun dereference(): ThinClientDocumentationTarget = this

  override fun computePresentation(): TargetPresentation {
    return object : TargetPresentation {
      override fun getBackgroundColor(): Color? = null
      override fun getIcon(): Icon? = null
      override fun getPresentableText(): String = PlatformFrontendSplitBundle.message(messageKey)
      override fun getPresentableTextAttributes(): TextAttributes? = null
      override fun getContainerText(): String? = null
      override fun getContainerTextAttributes(): TextAttributes? = null

      /**
       * Link-resolved info takes precedence; otherwise the session's info is used, which is null
       * before the session arrives.
       */
      override fun getLocationText(): String? = (initialElementInfo ?: computedQuickDocInfo)?.locationText
      override fun getLocationIcon(): Icon? = (initialElementInfo ?: computedQuickDocInfo)?.locationIcon?.fromModel()
    }
  }

  override fun computeDocumentation(): DocumentationResult {
    return DocumentationResult.asyncDocumentation {
      // Each missing step (no session, no description, no highlighted HTML) yields a null result
      // instead of an error.
      val info = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null
      val descriptionHtml = info.descriptionHtml ?: return@asyncDocumentation null
      val html = RichTextHtmlUtils.highlightAttributedParts(descriptionHtml) ?: return@asyncDocumentation null
      DocumentationResult.documentation(html)
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null
    val resolveInfo = session.fetchInfoByLink.startSuspending(lifetime, url)
    // Passing the session and fetched info makes the new target answer from them directly.
    val target = ThinClientDocumentationTarget(provider, editorId, offset, lifetime, session, resolveInfo)
    return LinkResolveResult.resolvedTarget(target)
  }

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // A terminated lifetime returns null before the lazy request can be started.
    if (lifetime.isNotAlive) return null
    return initialSession ?: quickDocSessionAsync.await()
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    return initialElementInfo ?: tryGetOrCreateQuickDocSession()?.initialInfo
  }

  companion object {
    @JvmStatic
    private val messageKey: String
      get() = ""
  }
}
