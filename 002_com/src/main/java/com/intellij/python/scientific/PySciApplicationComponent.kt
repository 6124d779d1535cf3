package com.intellij.python.scientific

import com.intellij.openapi.application.ApplicationManager

/** The application-wide settings of the scientific tools (an application service). */
class PySciApplicationComponent {
  /** How many plots the Plots tool window keeps; the oldest go first. */
  var maxPlotsCount: Int = 40

  companion object {
    @JvmStatic
    fun getInstance(): PySciApplicationComponent = ApplicationManager.getApplication().getService(PySciApplicationComponent::class.java)!!
  }
}
