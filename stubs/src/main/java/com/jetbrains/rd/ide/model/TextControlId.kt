// Stand-in for the rd protocol models: the id of a text control (an editor or console) on the client.
package com.jetbrains.rd.ide.model

data class TextControlId(val value: String, val documentId: RdDocumentId = RdDocumentId(value))
