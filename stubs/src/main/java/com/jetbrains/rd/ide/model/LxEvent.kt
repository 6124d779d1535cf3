// Stand-in for the rd protocol models (Lux): an input event from the client.
package com.jetbrains.rd.ide.model

abstract class LxEvent(val id: Int, val time: Long, val modifiers: Int)
