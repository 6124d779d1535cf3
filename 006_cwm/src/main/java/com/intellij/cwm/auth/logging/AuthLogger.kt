/*
 * Sets up a file-private IntelliJ logger whose category comes from the AuthCoordinator class.
 */
package com.intellij.cwm.auth.logging

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

private val logger: Logger = logger<AuthCoordinator>()
