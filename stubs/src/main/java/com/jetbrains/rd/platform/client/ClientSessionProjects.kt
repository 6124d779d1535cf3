// Stand-in for the rd platform: the project session of a client for a project id (the stand-in host opens no project sessions).
package com.jetbrains.rd.platform.client

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.RdProjectId

fun ClientAppSession.getProjectSession(projectId: RdProjectId): ClientProjectSession? = null
