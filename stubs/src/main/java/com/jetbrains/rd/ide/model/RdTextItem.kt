// Stand-in for the rd protocol models: a document text sent as a patch step.
package com.jetbrains.rd.ide.model

class RdTextItem(val documentId: RdDocumentId, val text: String) : RdPatchItem()
