/*
 * Packages a listener callback as a suspend block that takes a CoroutineScope. Each run passes the
 * stored lifetime definition and app session to beforeAppSessionInitialized, and the scope itself
 * is not passed on.
 */
package com.jetbrains.rdserver.autosave

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener

import kotlinx.coroutines.CoroutineScope

private class AppSessionInitializer(private val listener: RemoteClientSessionListener,
                                private val lifetimeDefinition: LifetimeDefinition,
                                private val appSession: RemoteAppSessionImpl) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope){
    listener.beforeAppSessionInitialized(lifetimeDefinition, appSession)
  }
}
