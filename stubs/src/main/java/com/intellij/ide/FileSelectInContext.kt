// Stand-in for the host platform: a file to select in a view.
package com.intellij.ide

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

class FileSelectInContext(val project: Project, val file: VirtualFile) : SelectInContext
