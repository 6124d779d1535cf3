package com.intellij.python.scientific

import com.google.gson.JsonObject
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.python.scientific.figures.base.FigureBase

/** Makes a plot figure of the display messages of one type that the Python process sends (extension `com.intellij.python.scientific.displayMessageHandler`). */
interface DisplayMessageHandler {
  /**
   * The display message type this handler makes figures for.
   */
  fun getApplicableMessageType(): String

  /**
   * dataObject is the JSON of one display message of that type.
   */
  fun createFigure(dataObject: JsonObject, project: Project): FigureBase

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<DisplayMessageHandler> = ExtensionPointName("com.intellij.python.scientific.displayMessageHandler")
  }
}
