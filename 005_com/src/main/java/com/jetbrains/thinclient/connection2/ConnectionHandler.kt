/*
 * Declares what a connection handler provides: a session opened with a given coroutine scope, and
 * a check of whether a URI can be reached.
 */
package com.jetbrains.thinclient.connection2

import com.intellij.platform.split.connection.remote.Connection
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.ApiStatus
import java.net.URI

@ApiStatus.Internal
@ApiStatus.Experimental
interface ConnectionHandler {
  fun openConnection(scope: CoroutineScope): Connection.Session

  fun isReachable(uri: URI): Boolean

  companion object
}
