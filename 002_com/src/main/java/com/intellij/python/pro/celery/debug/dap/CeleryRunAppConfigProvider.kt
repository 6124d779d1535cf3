/*
 * Maps a Celery app run configuration onto a debugpy launch that runs the celery module as a
 * worker.
 */
package com.intellij.python.pro.celery.debug.dap

import com.intellij.python.dap.run.DebugpyRunConfig
import com.intellij.python.dap.run.ModuleOrProgram
import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.pro.celery.configurations.CeleryRunAppConfiguration
import com.intellij.util.execution.ParametersListUtil

class CeleryRunAppConfigProvider : TypedDebugpyConfigProvider<CeleryRunAppConfiguration>(CeleryRunAppConfiguration::class) {
  override fun addCustomArgs(configuration: CeleryRunAppConfiguration, commonConfig: DebugpyRunConfig): DebugpyRunConfig {
    commonConfig.target = ModuleOrProgram.Module("celery").path
    // For app "proj", beat enabled and options "--loglevel=info", the arguments become -A proj
    // worker -B --loglevel=info; the -A pair is left out when no app is set.
    configuration.celeryOptions.app?.let {
      commonConfig.args.add("-A")
      commonConfig.args.add(it)
    }
    commonConfig.args.add("worker")
    if (configuration.celeryOptions.runBeatScheduler) {
      commonConfig.args.add("-B")
    }
    // The free-form options string is split into separate arguments, honouring quotes, and
    // appended last.
    configuration.celeryOptions.scriptOptions?.let { commonConfig.args.addAll(ParametersListUtil.parse(it)) }
    return commonConfig
  }
}
