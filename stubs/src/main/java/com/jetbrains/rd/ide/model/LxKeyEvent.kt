// Stand-in for the rd protocol models (Lux): a key event.
package com.jetbrains.rd.ide.model

class LxKeyEvent(id: Int, time: Long, modifiers: Int, val keyCode: Int, val keyChar: Char) : LxEvent(id, time, modifiers)
