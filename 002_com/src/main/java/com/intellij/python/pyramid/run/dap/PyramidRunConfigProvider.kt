/*
 * Turns a Pyramid run configuration into a debugpy launch that runs the entry-point loader helper
 * as a program with the pyramid pserve entry point. It edits the shared common config in place and
 * returns it.
 */
package com.intellij.python.pyramid.run.dap

import com.intellij.execution.configurations.ParametersList
import com.intellij.python.dap.run.DebugpyRunConfig
import com.intellij.python.dap.run.ModuleOrProgram
import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.pyramid.run.PyramidRunConfiguration
import com.jetbrains.python.PythonHelper

internal class PyramidRunConfigProvider: TypedDebugpyConfigProvider<PyramidRunConfiguration>(PyramidRunConfiguration::class) {
  override fun addCustomArgs(configuration: PyramidRunConfiguration, commonConfig: DebugpyRunConfig): DebugpyRunConfig {
    commonConfig.run {
      target = ModuleOrProgram.Program(PythonHelper.LOAD_ENTRY_POINT.asParamString()).path
      subProcess = true
      justMyCode = true
      // The config file, when set, is the first argument, ahead of any user options.
      configuration.configFile?.let { configFile ->
        args.add(configFile)
      }
      configuration.additionalOptions?.let { addOpts ->
        args.addAll(ParametersList.parse(addOpts))
      }
      // These two variables name the distribution and entry point for the helper set as target.
      env.put("PYCHARM_EP_DIST", "pyramid")
      env.put("PYCHARM_EP_NAME", "pserve")
    }
    return commonConfig
  }
}
