package com.intellij.cwm.auth.logging

import com.intellij.idea.AppMode
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

/** The project's shared session with the lobby server: where the host listens, and whether a session is active. */
class RemoteSessionManager(val project: Project) {
  /** Where the host listens for guests, once set. */
  @Volatile var hostAndPort: Pair<String, Int>? = null
    /**
     * Only setHostAndPort changes it, replacing host and port together.
     */
    private set

  /**
   * One pair is assigned, so a reader never sees one call's host with another call's port.
   */
  fun setHostAndPort(host: String, port: Int) {
    hostAndPort = host to port
  }

  /** The join link the lobby server gives for this host's session: the lobby server is not part of this program, so none is given. */
  fun requestLobbyUrl(): CompletionStage<String> = CompletableFuture.failedFuture(IOException("no lobby server answers for this host"))

  companion object {
    // One flag shared by all projects; volatile so other threads read the latest value.
    @Volatile private var sessionActive = false

    @JvmStatic val isSessionActive: Boolean get() = sessionActive

    @JvmStatic fun setSessionActive(active: Boolean) {
      sessionActive = active
    }

    /** Set on a remote-development host. */
    @JvmStatic val isRemoteFlagSet: Boolean get() = AppMode.isRemoteDevHost()

    @JvmStatic fun getInstance(project: Project): RemoteSessionManager = project.service()
  }
}
