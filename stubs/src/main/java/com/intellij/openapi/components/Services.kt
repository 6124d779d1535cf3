// Stand-in for the host platform: the application service of a type.
package com.intellij.openapi.components

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

private val sessionServices = HashMap<Any, MutableMap<Class<*>, Any>>()

/** The service of a client session (of its client, and project for a project session): made once, of the implementation the descriptors
 *  register for it for the session's kind (`<applicationService client=…>` for an application session, `<projectService client=…>` for a
 *  project session) or of its own class, by a constructor taking the session, and a coroutine scope where it asks for one (or none). */
fun <T : Any> sessionService(session: com.intellij.openapi.client.ClientSession, serviceClass: Class<T>): T = synchronized(sessionServices) {
  val key: Any = if (session is com.intellij.openapi.client.ClientProjectSession) session.clientId to session.project else session.clientId
  @Suppress("UNCHECKED_CAST")
  sessionServices.getOrPut(key) { HashMap() }.getOrPut(serviceClass) {
    val point = if (session is com.intellij.openapi.client.ClientProjectSession) "com.intellij.projectService" else "com.intellij.applicationService"
    val registered = ApplicationManager.getApplication().extensionBeans(point).firstOrNull {
      it.attributes["client"] == (if (session.isLocal) "local" else "remote") &&
      (it.attributes["serviceInterface"] ?: it.attributes["serviceImplementation"]) == serviceClass.name
    }?.attributes?.get("serviceImplementation")
    val impl = registered?.let { Class.forName(it, true, serviceClass.classLoader) } ?: serviceClass
    val constructor = impl.declaredConstructors.filter { c -> c.parameterTypes.all { it.isInstance(session) || it == CoroutineScope::class.java } }
      .maxBy { it.parameterCount }.apply { isAccessible = true }
    // The scope gets a job that nothing here ever cancels. The platform cancels a service's scope
    // when its session or project is disposed.
    constructor.newInstance(*constructor.parameterTypes.map { if (it.isInstance(session)) session else CoroutineScope(SupervisorJob()) }.toTypedArray())
  } as T
}

private val projectServices = java.util.WeakHashMap<com.intellij.openapi.project.Project, MutableMap<Class<*>, Any>>()

/** The service of a project: made once per project, of the implementation the descriptors register for it (`<projectService>`) or of its own
 *  class, by a constructor taking the project (or none). */
fun <T> projectService(project: com.intellij.openapi.project.Project, serviceClass: Class<T>): T = synchronized(projectServices) {
  @Suppress("UNCHECKED_CAST")
  projectServices.getOrPut(project) { HashMap() }.getOrPut(serviceClass) {
    val registered = ApplicationManager.getApplication().extensionBeans("com.intellij.projectService").firstOrNull {
      it.attributes["client"] == null && (it.attributes["serviceInterface"] ?: it.attributes["serviceImplementation"]) == serviceClass.name
    }?.attributes?.get("serviceImplementation")
    val impl = registered?.let { Class.forName(it, true, serviceClass.classLoader) } ?: serviceClass
    val withProject = impl.declaredConstructors.firstOrNull { it.parameterCount == 1 && it.parameterTypes[0].isInstance(project) }
    (withProject?.apply { isAccessible = true }?.newInstance(project) ?: impl.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
  } as T
}

inline fun <reified T : Any> com.intellij.openapi.project.Project.service(): T = projectService(this, T::class.java)

inline fun <reified T : Any> com.intellij.openapi.client.ClientSession.service(): T = sessionService(this, T::class.java)

/** The project service a descriptor registers for the interface, or null when none does. */
inline fun <reified T : Any> com.intellij.openapi.project.Project.serviceOrNull(): T? =
  if (ApplicationManager.getApplication().extensionBeans("com.intellij.projectService").none { it.attributes["serviceInterface"] == T::class.java.name }) null
  else projectService(this, T::class.java)

inline fun <reified T : Any> service(): T =
  ApplicationManager.getApplication().getService(T::class.java) ?: error("service ${T::class.java.name} is not registered")

inline fun <reified T : Any> com.intellij.openapi.application.Application.service(): T =
  getService(T::class.java) ?: error("service ${T::class.java.name} is not registered")

/** The service of the application or of a project, as the manager is one or the other. */
inline fun <reified T : Any> ComponentManager.service(): T = when (this) {
  is com.intellij.openapi.project.Project -> projectService(this, T::class.java)
  is com.intellij.openapi.application.Application -> getService(T::class.java) ?: error("service ${T::class.java.name} is not registered")
  else -> error("no services in $this")
}
