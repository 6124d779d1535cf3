// Stand-in for the host platform: the session of one client (a local or remote user).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId

interface ClientSession {
  val clientId: ClientId
  val isOwner: Boolean get() = false
  val isController: Boolean get() = false
  val isLocal: Boolean get() = clientId == ClientId.localId
  val isDisposed: Boolean get() = false
  val isRemote: Boolean get() = !isLocal
  val name: String get() = clientId.value
}
