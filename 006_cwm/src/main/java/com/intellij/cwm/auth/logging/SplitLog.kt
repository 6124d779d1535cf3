/*
 * Holds a file-private logger registered under the RemoteSessionManager class.
 */
package com.intellij.cwm.auth.logging

import com.intellij.openapi.diagnostic.Logger

private val logger: Logger = Logger.getInstance(RemoteSessionManager::class.java)
