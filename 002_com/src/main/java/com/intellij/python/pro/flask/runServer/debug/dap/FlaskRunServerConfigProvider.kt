/*
 * Turns a Flask run-server configuration into a debugpy launch by editing the shared common config
 * in place and returning it, so the debugger starts the flask module with the run command.
 */
package com.intellij.python.pro.flask.runServer.debug.dap

import com.intellij.execution.configurations.ParametersList
import com.intellij.python.dap.run.DebugpyRunConfig
import com.intellij.python.dap.run.ModuleOrProgram
import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.pro.flask.runServer.FlaskRunServerConfiguration
import com.intellij.python.pro.flask.runServer.getEnvs

internal class FlaskRunServerConfigProvider: TypedDebugpyConfigProvider<FlaskRunServerConfiguration>(FlaskRunServerConfiguration::class) {
  override fun addCustomArgs(configuration: FlaskRunServerConfiguration, commonConfig: DebugpyRunConfig): DebugpyRunConfig {
    commonConfig.run {
      justMyCode = true
      subProcess = true
      for ((k, v) in getEnvs(configuration)) {
        // Environment entries whose value is null are dropped rather than written into the launch
        // environment.
        if (v != null) {
          env.put(k, v)
        }
      }
      target = ModuleOrProgram.Module("flask").path
      args.add("run")
      // Extra options are split as a command line and added after run.
      configuration.flaskOptions.additionalOptions?.let { addOpts ->
        args.addAll(ParametersList.parse(addOpts))
      }
    }
    return commonConfig
  }
}
