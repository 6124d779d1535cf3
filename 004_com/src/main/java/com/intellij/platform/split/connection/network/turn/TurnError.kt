package com.intellij.platform.split.connection.network.turn

/**
 * Extends Error, so catch blocks written for Exception do not catch it.
 */
class TurnError(message: String?, cause: Throwable? = null) : Error(message, cause)
