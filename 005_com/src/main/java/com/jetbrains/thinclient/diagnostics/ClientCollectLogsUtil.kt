/*
 * Builds a zip of the frontend's log folder. collectLogsFromClient runs a block in a child async
 * and returns the awaited path. collectLocalLogs walks the log directory on the IO dispatcher and
 * writes each regular file into a temporary zip.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.isRegularFile
import kotlin.io.path.outputStream
import kotlin.io.path.relativeTo

/** The frontend's logs for the backend's log collection: the log folder, zipped. */
suspend fun collectLogsFromClient(project: Project): Path = coroutineScope {
  // coroutineScope waits for the child; if it fails, await rethrows the failure.
  val clientLogsJob = async(block = ClientCollectLogsUtilCollectLogsFromClientLogsClientLogsJobClosure1x1x1(project))
  clientLogsJob.await()
}

/** Zips the files of the local log folder into a temporary file. */
@Suppress("UnusedReceiverParameter")
suspend fun Project.collectLocalLogs(): Path = withContext(Dispatchers.IO) {
  val logDir = PathManager.getLogDir()
  // Each call makes a new temporary file, and the caller receives its path.
  val zip = Files.createTempFile("thin-client-logs", ".zip")
  // If the log folder is absent, a valid zip with no entries is still written.
  ZipOutputStream(zip.outputStream()).use { out ->
    if (Files.isDirectory(logDir)) {
      // The walk stream is closed by use. Entry names are relative with forward slashes:
      // logDir/sub/idea.log becomes sub/idea.log.
      Files.walk(logDir).use { files ->
        files.filter { it.isRegularFile() }.forEach { file ->
          out.putNextEntry(ZipEntry(file.relativeTo(logDir).toString().replace('\\', '/')))
          Files.copy(file, out)
          // Each entry is closed before the next putNextEntry.
          out.closeEntry()
        }
      }
    }
  }
  zip
}
