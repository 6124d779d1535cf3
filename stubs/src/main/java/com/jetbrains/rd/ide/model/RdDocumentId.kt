// Stand-in for the rd protocol models: the id of a document on the wire.
package com.jetbrains.rd.ide.model

data class RdDocumentId(val value: String)
