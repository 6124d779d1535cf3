package com.intellij.cwm.plugin.following

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The host user's view of the registry: counts the users joined to a call. */
class LocalFollowMeManager(val session: ClientProjectSession) {
  val commonFollowMeManager: FollowMeManager = FollowMeManager.getInstance(session.project)
  /**
   * This lifetime is nested in the project's, so the counting stops when the project's lifetime
   * ends.
   */
  val serviceLifetime: Lifetime = session.project.lifetime.createNested()

  init {
    // The counting runs on the UI thread, and only while serviceLifetime lives.
    serviceLifetime.coroutineScope.launch(Dispatchers.EDT) { LocalFollowMeManagerClosure(this@LocalFollowMeManager)(this) }
  }
}
