/*
 * Exposes one shared logger, named after ConnectionWatcher, to Java callers as LoggerHolder.
 */
@file:JvmName("LoggerHolder")

package com.intellij.platform.split.connection.flow

import com.intellij.openapi.diagnostic.Logger

private val LOG: Logger = Logger.getInstance(ConnectionWatcher::class.java)

fun connectionLogger(): Logger = LOG
