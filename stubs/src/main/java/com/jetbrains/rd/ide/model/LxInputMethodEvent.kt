// Stand-in for the rd protocol models (Lux): committed text from the client's input method.
package com.jetbrains.rd.ide.model

class LxInputMethodEvent(id: Int, time: Long, val text: String, val selectPreviousCharacter: Boolean) : LxEvent(id, time, 0)
