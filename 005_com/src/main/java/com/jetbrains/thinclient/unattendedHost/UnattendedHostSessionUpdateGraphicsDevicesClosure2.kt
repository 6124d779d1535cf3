/*
 * Suspend function object that, when invoked, replaces the session's graphics-device list with the
 * list captured at construction; the coroutine scope argument is ignored.
 */
package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import kotlinx.coroutines.CoroutineScope

internal class UnattendedHostSessionUpdateGraphicsDevicesClosure2(
  private val session: RemoteControlSession,
  private val devicesModel: List<RemoteGraphicsDeviceModel>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    session.graphicsDevices.set(devicesModel)
  }
}
