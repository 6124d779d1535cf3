package com.jetbrains.thinclient.connection.errors

import kotlinx.coroutines.CancellationException

/** A collection was aborted on purpose (the user cancelled what the flow watched). */
class FlowAbortedException : CancellationException("The flow was aborted")
