package com.jetbrains.thinclient

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.sessions
import com.intellij.util.application

/** The frontend's application session with its backend: the remote one; none before the frontend is connected. */
fun getFrontendAppSessionOrNull(): ClientAppSession? = application.sessions(ClientKind.REMOTE).firstOrNull()
