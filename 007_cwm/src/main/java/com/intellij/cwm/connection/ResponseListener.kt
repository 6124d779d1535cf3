/*
 * Callback contract receiving a possibly null connection response and the local and remote
 * endpoints.
 */
package com.intellij.cwm.connection

import com.jetbrains.codeWithMe.protocol.ConnectionEndpoint
import com.jetbrains.codeWithMe.protocol.ConnectionResponse

interface ResponseListener {
  fun onResponse(response: ConnectionResponse?)
  fun onEndpoints(local: ConnectionEndpoint?, remote: ConnectionEndpoint?)
}
