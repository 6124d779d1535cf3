// Stand-in for the rd protocol models (Lux): a point on a client screen.
package com.jetbrains.rd.ide.model

data class LxPoint(val x: Int, val y: Int)
