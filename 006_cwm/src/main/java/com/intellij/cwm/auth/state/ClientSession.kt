package com.intellij.cwm.auth.state

/** A client's session: the host platform's one, under the name the session code uses. */
typealias ClientSession = com.intellij.openapi.client.ClientSession
