/*
 * Gives each bound console a new integer id and keeps it in a concurrent map until the job of the
 * binding scope completes, so clients can look it up by id while that scope lives.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.ConsoleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The debugger consoles a client shows, by id, each while the scope it was bound in lives. */
class BackendConsoleInfoHost(private val session: ClientProjectSession) {
  private val next = AtomicInteger()
  private val consoles = ConcurrentHashMap<Int, ConsoleInfo>()

  fun bindConsoleView(scope: CoroutineScope, consoleInfo: ConsoleInfo): Int {
    // The counter starts at zero, so ids run 1, 2, 3, and so on, and stay distinct until the Int
    // overflows.
    val id = next.incrementAndGet()
    consoles[id] = consoleInfo
    // If the scope has no Job, the console stays in the map. If the job has already completed, the
    // handler runs at once and removes it.
    scope.coroutineContext[Job]?.invokeOnCompletion { consoles.remove(id) }
    return id
  }

  fun getConsole(id: Int): ConsoleInfo? = consoles[id]

  companion object {
    fun getInstance(session: ClientProjectSession): BackendConsoleInfoHost = session.service()
  }
}
