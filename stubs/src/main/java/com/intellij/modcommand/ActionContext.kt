// Stand-in for the host platform: where a command runs.
package com.intellij.modcommand

import com.intellij.openapi.project.Project

class ActionContext(val project: Project, val offset: Int)
