/*
 * Suspend body that mirrors the common follow-me manager's user properties, users and follower
 * pairs into the guest model. Each view callback adds an entry and removes it when that entry's
 * lifetime terminates, so the model tracks the source collections. Follower pairs touch the model
 * only when this session's client is the follower or the followee. Last, a listener's
 * extensionCreated runs with the service lifetime, session and model.
 */
package com.intellij.cwm.plugin.following

import com.intellij.openapi.rd.util.adviseSuspendPreserveClientId
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.TelephonyProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope

internal class GuestFollowMeManagerClosure(private val manager: GuestFollowMeManager) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Mirror the shared user properties into the guest model
    manager.commonFollowMeManager.userProperties.view(manager.serviceLifetime) { userPropertiesLifetime, userId, properties ->
      val thisUserProperties = RdUserProperties()
      // A fresh local object is stored per user, so remote property objects are never placed in
      // the model.
      manager.model.userProperties[userId] = thisUserProperties

      properties.telephonyProperty.view(userPropertiesLifetime) { telephonyPropertiesLifetime, telephonyProperties ->
        updateTelephony(thisUserProperties, telephonyPropertiesLifetime, telephonyProperties)
      }

      // Connected changes go to a separate suspend handler that holds the local properties object.
      properties.connected.adviseSuspendPreserveClientId(userPropertiesLifetime, handler = GuestFollowMeManagerClosure1x1x2(thisUserProperties))

      userPropertiesLifetime.onTermination {
        manager.model.userProperties.remove(userId)
      }
    }

    manager.commonFollowMeManager.users.view(manager.serviceLifetime) { lt, rdUser ->
      rdUser.value.let { userModel ->
        manager.model.users[userModel.userId] = userModel
        lt.onTermination { manager.model.users.remove(userModel.userId) }
      }
    }

    manager.commonFollowMeManager.followers.view(manager.serviceLifetime) { followingLifetime, entity ->
      val (followerId, followeeId) = entity.key to entity.value
      // Someone follows this client, so record them in the model's followers.
      if (followeeId == manager.session.clientId) {
        // An unknown id returns from the whole callback, so the follower check below is skipped
        // too.
        val follower = manager.getUserOrNull(followerId) ?: return@view
        manager.model.followers.add(follower.userId)
        followingLifetime.onTermination { manager.model.followers.remove(follower.userId) }
      }
      if (followerId == manager.session.clientId) {
        val followee = manager.getUserOrNull(followeeId) ?: return@view
        val followeeUserId = followee.userId ?: return@view
        manager.model.follow.value = followeeUserId
        followingLifetime.onTermination {
          // Clear only if follow still points at this followee, so a newer follow is not
          // overwritten.
          if (manager.model.follow.value == followeeUserId) manager.model.follow.value = null
        }
      }
    }

    GuestFollowMeManager.MyListener().extensionCreated(manager.serviceLifetime, manager.session, manager.model)
  }

  // Keeps a local copy of the remote telephony properties in sync for the property's lifetime
  private fun updateTelephony(thisUserProperties: RdUserProperties,
                              telephonyPropertiesLifetime: Lifetime,
                              telephonyProperties: TelephonyProperties?) {
    // A null remote value clears the local property instead of creating an empty copy.
    if (telephonyProperties == null) {
      thisUserProperties.telephonyProperty.set(null)
    }
    else {
      val thisTelephonyProperties = TelephonyProperties()
      // The copy stays synced only for this value's lifetime; each new value gets a fresh copy.
      telephonyProperties.synchronizeWith(telephonyPropertiesLifetime, thisTelephonyProperties)
      thisUserProperties.telephonyProperty.set(thisTelephonyProperties)
    }
  }
}
