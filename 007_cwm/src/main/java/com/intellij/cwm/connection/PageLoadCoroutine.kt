/*
 * Runs as a suspend function object that turns a page index into a SessionState through the
 * handler. It then shows the connection dialog for that state and the page URL.
 */
package com.intellij.cwm.connection

import com.jetbrains.thinclient.connection.SessionState

import kotlinx.coroutines.CoroutineScope

internal class PageLoadCoroutine(handler: ConnectionStateHandler, pageIndex: Int, pageUrl: String) : suspend (CoroutineScope) -> Unit {
  private val handler: ConnectionStateHandler
  private val pageIndex: Int
  private val pageUrl: String

  override suspend fun invoke(scope: CoroutineScope) {
    val sessionState: SessionState = handler.toConnectionCode(pageIndex)
    // The callback reports the same pageIndex back to the handler, not the computed SessionState.
    handler.showConnectionDialogOf(sessionState, pageUrl) { handler.notifyCode(pageIndex) }
  }

  init {
    this.handler = handler
    this.pageIndex = pageIndex
    this.pageUrl = pageUrl
  }
}
