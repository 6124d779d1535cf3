// Stand-in for the rd protocol models: a user of a shared session, with the colour bucket it is drawn in.
package com.jetbrains.codeWithMe.model

data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)
