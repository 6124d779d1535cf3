// Stand-in for the rd protocol models (Lux): a client screen's bounds and scale.
package com.jetbrains.rd.ide.model

data class LxGraphicsConfiguration(val screenId: Int, val bounds: LxRectangle, val scale: Double)
