package com.intellij.platform.split.connection.dispatch

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.framework.IRdDynamic
import com.jetbrains.rd.util.reactive.IScheduler

/** A split-mode connection as the dispatcher sees it: its protocol host, its client and its own EDT scheduler. */
interface SplitConnection {
  /**
   * Host and client are fixed properties. The EDT scheduler is looked up on demand and may be
   * null.
   */
  val protocolHost: IRdDynamic
  val clientId: ClientId

  /** The scheduler that runs this connection's EDT-bound messages, or null when it has none. */
  fun resolveEdtScheduler(): IScheduler?
}
