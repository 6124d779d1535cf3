/*
 * Declares a file-private logger whose category is the ConnectionService class.
 */
package com.intellij.platform.split.connection.api

import com.intellij.openapi.diagnostic.logger

private val logger = logger<ConnectionService>()
