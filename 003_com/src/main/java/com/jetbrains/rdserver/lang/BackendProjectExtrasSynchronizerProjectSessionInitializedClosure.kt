/*
 * Wraps a client project session and its extras model as a suspending callable that, when invoked,
 * runs another closure built from them inside a supervisor scope.
 */
package com.jetbrains.rdserver.lang

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

internal class BackendProjectExtrasSynchronizerProjectSessionInitializedClosure(private val session: ClientProjectSession, private val model: ProjectExtrasModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Under supervisorScope, the failure of one child coroutine does not cancel its siblings.
        supervisorScope(BackendProjectExtrasSynchronizerProjectSessionInitializedClosure1x1(session, model))
    }
}
