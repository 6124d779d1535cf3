/*
 * Holds one logger shared by code in this package.
 */
package com.jetbrains.thinclient.launcher.session

import com.intellij.openapi.diagnostic.Logger

/**
 * Initialized once and categorized under SessionController's class name.
 */
val log: Logger = Logger.getInstance(SessionController::class.java)
