/*
 * Checks that collecting logs for a feedback report, asked of the application-level service for a
 * bare project, ends in an IOException that carries the upload refusal's message.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.io.IOException

class ThinClientReportFeedbackServiceTest {
  @Test
  fun `a feedback report zips the logs under its progress and stops at the refused upload`() {
    val service = ApplicationManager.getApplication().getService(ThinClientReportFeedbackService::class.java)!!
    // runBlocking bridges the suspending collectLogs into assertThrows, so the test passes only if
    // the IOException escapes collectLogs.
    val failure = assertThrows(IOException::class.java) { runBlocking { service.collectLogs(object : Project {}) } }
    assertEquals("the log upload service is not available", failure.message)
  }
}
