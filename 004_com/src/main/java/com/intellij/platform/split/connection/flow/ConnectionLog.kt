/*
 * Provides a top-level logger whose category is taken from the ConnectionHandler class.
 */
package com.intellij.platform.split.connection.flow

import com.intellij.openapi.diagnostic.Logger

val log: Logger = Logger.getInstance(ConnectionHandler::class.java)
