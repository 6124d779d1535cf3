// Stand-in for the host platform: a project.
package com.intellij.openapi.project

interface Project : com.intellij.openapi.components.ComponentManager {
  val isDisposed: Boolean get() = false

  /** The stand-in's projects are real ones, never the template for new projects. */
  val isDefault: Boolean get() = false
  /** The folder of the project's files; the stand-in's projects have none unless given one. */
  val basePath: String? get() = null
  /**
   * Always empty, unlike the host's project name.
   */
  val name: String get() = ""

  /** The project service the descriptors register for the class, created once per project. */
  fun <T> getService(serviceClass: Class<T>): T = com.intellij.openapi.components.projectService(this, serviceClass)

  /** The stand-in's projects share the application's bus. */
  val messageBus: com.intellij.util.messages.MessageBus get() = com.intellij.openapi.application.ApplicationManager.getApplication().messageBus
}
