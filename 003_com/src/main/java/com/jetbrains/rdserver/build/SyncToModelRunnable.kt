package com.jetbrains.rdserver.build

import com.intellij.build.AbstractViewManager
import com.intellij.build.BuildView
import com.intellij.build.events.BuildEvent
import com.intellij.build.events.StartBuildEvent
import com.intellij.execution.ui.ExecutionConsole
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IAsyncSignal
import com.jetbrains.rdserver.execution.configurations.BackendRunContentHost

/**
 * Converts a build event to its protocol model and fires it through the signal.
 * For a start event, the console of the build view is bound to a text control first.
 * @param event The build event to convert
 * @param viewService The view manager that holds the build views
 * @param buildId The id of the build the event belongs to
 * @param session The client project session, used to bind the console and to get the project
 * @param signal The signal the protocol model is fired through
 * @param lifetime The lifetime of the console editor binding
 */
class SyncToModelRunnable(
  private val event: BuildEvent,
  private val viewService: AbstractViewManager,
  private val buildId: Any,
  private val session: ClientProjectSession,
  private val signal: IAsyncSignal<BuildEventModel>,
  private val lifetime: Lifetime,
) : Runnable {
  override fun run() {
    // Only a start event carries the console of the build view
    val consoleView: ExecutionConsole? = if (event is StartBuildEvent) {
      val buildView = viewService.getBuildView(buildId)
      if (buildView is BuildView) buildView.consoleView else null
    } else null
    val textControlId: TextControlId? = if (consoleView != null) BackendRunContentHost
      .bindConsoleEditor(lifetime, session, consoleView) else null
    // Transforming the event to the RD model protocol
    val model: BuildEventModel = event.toProtocolModel(
      session.project,
      buildId,
      textControlId
    )
    // Fire the model through the protocol signal
    signal.fire(model)
  }
}
