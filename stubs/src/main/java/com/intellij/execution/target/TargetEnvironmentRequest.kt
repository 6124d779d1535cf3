// Stand-in for the host platform: what a run asks of its target (the configuration, the folders to upload).
package com.intellij.execution.target

interface TargetEnvironmentRequest {
  val configuration: Any? get() = null
  val uploadVolumes: MutableSet<TargetEnvironment.UploadRoot>
}
