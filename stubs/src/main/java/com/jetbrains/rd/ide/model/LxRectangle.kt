// Stand-in for the rd protocol models (Lux): a rectangle on a client screen.
package com.jetbrains.rd.ide.model

data class LxRectangle(val x: Int, val y: Int, val width: Int, val height: Int)
