/*
 * Runs a block inside an accumulating patch-engine session, then keeps backend markup suppressed
 * while that session finishes. The undo manager's flag, read at the start, decides whether to wait
 * and is written back at the end.
 */
package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import com.jetbrains.rdserver.requests.engine
import kotlinx.coroutines.CoroutineScope

internal class BackendUndoSpyWithStartSessionClosure1x1(
  private val session: ClientAppSession,
  private val operationDetails: String,
  private val block: (ClientAppSession) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Read before the block runs, so the final setFlagged restores this earlier value.
    val prev = BackendUndoManager.isFlagged()

    val patchEngine = session.engine

    // Opened before the block so that the block's changes go into this session.
    val transactionSession: RdPatchEngine.ChangeAccumulatingSessionToken =
      patchEngine.openAccumulatingSession(true, operationDetails, session as ClientSession)

    block(session)

    val suppressLifetime = LifetimeDefinition()
    var exception: Exception? = null
    try {
      BackendMarkupSuppressors.getInstance(session).globalSuppressor.suppress(suppressLifetime.lifetime, operationDetails)

      // markup stays suppressed until the accumulated changes are completed
      if (!prev) {
        transactionSession.session.awaitCompleted()
      }
    }
    catch (e: Exception) {
      exception = e
    }
    finally {
      // Ends the suppression whether the wait finished or threw.
      suppressLifetime.terminate(false)
    }

    if (exception != null) throw exception

    // When set, the undo flag is left unchanged.
    if (ActionTimestamp.isFlagged()) {
      return
    }

    BackendUndoManager.setFlagged(prev)
  }
}
