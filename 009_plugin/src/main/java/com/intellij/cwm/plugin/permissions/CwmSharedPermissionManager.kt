/*
 * Keeps each guest's granted permission model in a concurrent map keyed by client id. The host
 * writes it with applyClientPermissionModel. Readers get it through getClientPermissionModel or
 * the permissions view, and a guest never granted anything falls back to a shared read-only
 * preset.
 */
package com.intellij.cwm.plugin.permissions

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.toolbar.CWMHostPopupHandlerNewUI
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.permissions.GrantedPermissions
import com.jetbrains.rdserver.permissions.PermissionModel
import java.util.concurrent.ConcurrentHashMap

/** The permissions the host granted each guest of a project. */
class CwmSharedPermissionManager(val project: Project) : GrantedPermissions {
  private val models = ConcurrentHashMap<ClientId, PermissionModel>()

  /**
   * This is a read-only view of the live map, not a copy, so it changes as grants are applied.
   */
  val permissions: Map<ClientId, PermissionModel> get() = models

  /** The guest's permissions; read-only until the host grants more. */
  override fun getClientPermissionModel(session: ClientProjectSession): PermissionModel = models[session.clientId] ?: READ_ONLY

  fun applyClientPermissionModel(session: ClientProjectSession, model: PermissionModel) {
    // A later grant for the same client replaces the earlier one.
    models[session.clientId] = model
  }

  companion object {
    /**
     * Built once from the read-only preset with no excluded files. toModel returns null only for
     * CUSTOM, so the !! holds.
     */
    private val READ_ONLY = CWMHostPopupHandlerNewUI.toModel(PermissionsMode.READ_ONLY, emptyList())!!

    /**
     * Requires that the GrantedPermissions service registered for the project be this class;
     * otherwise the cast fails.
     */
    @JvmStatic fun getInstance(project: Project): CwmSharedPermissionManager = project.service<GrantedPermissions>() as CwmSharedPermissionManager
  }
}
