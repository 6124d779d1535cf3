// Stand-in for the rd protocol models: the client asks for an action's custom component.
package com.jetbrains.rd.ide.model

class ActionComponentRequest(val actionId: String, val place: String)
