/*
 * Supplies a termination action whose message is the project's name.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.session.messages.TerminationAction

/**
 * The constructor is internal, so only code in this module can create one, although other modules
 * can use the class.
 */
class ProjectStatusMessage internal constructor(private val project: Project) : TerminationAction {
    override val message: String
        get() = "" + project.name

    override suspend fun runAfterTermination() {
        // Currently does nothing
    }
}
