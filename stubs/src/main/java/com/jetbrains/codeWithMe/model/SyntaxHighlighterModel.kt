// Stand-in for the rd protocol models: a syntax highlighter, which may come from injected code.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.HighlighterModel

class SyntaxHighlighterModel(val isFromInjection: Boolean) : HighlighterModel()
