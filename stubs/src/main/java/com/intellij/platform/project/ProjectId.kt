// Stand-in for the host platform: the id of a project, and the project it names.
package com.intellij.platform.project

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

data class ProjectId(val serializedValue: String)

private val projects = ConcurrentHashMap<ProjectId, Project>()

fun Project.projectId(): ProjectId = ProjectId(System.identityHashCode(this).toString()).also { projects[it] = this }

fun findProject(projectId: ProjectId): Project = projects[projectId] ?: error("no project $projectId")
