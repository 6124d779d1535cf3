// Stand-in for the rd platform: the wire id of a project (its identity as text).
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId

val Project.rdProjectId: RdProjectId get() = RdProjectId(System.identityHashCode(this).toString())

fun Project.getOrCreateRdProjectId(): RdProjectId = rdProjectId

/** The open project with this id. */
fun RdProjectId.toProject(): Project? = com.intellij.openapi.project.ProjectManager.getInstanceIfCreated()?.openProjects?.firstOrNull { it.rdProjectId == this }
