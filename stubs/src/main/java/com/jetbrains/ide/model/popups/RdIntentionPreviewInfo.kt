// Stand-in for the rd protocol models: a preview as the client shows it (HTML; none when empty).
package com.jetbrains.ide.model.popups

class RdIntentionPreviewInfo(val html: String?)
