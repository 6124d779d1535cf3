// Stand-in for the host platform: a project.
package com.intellij.openapi.project

interface Project {
  /** The project's message bus (the application's, in the stand-in). */
  val messageBus: com.intellij.util.messages.MessageBus get() = com.intellij.openapi.application.ApplicationManager.getApplication().messageBus
}
