// Stand-in for the rd protocol models (Lux): a mouse cursor, by its AWT type.
package com.jetbrains.rd.ide.model

data class LxCursor(val type: Int)
