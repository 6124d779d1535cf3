/*
 * Checks that FrontendSaveAllDocumentsListener forwards save and refresh events to a stub backend
 * session as rd requests, which the test reads back from that session's
 * FrontendAsyncRequestExecutor. Requests go out only after the session is registered with a
 * connection lifetime, and none go out inside suppressWhile. The lifetime is terminated after each
 * test.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.SaveAndSyncHandler
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FrontendSaveAllDocumentsListenerTest {
  private val backend = object : ClientAppSession {
    override val clientId: ClientId = ClientId("backend")
  }
  private val connection = LifetimeDefinition()
  /**
   * This is a getter, so each read fetches the executor's current sentModels for the backend
   * session.
   */
  private val sent get() = FrontendAsyncRequestExecutor.getInstance(backend).sentModels

  @AfterEach
  fun tearDown() {
    connection.terminate()
  }

  @Test
  fun `a save or refresh on the connected frontend asks the backend to save its settings or refresh`() = runBlocking {
    ClientSessionsUtil.registerSession(backend, connection)
    val listener = FrontendSaveAllDocumentsListener()
    // The two flags get different values, so the later assertion shows that each one is copied
    // into the request in its own place.
    listener.beforeSave(SaveAndSyncHandler.SaveTask(forceSavingAllSettings = true), forceExecuteImmediately = false)
    listener.beforeRefresh()
    // The save request is expected first and the refresh second, in the same order as the listener
    // calls.
    val save = sent[0] as RdSaveSettingsRequest
    assertEquals(listOf(true, false), listOf(save.forceSavingAllSettings, save.forceExecuteImmediately))
    assertTrue(sent[1] is RdRefreshRequest)
  }

  @Test
  fun `nothing is sent while saving for the backend, nor before the frontend is connected`() = runBlocking {
    // This refresh comes before registerSession, so no frontend is connected yet and nothing may
    // be sent.
    FrontendSaveAllDocumentsListener().beforeRefresh()
    ClientSessionsUtil.registerSession(backend, connection)
    // Inside suppressWhile, a refresh on a new listener sends nothing either, so the sent list
    // stays empty.
    FrontendSaveAllDocumentsListener.suppressWhile { FrontendSaveAllDocumentsListener().beforeRefresh() }
    assertEquals(0, sent.size)
  }
}
