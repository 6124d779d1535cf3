package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.Solution

/** The protocol model of a remote client's project session: the solution its protocol shows. */
val ClientProjectSession.protocolModel: Solution get() = (this as RemoteProjectSessionImpl).solution
