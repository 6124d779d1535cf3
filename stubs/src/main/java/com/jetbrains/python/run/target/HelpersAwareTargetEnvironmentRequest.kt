// Stand-in for the host platform: a target request that also uploads the Python helpers.
package com.jetbrains.python.run.target

import com.intellij.execution.target.TargetEnvironmentRequest

interface HelpersAwareTargetEnvironmentRequest {
  val targetEnvironmentRequest: TargetEnvironmentRequest
}
