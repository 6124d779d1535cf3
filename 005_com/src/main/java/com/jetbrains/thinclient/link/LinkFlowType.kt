package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connection.ThinClientSession

/** The kind of the link the client connected through, for the statistics; null before any connection. */
fun getRemDevLinkFlowType(): String? = ThinClientSession.connectionDescriptor()?.type?.name
