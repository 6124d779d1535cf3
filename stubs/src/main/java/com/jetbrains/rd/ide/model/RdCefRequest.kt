// Stand-in for the rd protocol models: a browser request sent to the backend.
package com.jetbrains.rd.ide.model

class RdCefRequest(val url: String, val method: String)
