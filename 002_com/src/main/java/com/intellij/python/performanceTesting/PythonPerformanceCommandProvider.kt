package com.intellij.python.performanceTesting

import com.jetbrains.performancePlugin.CommandProvider
import com.jetbrains.performancePlugin.CreateCommand

/** The performance-test commands of the Python support, by their prefix. */
class PythonPerformanceCommandProvider : CommandProvider {
  /**
   * Commands are looked up by prefix. Each use builds a new ConfigureVirtualEnvSdk from the
   * constructor reference.
   */
  override fun getCommands(): Map<String, CreateCommand> = mapOf(ConfigureVirtualEnvSdk.PREFIX to CreateCommand(::ConfigureVirtualEnvSdk))
}
