// Stand-in for the rd platform: the project session of a client for a project id.
package com.jetbrains.rd.platform.client

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.rdProjectId

fun ClientAppSession.getProjectSession(projectId: RdProjectId): ClientProjectSession? = projectSessions.firstOrNull { it.project.rdProjectId == projectId }
