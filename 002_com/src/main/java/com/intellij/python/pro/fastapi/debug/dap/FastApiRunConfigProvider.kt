/*
 * Fills debugpy launch settings for FastAPI configurations. The ASGI server command is the module
 * target, and the app name and parsed extra options are its arguments. Subprocess debugging and
 * unbuffered, redirected output are switched on through flags and environment variables.
 */
package com.intellij.python.pro.fastapi.debug.dap

import com.intellij.execution.configurations.ParametersList
import com.intellij.python.dap.run.DebugpyRunConfig
import com.intellij.python.dap.run.ModuleOrProgram
import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.pro.fastapi.FastApiRunConfiguration
import com.intellij.python.pro.fastapi.getAppName

class FastApiRunConfigProvider : TypedDebugpyConfigProvider<FastApiRunConfiguration>(FastApiRunConfiguration::class) {
  override fun addCustomArgs(configuration: FastApiRunConfiguration, commonConfig: DebugpyRunConfig) = commonConfig.apply {
    // The module target is stored as its path form.
    target = ModuleOrProgram.Module(configuration.fastApiOptions.asgi.command).path
    justMyCode = false
    subProcess = true
    args.add(getAppName(configuration))
    configuration.fastApiOptions.additionalOptions?.also { args.addAll(ParametersList.parse(it)) }
    env["PYDEVD_SUBPROCESS_NOTIFY"] = "True"
    env["PYDEVD_ALLOW_SUBPROCESS_ATTACH"] = "True"
    env["PYTHONUNBUFFERED"] = "1"
    debugOptions.add("Jinja")
    debugOptions.add("RedirectOutput")
    redirectOutput = true
    // A working directory already present in the common config is kept; only a null or blank one
    // is replaced.
    if (cwd.isNullOrBlank()) {
      cwd = configuration.workingDirectorySafe
    }
  }
}
