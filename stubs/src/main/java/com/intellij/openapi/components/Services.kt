// Stand-in for the host platform: the application service of a type.
package com.intellij.openapi.components

import com.intellij.openapi.application.ApplicationManager

private val sessionServices = java.util.WeakHashMap<com.intellij.openapi.client.ClientSession, MutableMap<Class<*>, Any>>()

/** The service of a client session: made once per session, by a constructor taking the session (or none). */
fun <T : Any> sessionService(session: com.intellij.openapi.client.ClientSession, serviceClass: Class<T>): T = synchronized(sessionServices) {
  @Suppress("UNCHECKED_CAST")
  sessionServices.getOrPut(session) { HashMap() }.getOrPut(serviceClass) {
    val withSession = serviceClass.declaredConstructors.firstOrNull { it.parameterCount == 1 && it.parameterTypes[0].isInstance(session) }
    (withSession?.apply { isAccessible = true }?.newInstance(session) ?: serviceClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
  } as T
}

inline fun <reified T : Any> com.intellij.openapi.client.ClientSession.service(): T = sessionService(this, T::class.java)

inline fun <reified T : Any> service(): T =
  ApplicationManager.getApplication().getService(T::class.java) ?: error("service ${T::class.java.name} is not registered")
