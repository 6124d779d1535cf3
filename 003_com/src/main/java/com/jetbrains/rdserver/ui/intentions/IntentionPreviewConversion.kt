/*
 * Maps a host intention preview to the client model: an HTML preview keeps its content, and the
 * empty preview becomes a model with null content.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo

/** The preview as the client shows it. */
fun toRd(info: IntentionPreviewInfo): RdIntentionPreviewInfo = when (info) {
  is IntentionPreviewInfo.Html -> RdIntentionPreviewInfo(info.content)
  IntentionPreviewInfo.EMPTY -> RdIntentionPreviewInfo(null)
}
