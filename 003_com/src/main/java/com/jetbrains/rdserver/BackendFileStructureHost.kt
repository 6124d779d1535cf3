package com.jetbrains.rdserver

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** An editor selected on the client, whose file structure is shown. */
class SelectedEditor(val fileUrl: String)

/** The structure of one editor's file: its element names. */
class StructureViewData(val elements: List<String>)

/**
 * Sends the file structure of the selected editor to the frontend while its tool window is visible; [build] gives the
 * structure of an editor's file.
 */
class BackendFileStructureHost(
  private val scope: CoroutineScope,
  private val build: (SelectedEditor) -> StructureViewData?,
  private val send: (StructureViewData) -> Unit,
) {
  val selectedEditorFlow: MutableStateFlow<SelectedEditor?> = MutableStateFlow(null)
  /**
   * replay = 1 means a collector that subscribes late still gets the last refresh request.
   */
  val refreshFlow: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
  val toolWindowVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

  suspend fun bindWithModel() {
    // collectLatest cancels the block for the previous visibility as soon as it changes, so stale
    // work stops.
    toolWindowVisible.collectLatest(BackendFileStructureHostClosure2x1(this))
  }

  fun start() {
    scope.launch { BackendFileStructureHostClosure(this@BackendFileStructureHost)(this) }
  }

  fun toolWindowStateChanged(visible: Boolean) {
    // Hiding clears the frontend with an empty structure. Showing sends nothing from here.
    if (!visible) sendStructureModelToFrontend(emptyStructureModel())
  }

  fun emptyStructureModel(): StructureViewData = StructureViewData(emptyList())

  fun buildStructureViewData(editor: SelectedEditor): StructureViewData? = build(editor)

  fun sendStructureModelToFrontend(data: StructureViewData) = send(data)

  fun updateStructureOnPsiChanged(data: StructureViewData?, editor: SelectedEditor) {
    // The freshly built data wins, then the given data, then an empty model. The frontend always
    // gets a value.
    sendStructureModelToFrontend(buildStructureViewData(editor) ?: data ?: emptyStructureModel())
  }

  companion object {
    val LOG: Logger = Logger.getInstance(BackendFileStructureHost::class.java)
  }
}
