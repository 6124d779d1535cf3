// Stand-in for the host platform: a task run with a progress.
package com.intellij.openapi.progress

import com.intellij.openapi.project.Project

abstract class Task(val project: Project?, val title: String) {
  /** A task run in the background. */
  abstract class Backgroundable(project: Project?, title: String, val canBeCancelled: Boolean) : Task(project, title) {
    abstract fun run(indicator: ProgressIndicator)
    open fun onFinished() {}

    /** Runs the task on this thread, then [onFinished]. */
    fun queue() {
      try {
        run(object : ProgressIndicator {})
      }
      finally {
        onFinished()
      }
    }
  }
}
