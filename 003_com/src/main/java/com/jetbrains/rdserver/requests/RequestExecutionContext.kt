package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession

/** The client request an action runs for. */
class RequestExecutionContext(val session: ClientAppSession, val requestId: Long)
