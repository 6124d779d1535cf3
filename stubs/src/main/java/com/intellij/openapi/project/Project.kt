// Stand-in for the host platform: a project.
package com.intellij.openapi.project

interface Project {
  /** The stand-in's projects share the application's bus. */
  val messageBus: com.intellij.util.messages.MessageBus get() = com.intellij.openapi.application.ApplicationManager.getApplication().messageBus
}
