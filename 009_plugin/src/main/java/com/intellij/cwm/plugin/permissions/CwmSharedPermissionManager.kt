package com.intellij.cwm.plugin.permissions

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.permissions.PermissionModel
import java.util.concurrent.ConcurrentHashMap

/** The permissions the host granted each guest of a project. */
class CwmSharedPermissionManager(val project: Project) {
  private val models = ConcurrentHashMap<ClientId, PermissionModel>()

  val permissions: Map<ClientId, PermissionModel> get() = models

  fun applyClientPermissionModel(session: ClientProjectSession, model: PermissionModel) {
    models[session.clientId] = model
  }

  companion object {
    @JvmStatic fun getInstance(project: Project): CwmSharedPermissionManager = project.service()
  }
}
