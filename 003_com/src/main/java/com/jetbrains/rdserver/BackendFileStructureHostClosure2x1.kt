package com.jetbrains.rdserver

import kotlinx.coroutines.flow.collectLatest

class BackendFileStructureHostClosure2x1(
  private val host: BackendFileStructureHost,
) : suspend (Boolean) -> Unit {
  override suspend operator fun invoke(visible: Boolean) {
    host.toolWindowStateChanged(visible)
    if (!visible) return

    // While the tool window stays visible, follow the selected editor
    host.selectedEditorFlow.collectLatest(BackendFileStructureHostClosure2x1x1(host))
  }
}
