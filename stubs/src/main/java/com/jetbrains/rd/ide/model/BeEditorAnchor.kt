// Stand-in for the rd protocol models: a place in an editor a popup is anchored to.
package com.jetbrains.rd.ide.model

data class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)
