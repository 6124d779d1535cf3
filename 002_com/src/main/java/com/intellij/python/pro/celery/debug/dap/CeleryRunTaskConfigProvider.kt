/*
 * Maps a Celery task run configuration onto a debugpy launch of the celery module's call
 * subcommand for one task.
 */
package com.intellij.python.pro.celery.debug.dap

import com.intellij.python.dap.run.DebugpyRunConfig
import com.intellij.python.dap.run.ModuleOrProgram
import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.pro.celery.configurations.CeleryRunTaskConfiguration
import com.intellij.util.execution.ParametersListUtil

class CeleryRunTaskConfigProvider : TypedDebugpyConfigProvider<CeleryRunTaskConfiguration>(CeleryRunTaskConfiguration::class) {
  override fun addCustomArgs(configuration: CeleryRunTaskConfiguration, commonConfig: DebugpyRunConfig): DebugpyRunConfig {
    commonConfig.target = ModuleOrProgram.Module("celery").path
    commonConfig.args.add("-A")
    // App and task are required here; a null value throws from the non-null assertion before any
    // launch.
    commonConfig.args.add(configuration.celeryTaskOptions.app!!)
    commonConfig.args.add("call")
    commonConfig.args.add(configuration.celeryTaskOptions.task!!)
    // Positional and keyword arguments are each passed as one string, so args "[1, 2]" yields -a
    // "[1, 2]" as two list entries.
    configuration.celeryTaskOptions.args?.let {
      commonConfig.args.add("-a")
      commonConfig.args.add(it)
    }
    configuration.celeryTaskOptions.kwargs?.let {
      commonConfig.args.add("-k")
      commonConfig.args.add(it)
    }
    // Extra options are split with quote handling and appended after everything else.
    configuration.celeryTaskOptions.scriptOptions?.let { commonConfig.args.addAll(ParametersListUtil.parse(it)) }
    return commonConfig
  }
}
