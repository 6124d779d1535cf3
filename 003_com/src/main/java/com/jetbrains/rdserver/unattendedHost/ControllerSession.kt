/*
 * Finds the remote client session marked as controller. The property and the extension function
 * are Kotlin forms of the same lookup. Each has its own JVM name, as both would otherwise compile
 * to the same static signature as the top-level function.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil

/** The session of the remote client that controls the host, if one is connected. */
fun getControllerSessionOrNull(application: Application): ClientAppSession? =
  ClientSessionsUtil.sessions(application, ClientKind.REMOTE).firstOrNull { it.isController }

/**
 * If several remote sessions are controllers, the first one the session list yields wins; none
 * gives null.
 */
@get:JvmName("controllerSessionOrNull")
val Application.controllerSessionOrNull: ClientAppSession?
  get() = getControllerSessionOrNull(this)

/**
 * Without this name the extension would compile to getControllerSessionOrNull(Application),
 * clashing with the function above.
 */
@JvmName("controllerSessionOrNullOf")
fun Application.getControllerSessionOrNull(): ClientAppSession? = getControllerSessionOrNull(this)
