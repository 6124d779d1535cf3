/*
 * Drives the Plots tool window through PyPlotToolWindow. Figures from a display handler and plain
 * images become tabs, and the window is shown when a plot arrives. The number of kept plots is
 * capped, with the oldest dropped first, and a figure whose key is already present replaces that
 * tab. Interactive panels beyond the newest two hide their editors. Tab state is read inside
 * onEdt, after the work queued on the UI thread by the additions has run.
 */
package com.intellij.python.scientific

import com.google.gson.JsonObject
import com.intellij.openapi.application.invokeAndWaitIfNeeded
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.impl.ToolWindowImpl
import com.intellij.python.scientific.figures.image.ImageContentPanel
import com.intellij.python.scientific.figures.image.ImageFigure
import com.intellij.python.scientific.figures.interactive.InteractiveContentPanel
import com.intellij.python.scientific.figures.interactive.InteractiveFigure
import com.intellij.python.scientific.ui.PyPlotToolWindow
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.image.BufferedImage
import javax.swing.ImageIcon

class PyPlotToolWindowTest {
  private val project = object : Project {}

  private fun image(width: Int) = BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB)

  /** Runs on the UI thread after the tasks queued there before. */
  private fun <T> onEdt(block: () -> T): T = invokeAndWaitIfNeeded(runnable = block)

  @Test
  fun `an Altair chart and an image land as tabs of the Plots tool window, which shows and widens`() {
    val toolWindow = ToolWindowManager.getInstance(project).getToolWindow("Plots") as ToolWindowImpl
    val plots = PyPlotToolWindow.getInstance(project)
    // The panel is the component of the window's first content, so the tool window and getInstance
    // reach the same plots.
    assertSame(plots, toolWindow.contentManager.getContent(0)!!.component)

    val altair = DisplayMessageHandler.EP_NAME.extensionList.single { it.getApplicableMessageType() == "altair" }
    plots.addFigure(altair.createFigure(JsonObject().apply { addProperty("html_string", "<p>chart</p>") }, project))
    // addExternalImage is called inside onEdt, while addFigure above is called from the test
    // thread.
    onEdt { plots.addExternalImage(image(30)) }

    onEdt {
      // Two plots added give 2 as lastPlotIndex, and the latest one, the image, is the selected
      // tab.
      assertEquals(2, plots.lastPlotIndex)
      assertTrue(plots.selectedInfo.component is ImageContentPanel)
    }
    // Adding plots is enough to make the window visible; nothing here opens it.
    assertTrue(toolWindow.isVisible)
    // docked on the right, the window is widened to the preferred width and its height is left alone
    assertEquals(750 to 0, toolWindow.component.width to toolWindow.component.height)
  }

  @Test
  fun `beyond the maximum the oldest plots go, and a figure with a known key replaces that plot in place`() {
    // The cap is lowered to 2 for this test and set back to 40 in finally, so the tests that
    // follow see 40.
    PySciApplicationComponent.getInstance().maxPlotsCount = 2
    try {
      val plots = PyPlotToolWindow.getInstance(project)
      val figures = (1..3).map { ImageFigure.createDefault(image(it), project, "key$it") }
      figures.forEach(plots::addFigure)
      val replacement = ImageFigure.createDefault(image(9), project, "key2")
      // With a cap of 2, adding key1 to key3 drops key1; the replacement then carries key2 and
      // takes that tab's place rather than adding a new one.
      plots.addFigure(replacement)

      onEdt {
        // The replacement sits in key2's old first position, still ahead of key3.
        assertEquals(listOf(replacement.tabInfo, figures[2].tabInfo), (0..1).map { plots.tabs.getTabAt(it) })
        // The index counts the three distinct plots added; the replacement did not raise it to 4.
        assertEquals(3, plots.lastPlotIndex)
      }
    }
    finally {
      PySciApplicationComponent.getInstance().maxPlotsCount = 40
    }
  }

  @Test
  fun `at most two interactive plots keep a live editor, the oldest gives its editor up and gets it back when selected`() {
    val plots = PyPlotToolWindow.getInstance(project)
    val figures = (1..3).map { InteractiveFigure.createDefault("<p>$it</p>", null, ImageIcon(), project) }
    figures.forEach(plots::addFigure)
    val panels = figures.map { it.tabInfo!!.component as InteractiveContentPanel }

    onEdt {
      // Of the three interactive figures, only the first and oldest has its editor hidden.
      assertEquals(listOf(true, false, false), panels.map { it.isEditorHidden })
      plots.tabs.select(figures[0].tabInfo!!, false)
      // Selecting the oldest gives its editor back, and figures[1], now the oldest of the other
      // two, hides its own.
      assertEquals(listOf(false, true, false), panels.map { it.isEditorHidden })
    }
  }
}
