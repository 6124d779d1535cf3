/*
 * Keeps tool windows in a map keyed by client id and tool window id, so the same id can exist once
 * per client, and every lookup uses the calling client's id. A second map remembers the window
 * each client has active, so activating one sets the previous one back to shown. Registration ties
 * removal and disposal to a lifetime. Only the host falls back to the base manager's windows.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/** The tool windows of a project per client: each client shows, activates and hides its own, by the current client id. */
class BackendServerToolWindowManager(private val project: Project) : ToolWindowManager(project) {
  private class Registered(val toolWindow: BackendToolWindow, val model: BeToolWindow)

  /**
   * A client that registers the same id again replaces its earlier entry.
   */
  private val toolWindows = ConcurrentHashMap<Pair<ClientId, String>, Registered>()
  private val activeIds = ConcurrentHashMap<ClientId, String>()

  /** Makes [session]'s tool window [id] over its client's [model], for as long as [lifetime] lives. */
  internal fun registerToolWindow(
    id: String,
    session: ClientProjectSession,
    model: BeToolWindow,
    factory: ToolWindowFactory?,
    lifetime: Lifetime,
  ): BackendToolWindow {
    val key = session.clientId to id
    val registered = Registered(BackendToolWindow(id, session, model, factory, lifetime), model)
    toolWindows[key] = registered
    /**
     * Removes by key and value, so a lifetime that ends after a newer registration replaced this
     * one leaves the newer window alone.
     */
    lifetime.onTermination { if (toolWindows.remove(key, registered)) Disposer.dispose(registered.toolWindow.disposable) }
    registered.toolWindow.init()
    return registered.toolWindow
  }

  private fun current(id: String): Registered? = toolWindows[ClientId.current to id]

  private val isHost: Boolean get() = ClientId.current == ClientId.localId

  /** A client's own tool windows; the host also has the project's registered ones. */
  override val toolWindowIds: Array<String>
    get() = (toolWindows.keys.filter { it.first == ClientId.current }.map { it.second } + if (isHost) super.toolWindowIds.toList() else emptyList())
      .distinct().toTypedArray()

  /**
   * A client's own window wins; only the host falls back to the base manager, and other clients
   * get null for unknown ids.
   */
  override fun getToolWindow(id: String?): ToolWindow? = id?.let { current(it)?.toolWindow } ?: if (isHost) super.getToolWindow(id) else null

  /** The host's own tool window of that id. */
  fun getHostToolWindow(id: String): ToolWindow? = ClientId.withClientId(ClientId.localId) { getToolWindow(id) }

  fun isActiveToolWindow(id: String): Boolean = activeIds[ClientId.current] == id

  fun showToolWindow(id: String) {
    val registered = current(id) ?: return
    registered.toolWindow.createContentIfNeeded()
    // Showing never demotes an active window.
    if (registered.model.state.value != BeToolWindowState.Active) registered.model.state.set(BeToolWindowState.Shown)
  }

  fun activateToolWindow(id: String, runnable: Runnable?, autoFocusContents: Boolean) {
    val registered = current(id) ?: return
    registered.toolWindow.createContentIfNeeded()
    registered.model.state.set(BeToolWindowState.Active)
    // With Run active, activating Find stores Find and sets Run back to Shown; activating Run
    // again leaves it Active.
    activeIds.put(ClientId.current, id)?.takeIf { it != id }?.let { previous -> current(previous)?.model?.state?.set(BeToolWindowState.Shown) }
    runnable?.run()
  }

  fun hideToolWindow(id: String, moveFocus: Boolean) {
    current(id)?.model?.state?.set(BeToolWindowState.Hidden)
    // Removes the active entry only if it is this id, so hiding a window that is not active keeps
    // the current one.
    activeIds.remove(ClientId.current, id)
  }

  fun unregisterToolWindow(id: String) {
    hideToolWindow(id, false)
    toolWindows.remove(ClientId.current to id)?.let { Disposer.dispose(it.toolWindow.disposable) }
  }
}
