package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.project.Project

/** Reopens on the host the files that the controlling client opens. */
class FilesReopeningService(val project: Project)

/** Whether reopening is skipped; it never is. */
internal fun shouldSkip(): Boolean = false
