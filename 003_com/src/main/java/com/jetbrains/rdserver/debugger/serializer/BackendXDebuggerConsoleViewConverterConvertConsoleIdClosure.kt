/*
 * Packages a console-binding step as a suspend function value that can be run later in a
 * coroutine, returning the Int that the session's console host produces for the stored console
 * info.
 */
package com.jetbrains.rdserver.debugger.serializer

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ConsoleInfo
import com.jetbrains.rdserver.debugger.BackendConsoleInfoHost

import kotlinx.coroutines.CoroutineScope

/**
 * Binding uses the lifetimeScope captured here, not the scope passed to invoke, and looks the host
 * up from projectSession again on every call.
 */
internal class BackendXDebuggerConsoleViewConverterConvertConsoleIdClosure (
    private val projectSession: ClientProjectSession,
    private val lifetimeScope: CoroutineScope,
    private val consoleInfo: ConsoleInfo
    ) : suspend (CoroutineScope) -> Int {
    // Binds the console view to the lifetime scope and yields the resulting console id
    override suspend fun invoke(scope: CoroutineScope): Int =
        BackendConsoleInfoHost.getInstance(projectSession).bindConsoleView(lifetimeScope, consoleInfo)
}
