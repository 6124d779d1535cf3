/*
 * Draws a status overlay over a view wrapped in a JLayer and blocks input while the view is not
 * Ready. Subclasses supply the texts and colors. paint renders the wrapped view first, then picks
 * a painter by state, and each painter funnels into paintOverlay, which fills the component with
 * the background color and centers one line of text. Paused and Loading use a translucent fill so
 * the view beneath stays visible, while every other non-Ready state covers it fully.
 */
package com.intellij.xdebugger.impl.parallelStacks.base

import com.intellij.openapi.util.NlsContexts
import java.awt.AWTEvent
import java.awt.AlphaComposite
import java.awt.Color
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JLayer
import javax.swing.plaf.LayerUI

abstract class ParallelStacksOverlayUI : LayerUI<JComponent>() {
  var state: ViewState = ViewState.Stopped
    set(value) {
      field = value
    }

  /**
   * While not Ready, every input event the layer receives is consumed except mouse release, so
   * presses, moves and keys never reach the view but a release still passes through.
   */
  override fun eventDispatched(e: AWTEvent, l: JLayer<out JComponent>) {
    if (state != ViewState.Ready) {
      (e as? InputEvent)?.let {
        if (it.id != MouseEvent.MOUSE_RELEASED) it.consume()
      }
    }
  }

  override fun paint(g: Graphics, c: JComponent) {
    // The wrapped view is painted first so the overlay lands on top of it. For Ready nothing is
    // added.
    super.paint(g, c)
    when (state) {
      ViewState.Ready -> {
        return
      }
      ViewState.Stopped -> {
        paintStopped(g, c)
      }
      ViewState.Paused -> {
        paintSuspended(g, c)
      }
      ViewState.Loading -> {
        paintLoading(g, c)
      }
      ViewState.Unsupported -> {
        paintUnsupported(g, c)
      }
      ViewState.Empty -> {
        paintEmpty(g, c)
      }
      ViewState.Error -> {
        paintError(g, c)
      }
      ViewState.Unavailable -> {
        paintUnavailable(g, c)
      }
    }
  }

  @get:NlsContexts.DetailedDescription
  protected abstract val suspendedText: String

  @get:NlsContexts.DetailedDescription
  protected abstract val stoppedText: String

  @get:NlsContexts.DetailedDescription
  protected abstract val unsupportedText: String

  @get:NlsContexts.DetailedDescription
  protected open val emptyText: String
    get() = ""

  @get:NlsContexts.DetailedDescription
  protected open val errorText: String
    get() = XDebuggerParallelStacksBundle.message("text.fetching.failed")

  @get:NlsContexts.DetailedDescription
  protected open val unavailableText: String
    get() = XDebuggerParallelStacksBundle.message("text.state.unavailable")

  protected abstract val backgroundColor: Color
  protected abstract val textColor: Color

  private fun paintSuspended(g: Graphics, c: JComponent) {
    paintOverlay(g, c, suspendedText, false)
  }

  private fun paintLoading(g: Graphics, c: JComponent) {
    paintOverlay(g, c, XDebuggerParallelStacksBundle.message("text.fetching"), false)
  }

  private fun paintStopped(g: Graphics, c: JComponent) {
    paintOverlay(g, c, stoppedText, true)
  }

  private fun paintEmpty(g: Graphics, c: JComponent) {
    paintOverlay(g, c, emptyText, true)
  }

  private fun paintUnsupported(g: Graphics, c: JComponent) {
    paintOverlay(g, c, unsupportedText, true)
  }

  private fun paintError(g: Graphics, c: JComponent) {
    paintOverlay(g, c, errorText, true)
  }

  private fun paintUnavailable(g: Graphics, c: JComponent) {
    paintOverlay(g, c, unavailableText, true)
  }

  private fun paintOverlay(g: Graphics, c: JComponent, @NlsContexts.DetailedDescription text: String, isOpaque: Boolean) {
    // Painting uses a copy of the context so the composite, color and hint set here don't leak
    // into later painting, and the copy is disposed in finally. A context that is not a Graphics2D
    // gets nothing drawn.
    val g2 = g.create()

    try {
      if (g2 is Graphics2D) {
        val alpha = if (isOpaque) 1.0f else 0.7f
        g2.composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha)
        g2.color = backgroundColor
        g2.fillRect(0, 0, c.width, c.height)
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        // Resets to full opacity so the text stays solid even over a 0.7-alpha fill.
        g2.composite = AlphaComposite.SrcOver
        g2.color = textColor
        drawCenteredText(g2, c, text)
      }
    }
    finally {
      g2.dispose()
    }
  }


  private fun drawCenteredText(g: Graphics, component: JComponent, @NlsContexts.DetailedDescription text: String) {
    val fontMetrics = g.fontMetrics
    // The text starts at bounds x plus half the leftover width: a width of 400 and a text width of
    // 100 give x + 150. The baseline goes at half the spare height plus the ascent, which centers
    // the line box vertically.
    val rect = component.bounds
    g.drawString(
      text,
      rect.x + (rect.width - fontMetrics.stringWidth(text)) / 2,
      rect.y + (rect.height - fontMetrics.height) / 2 + fontMetrics.ascent
    )
  }
}
