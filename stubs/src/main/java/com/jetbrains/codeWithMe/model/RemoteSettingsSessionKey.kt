// Stand-in for the rd protocol models: the project of a settings dialog session (none for the application's settings).
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdProjectId

data class RemoteSettingsSessionKey(val projectId: RdProjectId?)
