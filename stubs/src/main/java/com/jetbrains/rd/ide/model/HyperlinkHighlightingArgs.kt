// Stand-in for the rd protocol models: where the client hovers with Ctrl, and for what.
package com.jetbrains.rd.ide.model

class HyperlinkHighlightingArgs(val mode: HyperlinkHighlightingMode, val offset: Int)
