package com.intellij.platform.split.connection.J.p

import com.intellij.codeWithMe.ClientId

/** An accepted handshake, for [clientId]. */
class n(val clientId: ClientId)
