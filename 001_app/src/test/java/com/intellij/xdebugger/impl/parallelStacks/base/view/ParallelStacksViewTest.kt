/*
 * Checks two parts of the parallel stacks view. The first test is about the edit mode's mouse
 * handling and edge activity. It registers two Frame objects, each with a Stack realizer that
 * records what it receives, and a Call between them with an edge realizer. It then zooms the view
 * and dispatches presses in view coordinates, and the recorded points show the zoom applied. The
 * second test is about the overlay, which it feeds mouse events before and after the overlay's
 * state becomes Ready.
 */
package com.intellij.xdebugger.impl.parallelStacks.base.view

import com.intellij.xdebugger.impl.parallelStacks.base.ParallelStacksOverlayUI
import com.intellij.xdebugger.impl.parallelStacks.base.ViewState
import k.A.e
import k.A.i
import k.k.G0
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Color
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JLayer
import javax.swing.JPanel

class ParallelStacksViewTest {
  private class Frame : e {
    /**
     * Frame returns null or zero from each member, so two Frames differ only by identity.
     */
    override fun J_6(): i? = null
    override fun k_4() = 0
    override fun J_5(): Any? = null
  }

  private class Call(private val from: e, private val to: e) : i {
    override fun k_4() = from
    override fun J_6() = to
    override fun J_7() = false
    override fun k_5(): i? = null
  }

  private class Stack : ParallelStacksNodeRealizer<String>() {
    /**
     * Records each press with its coordinates and each expiry, in order, so the test can compare
     * exactly what the edit mode delivered.
     */
    val calls = mutableListOf<String>()
    override fun mousePressed(x: Double, y: Double) { calls += "pressed $x,$y" }
    override fun mousePressExpired() { calls += "expired" }
  }

  @Test
  fun `the edit mode hands presses to the stack under the pointer, and an edge is active between active stacks`() {
    val graph = G0()
    val (top, bottom) = Frame() to Frame()
    val (topView, bottomView) = Stack() to Stack()
    // The top stack covers x 0 to 10 and the bottom stack x 50 to 60, both with y 0 to 10.
    topView.setBounds(0.0, 0.0, 10.0, 10.0)
    bottomView.setBounds(50.0, 0.0, 10.0, 10.0)
    graph.J(top, topView)
    graph.J(bottom, bottomView)
    val edge = ParallelStacksEdgeRealizer(graph)
    graph.J(Call(top, bottom), edge)
    val view = UpdatableGraph2DView(graph)
    ParallelStacksEditMode(view)

    // After this zoom step a view point maps to its coordinates divided by 1.1, as the expected
    // values show; e.g. a press at x 60 lands near 54.5, inside the bottom stack.
    view.zoomWithMouseWheel(-1.0, java.awt.Point(0, 0))
    // Each press is a left-button MOUSE_PRESSED at y 5 with click count 1, sent through the view
    // so the edit mode handles it.
    fun press(x: Int) = view.dispatchEvent(MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, 5, 1, false, MouseEvent.BUTTON1))
    press(5)
    press(60)
    // The top stack got its press at 5/1.1 and later an expiry; the bottom stack got only its own
    // press and no expiry.
    assertEquals(listOf("pressed ${5 / 1.1},${5 / 1.1}", "expired"), topView.calls)
    assertEquals(listOf("pressed ${60 / 1.1},${5 / 1.1}"), bottomView.calls)

    topView.isActive = true
    // Activity is recomputed only by updateActivity, so it is called after each change; with only
    // the top stack active, the edge stays inactive.
    edge.updateActivity()
    assertFalse(edge.isActive)
    bottomView.isActive = true
    edge.updateActivity()
    assertTrue(edge.isActive)
    assertEquals(ParallelStacksColors.ACTIVE_FRAME_LINE_COLOR, edge.p_4())
  }

  @Test
  fun `the overlay swallows input but mouse releases until the view is ready`() {
    // The texts and colors are fixed values that the assertions do not depend on.
    val overlay = object : ParallelStacksOverlayUI() {
      override val suspendedText = "paused"
      override val stoppedText = "stopped"
      override val unsupportedText = "unsupported"
      override val backgroundColor: Color = Color.WHITE
      override val textColor: Color = Color.BLACK
    }
    val panel = JPanel()
    val layer = JLayer<JComponent>(panel, overlay)
    fun event(id: Int) = MouseEvent(panel, id, 0, 0, 1, 1, 1, false)
    val press = event(MouseEvent.MOUSE_PRESSED)
    val release = event(MouseEvent.MOUSE_RELEASED)
    // Before Ready, the overlay consumes the press but leaves the release unconsumed.
    overlay.eventDispatched(press, layer)
    overlay.eventDispatched(release, layer)
    assertTrue(press.isConsumed)
    assertFalse(release.isConsumed)

    // Once Ready, presses pass through unconsumed.
    overlay.state = ViewState.Ready
    val readyPress = event(MouseEvent.MOUSE_PRESSED)
    overlay.eventDispatched(readyPress, layer)
    assertFalse(readyPress.isConsumed)
  }
}
