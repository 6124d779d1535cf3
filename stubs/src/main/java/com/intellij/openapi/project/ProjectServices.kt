// Stand-in for the host platform: the project services (`projectService` in the plug-in descriptors), one instance per project.
package com.intellij.openapi.project

import com.intellij.openapi.application.ApplicationManager
import java.util.WeakHashMap

object ProjectServices {
  private val instances = WeakHashMap<Project, MutableMap<Class<*>, Any>>()

  @Suppress("UNCHECKED_CAST")
  fun <T> service(project: Project, serviceClass: Class<T>): T = synchronized(instances) {
    instances.getOrPut(project) { HashMap() }.getOrPut(serviceClass) {
      val bean = ApplicationManager.getApplication().extensionBeans("com.intellij.projectService")
        .firstOrNull { (it.attributes["serviceInterface"] ?: it.attributes["serviceImplementation"]) == serviceClass.name }
        ?: error("project service ${serviceClass.name} is not registered")
      val implementation = Class.forName(bean.attributes["serviceImplementation"], true, serviceClass.classLoader)
      val withProject = implementation.declaredConstructors.firstOrNull { it.parameterCount == 1 && it.parameterTypes[0] == Project::class.java }
      (withProject?.apply { isAccessible = true }?.newInstance(project)
       ?: implementation.getDeclaredConstructor().apply { isAccessible = true }.newInstance()) as Any
    } as T
  }
}
