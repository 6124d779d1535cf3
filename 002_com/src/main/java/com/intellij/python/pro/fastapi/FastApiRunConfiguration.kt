/*
 * Run configuration for a FastAPI server that reuses the generic server run configuration and adds
 * FastAPI options, a command-line state and a settings editor. Validation runs the parent checks
 * first and then inspects the chosen file.
 */
package com.intellij.python.pro.fastapi

import com.intellij.execution.Executor
import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.execution.configurations.RunProfileState
import com.intellij.execution.configurations.RuntimeConfigurationWarning
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.options.SettingsEditor
import com.intellij.openapi.project.Project
import com.jetbrains.python.PythonProBundle
import com.jetbrains.python.run.AbstractServerPythonRunConfiguration
import java.nio.file.Files
import java.nio.file.Paths
import kotlin.io.path.extension

class FastApiRunConfiguration(project: Project, factory: ConfigurationFactory)
  : AbstractServerPythonRunConfiguration<FastApiRunConfiguration>(project, factory) {

  /**
   * The cast throws if the stored options are of another type.
   */
  val fastApiOptions: FastApiRunOptions
    get() = options as FastApiRunOptions

  override fun getState(executor: Executor, environment: ExecutionEnvironment): RunProfileState {
    return FastApiRunServerCommandLineState(this, environment)
  }

  override fun checkConfiguration() {
    super.checkConfiguration()

    // With no file set the file check is skipped entirely.
    if (fastApiOptions.file != null) {
      val path = Paths.get(fastApiOptions.file!!)
      // The extension check is case-sensitive, so "main.PY" fails, as does a path that does not
      // exist; the problem is raised as a warning, not an error.
      if (!Files.exists(path) || path.extension != "py") {
        throw RuntimeConfigurationWarning(PythonProBundle.message("fastapi.run.invalid.file.error"))
      }
    }
  }

  override fun createConfigurationEditor(): SettingsEditor<FastApiRunConfiguration> {
    return FastApiRunSettingsEditor(this)
  }
}
