// Stand-in for the rd protocol models: where a popup shows on the client.
package com.jetbrains.rd.ide.model

open class BePopupPositionContext(val x: Int, val y: Int)
