// Stand-in for the rd protocol models: the client asks about an action.
package com.jetbrains.rd.ide.model

class AsyncActionUpdateRequest(val actionId: String, val place: String)
