// Stand-in for the rd protocol library: an entity bound to a protocol (or not yet bound).
package com.jetbrains.rd.framework

interface IRdDynamic {
  val protocol: IProtocol?
}
