/*
 * Captures one VirtualFile and returns that same reference on every invocation, with no
 * suspension.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.vfs.VirtualFile

/**
 * Supplies the captured [file].
 */
internal class GuestFileEditorManagerRegisterCompositeAsyncModelClosure2(
  private val file: VirtualFile,
) : suspend () -> VirtualFile {

  override suspend fun invoke(): VirtualFile {
    return file
  }
}
