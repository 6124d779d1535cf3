// Stand-in for the host platform: a change of code style settings.
package com.intellij.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

class CodeStyleSettingsChangeEvent(val project: Project, val virtualFile: VirtualFile?, val settings: CodeStyleSettings?)
