// Stand-in for the host platform: a project.
package com.intellij.openapi.project

interface Project : com.intellij.openapi.components.ComponentManager {
  val isDisposed: Boolean get() = false

  val name: String get() = ""

  /** The project service the descriptors register for the class, created once per project. */
  fun <T> getService(serviceClass: Class<T>): T = ProjectServices.service(this, serviceClass)

  /** The stand-in's projects share the application's bus. */
  val messageBus: com.intellij.util.messages.MessageBus get() = com.intellij.openapi.application.ApplicationManager.getApplication().messageBus
}
