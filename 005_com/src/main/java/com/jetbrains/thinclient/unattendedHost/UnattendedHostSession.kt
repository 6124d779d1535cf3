package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.awt.GraphicsEnvironment

/** The frontend's side of a remote-control session with an unattended host: it tells the host about this machine's screens. */
class UnattendedHostSession(private val session: RemoteControlSession, private val cs: CoroutineScope) {
  fun updateGraphicsDevices(): Job {
    // screenDevices throws in headless mode, hence the check. An empty list is sent instead.
    val devicesModel = if (GraphicsEnvironment.isHeadless()) emptyList()
    else GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map {
      // Each screen is described by its id and the pixel size of its current mode, for example
      // 1920 x 1080.
      RemoteGraphicsDeviceModel(it.iDstring, it.displayMode.width, it.displayMode.height)
    }
    // The devices are read on the calling thread, and only the closure runs on Default. The
    // returned Job lets callers wait for it.
    return cs.launch(Dispatchers.Default, block = UnattendedHostSessionUpdateGraphicsDevicesClosure2(session, devicesModel))
  }
}
