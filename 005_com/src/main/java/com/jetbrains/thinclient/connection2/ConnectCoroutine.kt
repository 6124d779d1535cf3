/*
 * Asks the controller to connect this page's client ids to the url, passing a block that resets
 * that page.
 */
package com.jetbrains.thinclient.connection2

import kotlinx.coroutines.CoroutineScope

internal class ConnectCoroutine(private val outer: ConnectionController, private val pageIndex: Int, private val url: String) {
  suspend fun invoke(scope: CoroutineScope) {
    outer.connect(outer.clientIds(pageIndex), url) {
      outer.reset(pageIndex)
    }
  }
}
