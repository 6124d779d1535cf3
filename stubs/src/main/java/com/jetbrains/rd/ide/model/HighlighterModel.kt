// Stand-in for the rd protocol models: a highlighter as the protocol sends it.
package com.jetbrains.rd.ide.model

open class HighlighterModel
