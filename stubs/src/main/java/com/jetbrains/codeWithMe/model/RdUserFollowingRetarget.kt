// Stand-in for the rd protocol models: the followers of one user now follow another.
package com.jetbrains.codeWithMe.model

data class RdUserFollowingRetarget(val fromUser: RdUserId, val toUser: RdUserId)
