/*
 * Suspend body that writes a connected flag, captured at construction, into the given user
 * properties' connected property when invoked.
 */
package com.intellij.cwm.plugin.following

import com.jetbrains.codeWithMe.model.RdUserProperties
import kotlinx.coroutines.CoroutineScope

internal class GuestFollowMeManagerClosure1x1x2x1(private val thisUserProperties: RdUserProperties,
                                                  private val connected: Boolean) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    thisUserProperties.connected.set(connected)
  }
}
