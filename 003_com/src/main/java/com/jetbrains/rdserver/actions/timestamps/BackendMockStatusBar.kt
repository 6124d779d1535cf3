package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBar

/** The status bar of the client's frame as the host's actions see it: its project and the editor it shows. */
class BackendMockStatusBar(override val project: Project?, val currentEditor: FileEditor?) : StatusBar
