/*
 * Checks that BindWithModelAction binds the application's FrontendSettingsStorageService to the
 * session's protocol settings model for the given lifetime. The bound model is that same instance
 * while the lifetime lives and null once it ends. A lifetime that has already ended binds nothing.
 * The session stub uses the local client id.
 */
package com.jetbrains.thinclient.settings

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.protocol
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class BindWithModelActionTest {
  private val session = object : ClientAppSession {
    override val clientId: ClientId get() = ClientId.localId
  }
  /**
   * This is a getter, so each read looks the service up again from the application.
   */
  private val storage get() = ApplicationManager.getApplication().getService(FrontendSettingsStorageService::class.java)!!

  @Test
  fun `the storage is bound to the session's settings model while the lifetime lasts`() = runBlocking {
    val lifetime = LifetimeDefinition()
    BindWithModelAction(lifetime, ApplicationManager.getApplication(), session).run()
    assertSame(session.protocol.settingsModel, storage.boundModel)
    lifetime.terminate()
    assertNull(storage.boundModel)
  }

  @Test
  fun `an ended lifetime binds nothing`() = runBlocking {
    BindWithModelAction(LifetimeDefinition().apply { terminate() }, ApplicationManager.getApplication(), session).run()
    assertNull(storage.boundModel)
  }
}
