/*
 * Reads the patch engine registered as a service of a client session.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.sessionService
import com.jetbrains.rd.ide.requests.RdPatchEngine

/** The patch engine of a client session. */
fun ClientAppSession.getEngine(): RdPatchEngine = sessionService(this, RdPatchEngine::class.java)

/**
 * Java sees this getter as engineOf, apart from getEngine.
 */
@get:JvmName("engineOf")
val ClientAppSession.engine: RdPatchEngine get() = getEngine()
