package com.jetbrains.rdserver.distributedTests

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The test host of one client session. */
class BackendDistributedTestHost(private val session: ClientAppSession) {
  /** Returns once the protocol events queued so far are handled (they are handled on the UI thread). */
  suspend fun syncProtocolEvents() {
    // The block is empty on purpose: switching to the UI thread waits until the events queued
    // before it have run.
    withContext(Dispatchers.EDT) {}
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendDistributedTestHost = session.service()
  }
}
