// Stand-in for the Python plug-in: maps the local folders a run needs to upload roots of a kind of target
// (extension `Pythonid.targetEnvironmentRequestHandler`).
package com.intellij.python.community.execService.spi

import com.intellij.execution.target.TargetEnvironment
import com.intellij.execution.target.TargetEnvironmentRequest
import java.nio.file.Path

interface TargetEnvironmentRequestHandler {
  fun isApplicable(request: TargetEnvironmentRequest): Boolean

  fun mapUploadRoots(request: TargetEnvironmentRequest, localDirs: Set<Path>): List<TargetEnvironment.UploadRoot>
}
