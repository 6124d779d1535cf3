// Stand-in for the rd protocol models: a query of a page shown on the client.
package com.jetbrains.rd.ide.model

class RdCefFrame(val identifier: String)

class RdCefQuery(val queryId: Long, val request: String, val persistent: Boolean, val frame: RdCefFrame?)
