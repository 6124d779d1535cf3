// Stand-in for the rd protocol models (Lux): a mouse event of a kind.
package com.jetbrains.rd.ide.model

class LxMouseEvent(id: Int, time: Long, modifiers: Int, x: Int, y: Int, button: Int, clickCount: Int, val type: LxMouseEventType) :
  LxMouseEventBase(id, time, modifiers, x, y, button, clickCount)
