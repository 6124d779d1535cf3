// Stand-in for the rd protocol models: the id of a user of a shared session.
package com.jetbrains.codeWithMe.model

data class RdUserId(val clientIdValue: String)
