/*
 * Application service holding the coroutine scope for the client's connection work, fetched
 * through getInstance. The companion also hands out fixed contexts: Dispatchers.IO from
 * getCoroutineContext and Dispatchers.Default from dispatcher.
 */
package com.intellij.platform.split.connection.client

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The application-wide coroutine scope of the client's connection work (an application service). */
class ClientContext(private val scope: CoroutineScope) {
  fun getScope(): CoroutineScope = scope

  companion object {
    /**
     * The !! throws when the service is not registered with the application.
     */
    @JvmStatic fun getInstance(): ClientContext = ApplicationManager.getApplication().getService(ClientContext::class.java)!!

    @JvmStatic fun getCoroutineContext(): CoroutineContext = Dispatchers.IO

    @JvmStatic fun dispatcher(): CoroutineDispatcher = Dispatchers.Default
  }
}
