// Stand-in for the rd protocol models (Lux): the IDE frame.
package com.jetbrains.rd.ide.model

class LxIdeFrameRef : LxWindowRef()
