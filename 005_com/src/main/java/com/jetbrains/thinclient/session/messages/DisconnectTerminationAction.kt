/*
 * Reports the client's disconnect through CLIENT_DISCONNECTED's task id after termination, and
 * takes its message from the bundle. Its companion holds one shared counter, and the flow classes
 * check it too: checkInitState returns 15 while the counter is 0 and 0 otherwise, so callers
 * continue only while it is 0.
 */
package com.jetbrains.thinclient.session.messages

import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ClientIds
import com.jetbrains.thinclient.connection2.ConnectionStates

class DisconnectTerminationAction internal constructor(): TerminationAction {
  override val message: String
    get() = PlatformFrontendSplitBundle.message(messageKey)

  override suspend fun runAfterTermination() {
    // A nonzero counter, such as one set by SignalTerminationProvider, skips the report.
    if(checkInitState() == 0) return

    // Report that the client has disconnected.
    ConnectionStates.reporter.reportState(ClientIds.CLIENT_DISCONNECTED.taskId)
  }

  companion object {

    private val messageKey = ""

    private var initState = 0

    init {
      if (checkInitState() == 0) {
        setInitState(75)
      }
    }

    @JvmStatic
    fun setInitState(value: Int){
      initState = value
    }

    @JvmStatic
    fun getInitState(): Int = initState

    // Returns 15 while no state has been recorded, 0 otherwise.
    @JvmStatic
    fun checkInitState(): Int {
      return if (getInitState() == 0) 15 else 0
    }
  }
}
