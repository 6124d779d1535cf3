/*
 * Links one guest to the project's shared follow-me registry. Construction reads the registry and
 * the guest's protocol model. It then starts a coroutine on the UI thread under a lifetime nested
 * in the project's. MyListener works the other way: it turns the values the guest writes to follow
 * into calls that register or unregister a follower.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.codeWithMe.model.userModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.protocolModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Mirrors the project's follow-me registry into the user model of one guest, and takes the guest's follow requests. */
class GuestFollowMeManager(val session: ClientProjectSession) {
  val commonFollowMeManager: FollowMeManager = FollowMeManager.getInstance(session.project)
  val model: UserModel = session.protocolModel.userModel
  /**
   * This lifetime is nested in the project's. Terminating it stops this guest's coroutine without
   * ending the project, and the end of the project stops it too.
   */
  val serviceLifetime: Lifetime = session.project.lifetime.createNested()

  init {
    serviceLifetime.coroutineScope.launch(Dispatchers.EDT) { GuestFollowMeManagerClosure(this@GuestFollowMeManager)(this) }
  }

  /**
   * Looks the user up by client id in the registry, and gives null if that client has no
   * registered user.
   */
  fun getUserOrNull(clientId: ClientId): RdUserModel? = commonFollowMeManager.users[clientId]

  /** Binds the guest's requests of its model: following the user it names, or no one. */
  class MyListener {
    fun extensionCreated(lifetime: Lifetime, session: ClientProjectSession, model: UserModel) {
      val manager = FollowMeManager.getInstance(session.project)
      // Handles each value of follow while lifetime lives. A user id means follow that user, and
      // null means follow no one.
      model.follow.advise(lifetime) { userId: RdUserId? ->
        val who = session.clientId
        if (userId == null) {
          // Unregisters only if the guest follows someone, so a null with nothing to stop does
          // nothing.
          if (manager.followers.containsKey(who)) manager.unregisterFollower(who)
        }
        else if (!manager.isFollowing(who, ClientId(userId.clientIdValue))) {
          // Registers only if the guest is not already following that user. Writing back a value
          // the registry already holds therefore changes nothing.
          manager.registerFollower(who, ClientId(userId.clientIdValue))
        }
      }
    }
  }
}
