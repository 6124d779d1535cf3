package com.jetbrains.rdserver.permissions

/** What a client may do: its access levels, and the files kept from it. */
data class PermissionModel(val access: ClientPermissionManager, val excludedFiles: List<String>)
