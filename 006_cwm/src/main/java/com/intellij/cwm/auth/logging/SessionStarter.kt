/*
 * Holds a session and a lifetime definition, so invoking the object passes that definition to the
 * session's J method and returns the resulting A.
 */
package com.intellij.cwm.auth.logging

import com.intellij.platform.split.connection.J.J.J.A
import com.intellij.platform.split.connection.J.J.J.V
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope

internal class SessionStarter(private val session: V, private val lifetimeDefinition: LifetimeDefinition) {
    suspend operator fun invoke(scope: CoroutineScope): A {
        return session.J(lifetimeDefinition)
    }
}
