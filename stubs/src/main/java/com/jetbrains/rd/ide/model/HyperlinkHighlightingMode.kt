// Stand-in for the rd protocol models: what a Ctrl-hover over code shows.
package com.jetbrains.rd.ide.model

enum class HyperlinkHighlightingMode { Declaration, TypeDeclaration, Implementation }
