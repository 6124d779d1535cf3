/*
 * Internal logger for the launch package, registered under the ConnectionSession class.
 */
package com.intellij.platform.split.connection.launch

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.api.ConnectionSession

internal val LOG: Logger = logger<ConnectionSession>()
