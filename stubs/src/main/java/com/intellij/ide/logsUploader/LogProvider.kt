// Stand-in for the host platform: adds log files of its own to the logs a user collects.
package com.intellij.ide.logsUploader

import com.intellij.openapi.project.Project
import java.nio.file.Path

interface LogProvider {
  fun getAdditionalLogFiles(project: Project?): List<LogsEntry>

  class LogsEntry(entryName: String, files: List<Path>)
}
