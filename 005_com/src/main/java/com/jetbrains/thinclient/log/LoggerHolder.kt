/*
 * Holds one module-wide logger, registered under the LogOwner class.
 */
package com.jetbrains.thinclient.log

import com.intellij.openapi.diagnostic.Logger

internal val logger: Logger = Logger.getInstance(LogOwner::class.java)
