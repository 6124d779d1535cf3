// Stand-in for the rd protocol models (Lux): a text drawn at a point.
package com.jetbrains.rd.ide.model

class LxDrawTextCommand(val text: String, val x: Int, val y: Int) : LxDrawCommand
