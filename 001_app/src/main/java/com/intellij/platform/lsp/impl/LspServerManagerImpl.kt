package com.intellij.platform.lsp.impl

import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.LspServerDescriptor
import com.intellij.platform.lsp.api.LspServerState
import com.intellij.psi.PsiManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The language servers of a project (a project service).
 */
class LspServerManagerImpl(private val project: Project) {
  private val servers = CopyOnWriteArrayList<LspServerImpl>()

  /**
   * The server of [descriptor], started and initialized if it is not running yet. A server that failed to start is
   * returned in its failed state, and the next call starts a new one.
   */
  fun ensureServerStarted(descriptor: LspServerDescriptor): LspServerImpl = synchronized(servers) {
    // Only a running server is reused; a failed or stopped server of the same descriptor is
    // dropped below.
    servers.firstOrNull { it.descriptor == descriptor && it.state == LspServerState.Running }?.let { return it }
    servers.removeIf { it.descriptor == descriptor }
    val lspServer = LspServerImpl(project, descriptor)
    servers.add(lspServer)
    // Started inside the lock, so concurrent callers wait out the handshake instead of starting a
    // second server.
    lspServer.start()
    return lspServer
  }

  /**
   * The running servers that were told that [file] is open.
   */
  fun getServersWithThisFileOpen(file: VirtualFile): List<LspServerImpl> =
    servers.filter { it.state == LspServerState.Running && it.isFileOpened(file) }

  companion object {
    @JvmStatic
    fun getInstanceImpl(project: Project): LspServerManagerImpl = project.getService(LspServerManagerImpl::class.java)

    /**
     * Highlights [file] again, so that what a server sent since the last pass ([reason]) is shown.
     */
    fun restartCodeHighlighting(project: Project, file: VirtualFile, reason: Any) {
      // A file with no PSI is not highlighted again.
      val psiFile = PsiManager.getInstance(project).findFile(file) ?: return
      DaemonCodeAnalyzer.getInstance(project).restart(psiFile)
    }
  }
}
