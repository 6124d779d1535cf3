// Stand-in for the host platform: the permission presets a host offers for a guest.
package com.jetbrains.rd.platform.codeWithMe.permissions

enum class PermissionsMode { READ_ONLY, EDIT_FILES, FULL_ACCESS, CUSTOM }
