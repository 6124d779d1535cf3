// Stand-in for the host platform: runs an action for each client session of a kind.
package com.intellij.openapi.client

import com.intellij.openapi.application.Application

suspend fun forEachSessionSuspending(application: Application, kind: ClientKind, action: suspend (ClientAppSession) -> Unit) =
  ClientSessionsUtil.forEachSessionSuspending(application, kind, action)
