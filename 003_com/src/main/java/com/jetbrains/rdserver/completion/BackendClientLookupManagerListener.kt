package com.jetbrains.rdserver.completion

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.rd.util.lifetime.Lifetime

/** Gives the client the previews of the completion items it shows. */
class BackendClientLookupManagerListener(private val session: ClientProjectSession) {
  /** The preview provider of a completion list on the host. */
  fun bindLookupModel(editor: Editor, lookup: LookupImpl): suspend (Lifetime, Int) -> RdIntentionPreviewInfo? =
    BackendClientLookupManagerListenerBindLookupModelClosure(session, editor, lookup)

  /**
   * Needs no session or editor, because the list exists on the client alone. The provider from
   * bindLookupModel instead reads the host's lookup, whose items are picked by the client's index.
   */
  companion object {
    /** The preview provider of a list made by the client alone: it has none. */
    fun createCustomLookupModel(): suspend (Lifetime, Int) -> RdIntentionPreviewInfo? = BackendClientLookupManagerListenerCompanionCreateCustomLookupModelClosure()
  }
}

/** The preview of the completion item at [id]: its text; null past the end of the list. */
internal fun getCustomPreview(lifetime: Lifetime, session: ClientProjectSession, editor: Editor, lookup: LookupImpl, id: Int): IntentionPreviewInfo? =
  lookup.items.getOrNull(id)?.let { IntentionPreviewInfo.Html(it.lookupString) }
