/*
 * Maps local directories to upload roots for SSH target requests. Before mapping, it locates the
 * Python interpreter for the request's target and has it prepare the helpers; it then uploads only
 * directories not already covered by a volume.
 */
package com.intellij.python.remoteInterpreter.target

import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.TargetEnvironment.TargetPath
import com.intellij.execution.target.TargetEnvironment.UploadRoot
import com.intellij.execution.target.TargetEnvironmentRequest
import com.intellij.python.community.execService.spi.TargetEnvironmentRequestHandler
import com.intellij.python.community.helpersLocator.PythonHelpersLocator
import com.jetbrains.plugins.remotesdk.target.ssh.target.SshRemoteEnvironmentRequest
import com.jetbrains.python.run.PythonInterpreterTargetEnvironmentFactory
import com.jetbrains.python.sdk.flavors.PyFlavorAndData
import com.jetbrains.python.sdk.flavors.PyFlavorData
import com.jetbrains.python.sdk.flavors.VirtualEnvSdkFlavor
import com.jetbrains.python.target.PyTargetAwareAdditionalData
import java.nio.file.Path

class HelpersAwareSshTargetEnvironmentRequestHandler : TargetEnvironmentRequestHandler {
  override fun isApplicable(request: TargetEnvironmentRequest): Boolean =
    request is SshRemoteEnvironmentRequest

  override fun mapUploadRoots(request: TargetEnvironmentRequest, localDirs: Set<Path>): List<TargetEnvironment.UploadRoot> {
    // A throwaway virtualenv-flavored data object exists only so the target interpreter can be
    // looked up for this request's configuration.
    val data = PyTargetAwareAdditionalData(PyFlavorAndData(PyFlavorData.Empty, VirtualEnvSdkFlavor.getInstance()))
    data.targetEnvironmentConfiguration = request.configuration
    val targetInterpreter = PythonInterpreterTargetEnvironmentFactory.findPythonTargetInterpreter(data, null)
    // No matching interpreter means no helper preparation, but mapping still proceeds.
    targetInterpreter?.preparePyCharmHelpers()

    val helpers = PythonHelpersLocator.getHelpersRoots()

    // Only directories not already covered by an upload volume; helper roots go to a persistent location
    return localDirs
      .filter { o ->
        request.uploadVolumes.none {
          // Path.startsWith compares whole components, so /a/bc is not treated as inside /a/b.
          o.startsWith(it.localRootPath)
        }
      }
      .map {
        UploadRoot(
          it,
          if (helpers.contains(it)) TargetPath.Persistent(".pycharm_helpers")
          else TargetPath.Temporary(),
          true
        )
      }
  }
}
