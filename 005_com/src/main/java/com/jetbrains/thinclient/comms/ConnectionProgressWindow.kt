package com.jetbrains.thinclient.comms

import kotlinx.coroutines.flow.Flow

/** The window that shows a connection in progress; [isCancelled] emits true once the user cancels it. */
interface ConnectionProgressWindow {
  /**
   * Consumers act only on true, as CancellationFlow does; false values carry no event.
   */
  val isCancelled: Flow<Boolean>

  fun show()
}
