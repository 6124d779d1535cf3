package com.jetbrains.rdserver.unattendedHost.logs

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

private val logger: Logger = logger<BackendMessagePoolExporter>()
