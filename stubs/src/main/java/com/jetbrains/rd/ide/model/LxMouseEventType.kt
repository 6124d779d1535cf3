// Stand-in for the rd protocol models (Lux): the kind of a mouse event.
package com.jetbrains.rd.ide.model

enum class LxMouseEventType { Pressed, Released, Clicked, Moved, Dragged, Entered, Exited }
