package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.codeWithMe.model.RdUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The project's follow-me registry on the host; the host's own user is registered on the UI thread once the service starts. */
class FollowMeManagerService(val project: Project) : FollowMeManager(project.lifetime) {
  init {
    // The registration is launched on the UI thread instead of run in the constructor, and it is
    // tied to the project's lifetime, so it is cancelled if the project closes first.
    project.lifetime.coroutineScope.launch(Dispatchers.EDT) { FollowMeManagerServiceClosure(this@FollowMeManagerService)(this) }
  }

  override fun assertIsDispatchThread() = ThreadingAssertions.assertEventDispatchThread()

  override fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel) {
    // This only logs. transitiveFollowId is the user that who ends up following, because the user
    // who was asked for (whomUser) follows someone else.
    logger<FollowMeManagerService>().info("followers: ${who.value} follows ${transitiveFollowId.value}, whom ${whomUser.name} follows")
  }
}
