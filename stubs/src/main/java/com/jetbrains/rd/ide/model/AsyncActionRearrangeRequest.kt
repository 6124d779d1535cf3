// Stand-in for the rd protocol models: the client asks for a group rearranged.
package com.jetbrains.rd.ide.model

class AsyncActionRearrangeRequest(val groupId: String, val place: String)
