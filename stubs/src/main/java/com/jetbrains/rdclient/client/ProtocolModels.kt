// Stand-in for the host platform: the protocol's solution model of a project session, one per project.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import java.util.WeakHashMap

private val solutions = WeakHashMap<Project, Solution>()

val ClientProjectSession.protocolModel: Solution get() = synchronized(solutions) { solutions.getOrPut(project) { Solution() } }
