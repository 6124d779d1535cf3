/*
 * Suspend body that reads the service's project and initializes the host user with that project's
 * lifetime.
 */
package com.intellij.cwm.plugin.following

import com.intellij.openapi.rd.util.lifetime
import kotlinx.coroutines.CoroutineScope

internal class FollowMeManagerServiceClosure(private val service: FollowMeManagerService) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val project = service.project
    service.initializeHostUser(project.lifetime)
  }
}
