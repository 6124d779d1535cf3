package com.intellij.cwm.connection.impl

/** The guest's connection handling; its log is the one the connection progress is logged to. */
internal class ConnectionHandler
