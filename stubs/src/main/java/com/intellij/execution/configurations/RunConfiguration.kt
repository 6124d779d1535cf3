// Stand-in for the host platform: a run configuration of a project.
package com.intellij.execution.configurations

import com.intellij.execution.Executor
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.project.Project

interface RunConfiguration {
  val project: Project
  var name: String

  fun getState(executor: Executor, environment: ExecutionEnvironment): RunProfileState?
}
