/*
 * Provides a shared logger under the TransportCreatorRegistry category; JvmName makes Java see it
 * through the class TransportLog.
 */
@file:JvmName("TransportLog")

package com.intellij.platform.split.connection.launch

import com.intellij.openapi.diagnostic.Logger

val log: Logger = Logger.getInstance(TransportCreatorRegistry::class.java)
