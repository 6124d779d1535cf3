package com.intellij.platform.lsp.api

import com.intellij.openapi.project.Project
import com.intellij.platform.lsp.api.customization.LspCustomization

/**
 * Describes one language server: how its process starts, and which LSP features the IDE uses and how.
 */
abstract class LspServerDescriptor(val project: Project, val presentableName: String) {
  /**
   * Every feature is on by default; override this to replace single customizers or turn them off.
   */
  open val lspCustomization: LspCustomization = LspCustomization()

  /**
   * Starts the server; it talks LSP over the process's standard input and output.
   */
  abstract fun startServerProcess(): Process

  /**
   * Used as the prefix of every log line of the server.
   */
  override fun toString(): String = presentableName
}
