// Stand-in for the rd protocol models: a change of a document as the protocol sends it.
package com.jetbrains.rd.ide.model

open class RdDocumentChangeBase
