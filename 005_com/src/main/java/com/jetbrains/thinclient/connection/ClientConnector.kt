/*
 * Declares how a client connection is opened from a URI under a parent lifetime, with an optional
 * progress window and optional download details.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.k.A
import com.intellij.remoteDev.connection.JetBrainsClientDownloadInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import java.net.URI

interface ClientConnector {
  val downloadInfo: JetBrainsClientDownloadInfo?
  suspend fun connect(url: URI, parentLifetime: Lifetime, progressWindow: ConnectionProgressWindow?): A?
}
