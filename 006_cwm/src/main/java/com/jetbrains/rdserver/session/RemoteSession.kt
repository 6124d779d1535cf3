package com.jetbrains.rdserver.session

/** The host's side of a shared session, under the name the session code uses. */
typealias RemoteSession = com.jetbrains.rdserver.connection.RemoteSession
