/*
 * Passes fatal errors from the IDE message pool to clients over a shared flow. The exporter
 * registers itself as a pool listener when it is built, and each new pool entry emits the latest
 * fatal error's message into the flow. For each client's logger extension, a coroutine collects
 * the flow for the extension's lifetime.
 */
package com.jetbrains.rdserver.unattendedHost.logs

import com.intellij.diagnostic.MessagePool
import com.intellij.diagnostic.MessagePoolListener
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.ide.model.loggers.LoggerModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

private val logger: Logger = logger<BackendMessagePoolExporter>()

// Hands each new error of the IDE's message pool on to the clients' logger models.
class BackendMessagePoolExporter : MessagePoolListener {
  // No replay: messages emitted while nobody collects are lost. Up to 64 can wait for slow
  // collectors; past that, tryEmit fails and drops the message.
  private val messages = MutableSharedFlow<String>(extraBufferCapacity = 64)
  val messageFlow: Flow<String> get() = messages

  init {
    MessagePool.getInstance().addListener(this)
  }

  override fun newEntryAdded() {
    // Only the newest entry is sent; an empty list emits nothing.
    val entry = MessagePool.getInstance().getFatalErrors(true, true).lastOrNull() ?: return
    messages.tryEmit(entry.message)
  }

  // Runs when a client's protocol creates the logger extension; collects until the extension's lifetime ends.
  class MyLoggerExtListener {
    fun extensionCreated(lifetime: Lifetime, session: ClientAppSession, model: LoggerModel) {
      // UNDISPATCHED subscribes at once, before this call returns, so no message slips past
      // between launch and collection.
      lifetime.launch(start = CoroutineStart.UNDISPATCHED, action = BackendMessagePoolExporterMyLoggerExtListenerExtensionCreatedClosure(model))
    }
  }

  companion object {
    /**
     * The non-null assertion throws if the service is not registered.
     */
    @JvmStatic fun getInstance(): BackendMessagePoolExporter =
      ApplicationManager.getApplication().getService(BackendMessagePoolExporter::class.java)!!
  }
}
