/*
 * Finds the display message handler for the altair type and checks the figure it builds from a
 * JSON message. The HTML string passes through unchanged. The base64 image_base64 field is decoded
 * into the still image. A message without that field gives a figure with no image.
 */
package com.intellij.python.scientific

import com.google.gson.JsonObject
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.python.scientific.figures.interactive.InteractiveFigure
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

class AltairMessageHandlerTest {
  @Test
  fun `an Altair display message becomes an interactive figure with its still image`() {
    val application = ApplicationManager.getApplication()
    val handler = application.extensionBeans("com.intellij.python.scientific.displayMessageHandler").map { application.extension(it) as DisplayMessageHandler }
      .single { it.getApplicableMessageType() == "altair" }
    // A blank 30 by 20 PNG gives a known width to check after decoding.
    val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    val message = JsonObject().apply {
      addProperty("html_string", "<div id=\"vis\"></div>")
      addProperty("image_base64", Base64.getEncoder().encodeToString(png))
    }
    val project = object : Project {}

    val figure = handler.createFigure(message, project) as InteractiveFigure
    assertEquals("<div id=\"vis\"></div>", figure.html)
    assertEquals(30, figure.image!!.width)
    // The icon is 64 by 48 for this 30 by 20 image, so the icon is not simply the image at its own
    // size.
    assertEquals(64 to 48, figure.icon.iconWidth to figure.icon.iconHeight)

    // The same message is reused, so HTML is present and only the image field is missing.
    message.remove("image_base64")
    assertNull((handler.createFigure(message, project) as InteractiveFigure).image)
  }
}
