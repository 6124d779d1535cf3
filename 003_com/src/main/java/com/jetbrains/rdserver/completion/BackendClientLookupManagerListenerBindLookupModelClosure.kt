/*
 * Supplies previews for completion items: a call with a lifetime and an item id fetches a custom
 * preview for the captured session, editor and lookup, then converts it with toRd.
 */
package com.jetbrains.rdserver.completion

import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.intentions.toRd

internal class BackendClientLookupManagerListenerBindLookupModelClosure(
    private val session: ClientProjectSession,
    private val editor: Editor,
    private val lookup: LookupImpl
) : suspend (Lifetime, Int) -> RdIntentionPreviewInfo? {

    override suspend operator fun invoke(lifetime: Lifetime, id: Int): RdIntentionPreviewInfo? {
        // When getCustomPreview returns null, the safe call skips toRd and the method returns
        // null.
        return getCustomPreview(lifetime, session, editor, lookup, id)?.let { toRd(it) }
    }

}
