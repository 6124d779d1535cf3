// Stand-in for the rd protocol models: the Swing event of a breadcrumb action.
package com.jetbrains.rd.ide.model

data class CrumbActionEvent(val id: Int, val actionCommand: String?, val `when`: Long, val modifiers: Int)
