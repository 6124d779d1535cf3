/*
 * Keeps the shared call counter in step with each user's join flag. Each joined period adds one,
 * and its lifetime's end subtracts one, so the count also drops when a user disappears or the
 * service lifetime ends.
 */
package com.intellij.cwm.plugin.following

import com.jetbrains.rd.util.reactive.whenTrue
import kotlinx.coroutines.CoroutineScope

// Counts the users joined to a call by watching the telephony properties of every user.
internal class LocalFollowMeManagerClosure(private val manager: LocalFollowMeManager) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    with(manager) {
      commonFollowMeManager.userProperties.view(serviceLifetime) { userPropertiesLifetime, (id, properties) ->
        properties.telephonyProperty.view(userPropertiesLifetime) { telephonyPropertiesLifetime, telephonyProperties ->
          telephonyProperties?.isJoinedToCall?.whenTrue(telephonyPropertiesLifetime) { termLifetime ->
            run {
              // The counter must already hold a value, or the non-null assertion throws.
              commonFollowMeManager.telephonyUsersCounter.set(commonFollowMeManager.telephonyUsersCounter.valueOrNull!! + 1)
              termLifetime.onTermination {
                // For example, with two joined users the counter reads 2, and one leaving the call
                // brings it back to 1.
                commonFollowMeManager.telephonyUsersCounter.set(commonFollowMeManager.telephonyUsersCounter.valueOrNull!! - 1)
              }
            }
          }
        }
      }
    }
  }
}
