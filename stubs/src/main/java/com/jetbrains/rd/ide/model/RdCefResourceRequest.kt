// Stand-in for the rd protocol models: a resource request of a frontend browser frame.
package com.jetbrains.rd.ide.model

class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)
