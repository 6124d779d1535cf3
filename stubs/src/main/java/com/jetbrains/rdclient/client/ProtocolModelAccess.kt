// Stand-in for the host platform: the protocol's solution model of a project session, in the call form.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.Solution

fun ClientProjectSession.getProtocolModel(): Solution = protocolModel
