// Stand-in for the rd protocol models (Lux): a mouse event at a point of the window.
package com.jetbrains.rd.ide.model

abstract class LxMouseEventBase(id: Int, time: Long, modifiers: Int, val x: Int, val y: Int, val button: Int, val clickCount: Int) :
  LxEvent(id, time, modifiers)
