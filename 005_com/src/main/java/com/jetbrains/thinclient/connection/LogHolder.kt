package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.crypto.SettingsDialog

private val logger: Logger = logger<SettingsDialog>()
