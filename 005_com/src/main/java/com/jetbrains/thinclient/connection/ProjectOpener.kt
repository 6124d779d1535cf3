/*
 * Opens the project at the stored path with the stored options through the platform project
 * manager, and open suspends until that call returns.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.impl.OpenProjectTask
import com.intellij.openapi.project.ex.ProjectManagerEx
import java.nio.file.Path

internal class ProjectOpener(
    private val path: Path,
    private val task: OpenProjectTask,
) {
    suspend fun open() = ProjectManagerEx.getInstanceEx().openProjectAsync(path, task)
}
