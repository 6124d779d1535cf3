/*
 * Gets the one registered target environment request handler and checks two things. It applies to
 * SSH requests and not to a plain request. It maps local roots for upload: the helpers root goes
 * to a persistent .pycharm_helpers folder, other roots go to temporary folders, and a root already
 * inside an uploaded volume is dropped.
 */
package com.intellij.python.remoteInterpreter

import com.intellij.execution.target.TargetEnvironment.TargetPath
import com.intellij.execution.target.TargetEnvironment.UploadRoot
import com.intellij.openapi.application.ApplicationManager
import com.intellij.python.community.execService.spi.TargetEnvironmentRequestHandler
import com.intellij.python.community.helpersLocator.PythonHelpersLocator
import com.jetbrains.plugins.remotesdk.target.ssh.target.SshRemoteEnvironmentRequest
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Path

class HelpersAwareSshTargetEnvironmentRequestHandlerTest {
  @Test
  fun `helpers go to the persistent helpers folder of an SSH target, other folders to temporary ones`() {
    val application = ApplicationManager.getApplication()
    val handler = application.extension(application.extensionBeans("Pythonid.targetEnvironmentRequestHandler").single()) as TargetEnvironmentRequestHandler
    val request = SshRemoteEnvironmentRequest("host")
    request.uploadVolumes.add(UploadRoot(Path.of("/work/site"), TargetPath.Temporary(), true))
    assertTrue(handler.isApplicable(request))
    assertFalse(handler.isApplicable(object : com.intellij.execution.target.TargetEnvironmentRequest {
      override val uploadVolumes = mutableSetOf<UploadRoot>()
    }))

    val helpers = PythonHelpersLocator.getHelpersRoots().single()
    // /work/site/app lies inside the /work/site volume already in the request, so no root is made
    // for it.
    val roots = handler.mapUploadRoots(request, linkedSetOf(Path.of("/work/site/app"), helpers, Path.of("/data")))
    // The roots that remain keep the order in which they were given.
    assertEquals(listOf(helpers, Path.of("/data")), roots.map { it.localRootPath })
    // The helpers folder is persistent, so it can stay on the host between runs, while /data gets
    // a temporary target path.
    assertEquals(".pycharm_helpers", (roots[0].targetRootPath as TargetPath.Persistent).absolutePath)
    assertTrue(roots[1].targetRootPath is TargetPath.Temporary)
  }
}
