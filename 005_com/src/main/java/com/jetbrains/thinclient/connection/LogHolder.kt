/*
 * File-private logger whose category comes from the SettingsDialog class.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

private val logger: Logger = logger<SettingsDialog>()
