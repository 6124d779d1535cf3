// Stand-in for the rd protocol models: the id of a file editor.
package com.jetbrains.rd.ide.model

data class RdFileEditorId(val value: String)
