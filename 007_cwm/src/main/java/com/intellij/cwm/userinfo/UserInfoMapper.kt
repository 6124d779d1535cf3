package com.intellij.cwm.userinfo

import com.jetbrains.codeWithMe.protocol.ConnectionEndpoint

/**
 * Maps a connect-flow endpoint to what the progress dialog shows.
 */
object UserInfoMapper {
  /** The endpoint as shown to the user: an endpoint that names no user is shown by its address. */
  fun toUserInfo(endpoint: ConnectionEndpoint): UserInfo = UserInfo(endpoint.userName ?: endpoint.address, endpoint.address)
}
