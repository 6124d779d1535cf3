package com.intellij.platform.lsp.api.customization

/**
 * How the IDE uses one LSP feature of a server: a `...Support` class turns it on and shapes it, a `...Disabled` one
 * turns it off.
 */
interface LspCustomizer
