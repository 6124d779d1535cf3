// Stand-in for the host platform: a settings file changed on the backend (no content: deleted).
package com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync

class SettingsFileUpdate(val file: String, val content: ByteArray?)
