// Stand-in for the host platform: puts values into the environment of a local or target run.
package com.jetbrains.python.run

interface EnvironmentController {
  fun putFixedValue(name: String, value: String)

  /** Local paths, joined by the path separator, each as the target sees it. */
  fun putTargetPathsValue(name: String, localPaths: Collection<String>)
}
