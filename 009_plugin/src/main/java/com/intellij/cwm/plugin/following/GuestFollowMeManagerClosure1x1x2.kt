package com.intellij.cwm.plugin.following

import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.RdUserProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sets the guest's copy of the connected flag on the UI thread
internal class GuestFollowMeManagerClosure1x1x2(private val thisUserProperties: RdUserProperties) : suspend (Boolean) -> Unit {
  override suspend fun invoke(connected: Boolean) {
    // thisUserProperties is written only on the UI thread, whichever thread delivers the connected
    // flag.
    withContext(Dispatchers.EDT) { GuestFollowMeManagerClosure1x1x2x1(thisUserProperties, connected)(this) }
  }
}
