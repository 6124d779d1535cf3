// Stand-in for the host platform: the frontend's session of a project, in the property form.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project

val Project.frontendProjectSession: ClientProjectSession get() = getFrontendProjectSession(this)
