package com.jetbrains.thinclient.actions

import com.intellij.ide.logsUploader.LogUploader
import java.io.File
import kotlinx.coroutines.CoroutineScope

// Uploads the collected log file and returns the id reported by the uploader
internal class ThinClientReportFeedbackServiceCollectLogsIdClosure2x1x1(private val file: File) : suspend (CoroutineScope) -> String {

  override suspend fun invoke(scope: CoroutineScope): String {
    val logUrl = LogUploader.uploadFile(file.toPath())
    return logUrl
  }
}
