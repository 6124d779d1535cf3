package com.jetbrains.thinclient.connection

/** A state a guest's session ended in, as the connection dialogs tell it. */
interface SessionState
