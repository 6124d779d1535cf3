// Stand-in for the rd protocol models: a context menu shown on the client.
package com.jetbrains.rd.ide.model

class BeActionMenu(val group: ActionRegistrationModel, val content: AsyncActionGroupExpandResponse, val place: String, val position: BePopupPositionContext)
