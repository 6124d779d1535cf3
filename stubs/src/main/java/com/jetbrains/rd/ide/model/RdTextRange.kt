// Stand-in for the rd protocol models: a range of text offsets.
package com.jetbrains.rd.ide.model

data class RdTextRange(val startOffset: Int, val endOffset: Int)
