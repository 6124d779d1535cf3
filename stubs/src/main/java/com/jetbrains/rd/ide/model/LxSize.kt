// Stand-in for the rd protocol models (Lux): a size in pixels.
package com.jetbrains.rd.ide.model

data class LxSize(val width: Int, val height: Int)
