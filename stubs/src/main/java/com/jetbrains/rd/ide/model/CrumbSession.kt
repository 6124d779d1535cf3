// Stand-in for the rd protocol models: a request for the breadcrumbs at a caret offset.
package com.jetbrains.rd.ide.model

data class CrumbSession(val caretOffset: Int, val version: Int)
