// Stand-in for the host platform: a request for an SSH target (its configuration and upload volumes); no connection is made.
package com.jetbrains.plugins.remotesdk.target.ssh.target

import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.TargetEnvironmentRequest

class SshRemoteEnvironmentRequest(override val configuration: Any?) : TargetEnvironmentRequest {
  override val uploadVolumes: MutableSet<TargetEnvironment.UploadRoot> = LinkedHashSet()
}
