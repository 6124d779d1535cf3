// Stand-in for the rd protocol models: a request that a user follow another.
package com.jetbrains.codeWithMe.model

data class RdUserFollowingRequest(val userId: RdUserId, val force: Boolean)
