/*
 * Turns an Altair display message into an interactive figure. The message's HTML string is passed
 * to InteractiveFigure.createDefault together with an optional preview image, decoded from base64,
 * and a 64x48 Altair icon.
 */
package com.intellij.python.scientific.figures.display

import com.google.gson.JsonObject
import com.intellij.openapi.project.Project
import com.intellij.python.scientific.DisplayMessageHandler
import com.intellij.python.scientific.PythonScientificIcons
import com.intellij.python.scientific.figures.base.FigureBase
import com.intellij.python.scientific.figures.base.FigureUtil
import com.intellij.python.scientific.figures.interactive.InteractiveFigure
import com.intellij.util.IconUtil
import java.util.Base64

internal class AltairMessageHandler : DisplayMessageHandler {
  override fun getApplicableMessageType(): String = PlotsType.ALTAIR.id

  override fun createFigure(dataObject: JsonObject, project: Project): FigureBase {
    // html_string is read without a null check, unlike image_base64 below, so the message must
    // carry it; a missing image only leaves the preview null.
    val htmlString = dataObject["html_string"].asString
    // todo: should we do it here?
    val image = dataObject["image_base64"]?.asString
      ?.let { Base64.getDecoder().decode(it) }
      ?.let(FigureUtil::fromRawBytes)
    val icon = IconUtil.toSize(PythonScientificIcons.Altair, 64, 48)

    return InteractiveFigure.createDefault(htmlString, image, icon, project = project)
  }
}
