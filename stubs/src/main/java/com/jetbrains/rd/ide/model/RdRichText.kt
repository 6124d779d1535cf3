// Stand-in for the rd protocol models: a text with its foreground colour (RGB), if any.
package com.jetbrains.rd.ide.model

data class RdRichText(val text: String, val foreground: Int?)
