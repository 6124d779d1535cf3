package com.jetbrains.rdserver.build

import com.intellij.build.AbstractViewManager
import com.intellij.build.events.BuildEvent
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IAsyncSignal
import kotlinx.coroutines.launch

/** Sends the builds of a project to a client: each event, on the UI thread, as a model through [signal]. */
class BuildHost(
  private val session: ClientProjectSession,
  private val viewManager: AbstractViewManager,
  private val signal: IAsyncSignal<BuildEventModel>,
  private val lifetime: Lifetime,
) {
  /**
   * Written by the binding coroutine and read in onEvent, which may run on another thread.
   */
  @Volatile private var bound = false

  fun bind() {
    lifetime.coroutineScope.launch { BindWithModelLambda(this@BuildHost)(this) }
  }

  fun bindWithModel() {
    bound = true
  }

  /** A build event of the project; sent once the host is bound. */
  fun onEvent(buildId: Any, event: BuildEvent) {
    // Events that arrive before binding are dropped, not queued.
    if (!bound) return
    // Each event is converted later on the UI thread, in the order it was posted.
    ApplicationManager.getApplication().invokeLater(SyncToModelRunnable(event, viewManager, buildId, session, signal, lifetime))
  }
}
