// Stand-in for the rd protocol models: the client calls an action on the host.
package com.jetbrains.rd.ide.model

class RdCallActionRequest(val actionId: String, val isInsideCommand: Boolean)
