package com.intellij.cwm.lifecycle

import com.intellij.openapi.project.Project

/** Accepts guests of the project's session once started. */
class ConnectionService(val project: Project) {
  /**
   * Only start() sets it, and only to true; once started it never goes back.
   */
  @Volatile var isStarted: Boolean = false
    private set

  fun start() {
    isStarted = true
  }
}
