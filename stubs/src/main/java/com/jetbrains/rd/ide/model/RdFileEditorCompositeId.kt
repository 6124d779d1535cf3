// Stand-in for the rd protocol models: the id of an editor composite on the client.
package com.jetbrains.rd.ide.model

data class RdFileEditorCompositeId(val value: Int)
