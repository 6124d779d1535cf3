// Stand-in for the host platform: puts values into the environment of a local run.
package com.jetbrains.python.run

import java.io.File

class PlainEnvironmentController(private val envs: MutableMap<String, String>) : EnvironmentController {
  override fun putFixedValue(name: String, value: String) {
    envs[name] = value
  }

  override fun putTargetPathsValue(name: String, localPaths: Collection<String>) {
    envs[name] = localPaths.joinToString(File.pathSeparator)
  }
}
