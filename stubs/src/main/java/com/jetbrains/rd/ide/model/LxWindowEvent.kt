// Stand-in for the rd protocol models (Lux): a window event, with the window on its other side.
package com.jetbrains.rd.ide.model

class LxWindowEvent(id: Int, time: Long, val opposite: LxWindowRef?) : LxEvent(id, time, 0)
