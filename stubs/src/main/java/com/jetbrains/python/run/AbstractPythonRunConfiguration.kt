// Stand-in for the host platform: a Python run configuration (interpreter, options object, working folder, module, environment).
package com.jetbrains.python.run

import com.intellij.execution.Executor
import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.execution.configurations.RunConfiguration
import com.intellij.execution.configurations.RunProfileState
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.module.Module
import com.intellij.openapi.options.SettingsEditor
import com.intellij.openapi.project.Project
import com.jetbrains.python.sdk.basePath

abstract class AbstractPythonRunConfiguration<T : AbstractPythonRunConfiguration<T>>(
  override val project: Project, val factory: ConfigurationFactory
) : RunConfiguration {
  override var name: String = ""
  /** The interpreter the run starts; `python3` where none is set. */
  var sdkHome: String? = null
  var interpreterOptions: String = ""
  var workingDirectory: String? = null
  var module: Module? = null
  val envs: MutableMap<String, String> = LinkedHashMap()

  /** The options object of the factory's options class. */
  val options: Any by lazy { factory.getOptionsClass()!!.getDeclaredConstructor().newInstance() }

  val interpreterPath: String get() = sdkHome ?: "python3"

  /** The working folder, else the module's base path, else the current folder. */
  val workingDirectorySafe: String get() = workingDirectory?.takeIf { it.isNotBlank() } ?: module?.basePath ?: System.getProperty("user.dir")

  /**
   * Accepts every setting in this stub; the platform's version reports an error when no valid
   * interpreter is set.
   */
  open fun checkConfiguration() {
  }

  override fun getState(executor: Executor, environment: ExecutionEnvironment): RunProfileState? = null

  open fun createConfigurationEditor(): SettingsEditor<T>? = null
}
