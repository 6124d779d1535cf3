/*
 * Holds the file-level logger, named after the hover popup host class.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

private val logger: Logger = logger<BackendEditorMouseHoverPopupHost>()
