package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import java.nio.file.Path

// Coroutine body that collects the local client logs for the given project
internal class ClientCollectLogsUtilCollectLogsFromClientLogsClientLogsJobClosure1x1x1(
    private val project: Project
) : suspend (CoroutineScope) -> Path {
    override suspend fun invoke(scope: CoroutineScope): Path = project.collectLocalLogs()
}
