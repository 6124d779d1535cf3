package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientProjectSession

/** The permissions the host granted the clients of a project: a project service, served by the shared-session plug-in when it is installed. */
interface GrantedPermissions {
  /**
   * Returns the model for one client's session of this project.
   */
  fun getClientPermissionModel(session: ClientProjectSession): PermissionModel
}
