/*
 * Converts debugger state into the client's protocol models. A session model takes its name from
 * the debug session and its id from the project's BackendDebuggerSessionHolder, so every client
 * sees the same id for one session. A suspend-context model carries the active stack's display
 * name, and a source position is made from the file URL and the line.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.frame.XSuspendContext
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import com.jetbrains.codeWithMe.model.RemoteSourcePosition
import com.jetbrains.codeWithMe.model.SuspendContextModel
import com.jetbrains.rd.ide.model.RdFileId

/** The client's model of the session of a process, under its project-wide id. */
internal fun createSessionModel(host: BackendDebuggerHost, process: XDebugProcess): DebuggerSessionModel =
  DebuggerSessionModel(host.session.project.service<BackendDebuggerSessionHolder>().getOrCreateGlobalSessionId(process.session), process.session.sessionName)

/**
 * With no active execution stack, the model gets a null name. The session and process parameters
 * are not read here.
 */
internal fun createSuspendContextModel(context: XSuspendContext, session: ClientProjectSession, process: XDebugProcess): SuspendContextModel =
  SuspendContextModel(context.activeExecutionStack?.displayName)

/** The position as the client knows it. */
internal fun XSourcePosition.toModel(session: ClientAppSession): RemoteSourcePosition? = RemoteSourcePosition(RdFileId(file.url), line)
