// Stand-in for the host platform: the frontend's session of a project (the current client's, in the stand-in).
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project

fun getFrontendProjectSession(project: Project): ClientProjectSession = ClientSessionsUtil.getCurrentSession(project)
