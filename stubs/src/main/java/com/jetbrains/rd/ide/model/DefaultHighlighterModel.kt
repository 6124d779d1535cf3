// Stand-in for the rd protocol models: a highlighter of highlighting info; its info tells whether it comes from injected code.
package com.jetbrains.rd.ide.model

class DefaultHighlighterModel(val info: Info?) : HighlighterModel() {
  class Info(val isFromInjection: Boolean)
}
