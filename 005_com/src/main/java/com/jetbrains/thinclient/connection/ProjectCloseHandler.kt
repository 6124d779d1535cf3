/*
 * Before a project is saved during closing, tells the activity registry service that the project
 * is closing, but only for projects that have an rd project id.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectCloseListener
import com.jetbrains.rd.platform.rdProjectId

class ProjectCloseHandler : ProjectCloseListener {
    @Suppress("UnstableApiUsage")
    override fun projectClosingBeforeSave(project: Project) {
        if (project.rdProjectId != null) {
            // The call runs in a non-cancelable section, so cancellation of the closing operation
            // cannot interrupt closeSession partway.
            Cancellation.executeInNonCancelableSection { closeSession(project) }
        }
    }

    private fun closeSession(project: Project) {
        ActivityRegistry.Companion.getMyService().onProjectClosing(project)
    }
}
