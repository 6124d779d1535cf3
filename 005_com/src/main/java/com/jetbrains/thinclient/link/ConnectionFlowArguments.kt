package com.jetbrains.thinclient.link

import java.net.URI

/** What a connection flow starts from: the name the user connects under and the link. */
class ConnectionFlowArguments(val linkName: String, val uri: URI)
