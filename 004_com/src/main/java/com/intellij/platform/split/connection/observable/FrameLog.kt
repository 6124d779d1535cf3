/*
 * Logger shared by this package, under FrameConnection's category.
 */
package com.intellij.platform.split.connection.observable

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

internal val LOG: Logger = logger<FrameConnection>()
