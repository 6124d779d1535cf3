package com.jetbrains.rdserver.build

import com.intellij.build.events.BuildEvent
import com.intellij.build.events.StartBuildEvent
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.TextControlId

/** The event as the client shows it: its build, message and, for a start, the console. */
internal fun BuildEvent.toProtocolModel(project: Project, buildId: Any, consoleId: TextControlId?): BuildEventModel =
  BuildEventModel(buildId.toString(), message, this is StartBuildEvent, consoleId)
