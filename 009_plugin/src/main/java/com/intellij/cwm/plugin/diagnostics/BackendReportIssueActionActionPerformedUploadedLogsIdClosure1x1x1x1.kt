/*
 * Implements a suspend function that uploads the held file through LogUploader and returns its
 * String result, which may be null.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.ide.logsUploader.LogUploader

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class BackendReportIssueActionActionPerformedUploadedLogsIdClosure1x1x1x1(private val file: File) : suspend (CoroutineScope) -> String? {

  /**
   * The File is converted to a Path for the upload, and the scope goes unused.
   */
  override suspend fun invoke(scope: CoroutineScope): String? {
    return LogUploader.uploadFile(file.toPath())
  }

}
