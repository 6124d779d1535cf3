/*
 * Suspending callback that opens its captured file in the editor manager of the service's project,
 * unless shouldSkip returns true.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope

internal class FilesReopeningServiceReopenFutureHostFileEditorsOnControllerFileOpenedClosure1x1x2(
  private val service: FilesReopeningService,
  private val file: VirtualFile
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (shouldSkip()) return
    val fem = FileEditorManagerEx.getInstanceEx(service.project)
    // Passing requestFocus as false opens the editor without moving keyboard focus to it.
    fem.openFile(
      file,
      FileEditorOpenOptions(
        requestFocus = false,
      )
    )
  }
}
