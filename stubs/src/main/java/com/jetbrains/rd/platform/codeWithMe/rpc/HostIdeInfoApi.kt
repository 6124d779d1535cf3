// Stand-in for the rd platform: the host's IDE information, asked for by the client.
package com.jetbrains.rd.platform.codeWithMe.rpc

interface HostIdeInfoApi {
  suspend fun getHostProductCode(): String
}
