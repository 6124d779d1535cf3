package com.jetbrains.thinclient.actions

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Collects the frontend's logs for a feedback report and uploads them; the result is the uploader's id of the file. */
@Service(Service.Level.APP)
class ThinClientReportFeedbackService {
  /**
   * Runs on the IO dispatcher because zipping and uploading the logs block on files and the
   * network.
   */
  suspend fun collectLogs(project: Project): String = withContext(Dispatchers.IO, ThinClientReportFeedbackServiceCollectLogsClosure2(project))
}
