// Stand-in for the rd protocol models: the id of a file on the wire.
package com.jetbrains.rd.ide.model

data class RdFileId(val url: String)
