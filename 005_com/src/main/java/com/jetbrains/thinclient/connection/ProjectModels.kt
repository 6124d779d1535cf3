package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.protocolModel

/** The protocol models of a project as its frontend session sees them. */
object ProjectModels {
  /**
   * The protocol model of the project's frontend session.
   */
  fun solution(project: Project): Solution = getFrontendProjectSession(project).protocolModel
}
