/*
 * Provides a module-internal logger whose category is the ThinClientTextControlHost class.
 */
package com.jetbrains.thinclient.editors

import com.intellij.openapi.diagnostic.logger

internal val logger = logger<ThinClientTextControlHost>()
