/*
 * Works like the app-session initializer but for projects: a suspend block over a CoroutineScope.
 * Each time it runs, it passes the stored lifetime definition and project session to the
 * listener's beforeProjectSessionInitialized.
 */
package com.jetbrains.rdserver.autosave

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

import kotlinx.coroutines.CoroutineScope

internal class ProjectSessionInitializer(private val listener: RemoteClientSessionListener,
                                private val lifetimeDefinition: LifetimeDefinition,
                                private val projectSession: RemoteProjectSessionImpl) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    listener.beforeProjectSessionInitialized(lifetimeDefinition, projectSession)
  }
}
