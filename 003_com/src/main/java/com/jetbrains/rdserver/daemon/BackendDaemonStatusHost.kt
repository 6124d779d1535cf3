package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.util.io.storage.HeavyProcessLatch
import com.jetbrains.rd.ide.model.HeavyProcessTypeModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap
import kotlinx.coroutines.launch

/** Sends, for each editor a client has open, the heavy processes (indexing, syncing) that hold its analysis back; all again when [refresh] fires. */
class BackendDaemonStatusHost(val session: ClientProjectSession, private val lifetime: Lifetime) {
  val refresh: Signal<Unit> = Signal()
  val statusByEditor: ViewableMap<String, List<HeavyProcessTypeModel>> = ViewableMap()

  init {
    // Each refresh launches its own coroutine in the lifetime's scope; refreshes that overlap are
    // not merged.
    refresh.advise(lifetime) { lifetime.coroutineScope.launch { BackendDaemonStatusHostClosure1x1(this@BackendDaemonStatusHost)(Unit) } }
  }

  fun updateModelForFileEditor(editor: FileEditor) {
    // Keyed by editor name, so two editors with the same name share one entry, and the later write
    // wins.
    statusByEditor[editor.name] = HeavyProcessLatch.runningOperations.map { it.toModel() }
  }
}
