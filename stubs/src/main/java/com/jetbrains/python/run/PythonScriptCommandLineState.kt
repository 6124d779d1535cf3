// Stand-in for the host platform: the run state of a Python script; here only its working-folder helper.
package com.jetbrains.python.run

object PythonScriptCommandLineState {
  /** The configuration's working folder with `~` expanded to the home folder. */
  @JvmStatic
  fun getExpandedWorkingDir(configuration: AbstractPythonRunConfiguration<*>): String =
    configuration.workingDirectorySafe.replaceFirst(Regex("^~"), Regex.escapeReplacement(System.getProperty("user.home")))
}
