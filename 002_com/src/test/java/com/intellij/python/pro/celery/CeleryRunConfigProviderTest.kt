/*
 * Builds both configurations of the Celery type, a worker from the first factory and a task call
 * from the second (index 1). It then checks the debugpy launch that TypedDebugpyConfigProvider
 * derives from each.
 */
package com.intellij.python.pro.celery

import com.intellij.openapi.project.Project
import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.newConfiguration
import com.intellij.python.pro.celery.configurations.CeleryRunAppConfiguration
import com.intellij.python.pro.celery.configurations.CeleryRunConfigurationType
import com.intellij.python.pro.celery.configurations.CeleryRunTaskConfiguration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CeleryRunConfigProviderTest {
  @Test
  fun `Celery worker and task calls are debugged as the celery module`() {
    val project = object : Project {}
    val worker = newConfiguration<CeleryRunAppConfiguration>(project, CeleryRunConfigurationType::class.java)
    worker.celeryOptions.app = "proj"
    worker.celeryOptions.runBeatScheduler = true
    worker.celeryOptions.scriptOptions = "-l info"
    val workerLaunch = TypedDebugpyConfigProvider.launchOf(worker)!!
    assertEquals("celery", workerLaunch.target)
    // The app follows -A, runBeatScheduler adds -B after worker, and the script options "-l info"
    // are split into two arguments at the end.
    assertEquals(listOf("-A", "proj", "worker", "-B", "-l", "info"), workerLaunch.args)

    val call = newConfiguration<CeleryRunTaskConfiguration>(project, CeleryRunConfigurationType::class.java, 1)
    call.celeryTaskOptions.app = "proj"
    call.celeryTaskOptions.task = "tasks.add"
    call.celeryTaskOptions.args = "[2, 3]"
    // For a call, the task name follows call and the args string goes whole after -a, with its
    // space kept.
    assertEquals(listOf("-A", "proj", "call", "tasks.add", "-a", "[2, 3]"), TypedDebugpyConfigProvider.launchOf(call)!!.args)
  }
}
