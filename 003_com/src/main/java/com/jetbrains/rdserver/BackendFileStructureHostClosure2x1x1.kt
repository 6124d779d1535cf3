package com.jetbrains.rdserver

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest

internal class BackendFileStructureHostClosure2x1x1(private val host: BackendFileStructureHost) : suspend (SelectedEditor?) -> Unit {
  override suspend fun invoke(editor: SelectedEditor?) {
    try {
      if (editor == null) {
        host.sendStructureModelToFrontend(host.emptyStructureModel())
        return
      }

      val data: StructureViewData? = host.buildStructureViewData(editor)
      // Update the structure for this editor on every refresh event, dropping a stale update
      host.refreshFlow.collectLatest { host.updateStructureOnPsiChanged(data, editor) }
    }
    catch (e: CancellationException) {
      // Cancellation is passed on; any other failure is only logged
      throw e
    }
    catch (e: Throwable) {
      BackendFileStructureHost.LOG.error(e)
    }
  }
}
