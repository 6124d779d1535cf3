// Stand-in for the host platform: the performance-test commands of a plug-in by their prefix
// (extension `com.jetbrains.performancePlugin.commandProvider`).
package com.jetbrains.performancePlugin

interface CommandProvider {
  fun getCommands(): Map<String, CreateCommand>
}
