// Stand-in for the host platform: a Python run configuration that starts a server.
package com.jetbrains.python.run

import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.openapi.project.Project

abstract class AbstractServerPythonRunConfiguration<T : AbstractServerPythonRunConfiguration<T>>(project: Project, factory: ConfigurationFactory) :
  AbstractPythonRunConfiguration<T>(project, factory)
