package com.intellij.platform.lsp.api.customization

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.impl.LspServerImpl
import org.eclipse.lsp4j.Command
import org.eclipse.lsp4j.ExecuteCommandParams

/**
 * Commands that the server attaches to completion items and code actions: they run on the server by
 * `workspace/executeCommand`.
 */
open class LspCommandsSupport : LspCustomizer {
  open fun executeCommand(lspServer: LspServerImpl, file: VirtualFile, command: Command) {
    val params = ExecuteCommandParams(command.command, command.arguments)
    // The result of the command is not read here; nothing waits for the server to finish it.
    lspServer.requestExecutor.sendNotification { it.workspaceService.executeCommand(params) }
  }
}
