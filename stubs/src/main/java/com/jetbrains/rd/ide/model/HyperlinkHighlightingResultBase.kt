// Stand-in for the rd protocol models: the answer to a Ctrl-hover.
package com.jetbrains.rd.ide.model

abstract class HyperlinkHighlightingResultBase

/** The range to underline and its hint. */
class HyperlinkHighlightingResult(val range: RdTextRange, val hintText: String) : HyperlinkHighlightingResultBase()

/** No answer while the indexes are built. */
class HyperlinkHighlightingDumbModeResult : HyperlinkHighlightingResultBase()
