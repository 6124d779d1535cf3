// Stand-in for the host platform: the listener of projects being closed (topic: this interface's name).
package com.intellij.openapi.project

interface ProjectCloseListener {
  fun projectClosingBeforeSave(project: Project) {}
}
