// Stand-in for the host platform: a run configuration problem that does not stop the run.
package com.intellij.execution.configurations

import com.intellij.openapi.options.ConfigurationException

class RuntimeConfigurationWarning(message: String) : ConfigurationException(message)
