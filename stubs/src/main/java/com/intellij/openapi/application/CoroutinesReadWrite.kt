// Stand-in for the host platform: suspending read and write actions (the stand-in runs them directly).
package com.intellij.openapi.application

import com.intellij.openapi.project.Project

suspend fun <T> smartReadAction(project: Project, action: () -> T): T = action()
