package com.jetbrains.rdserver.execution.configurations

import com.intellij.execution.ui.ExecutionConsole
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The run and build consoles a client shows, by the text-control ids they are bound under. */
object BackendRunContentHost {
  private val next = AtomicInteger()
  private val consoles = ConcurrentHashMap<TextControlId, ExecutionConsole>()

  /** Binds the console to a text control of the client while [lifetime] lives. */
  fun bindConsoleEditor(lifetime: Lifetime, session: ClientProjectSession, console: ExecutionConsole): TextControlId {
    // Ids run "console-1", "console-2" and so on. The counter is shared by all sessions of this
    // one object, so an id never repeats in a run.
    val id = TextControlId("console-" + next.incrementAndGet())
    consoles[id] = console
    // Removal goes by id alone.
    lifetime.onTermination { consoles.remove(id) }
    return id
  }

  fun getConsole(id: TextControlId): ExecutionConsole? = consoles[id]
}
