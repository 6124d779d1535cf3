package com.jetbrains.rdserver.settings

import com.intellij.openapi.diagnostic.Logger

private val logger = Logger.getInstance(BackendSettingsController::class.java)

/** The settings controller of the host. */
class BackendSettingsController
