// Stand-in for the host platform: the client sessions of a kind, of the application or of one project.
package com.intellij.openapi.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.project.Project

fun Application.sessions(kind: ClientKind): List<ClientAppSession> = ClientSessionsUtil.sessions(this, kind)

fun Project.sessions(kind: ClientKind): List<ClientProjectSession> =
  ClientSessionsUtil.sessions(com.intellij.openapi.application.ApplicationManager.getApplication(), kind).flatMap { it.projectSessions }.filter { it.project == this }
