// Stand-in for the rd platform (Lux): client input events to AWT events on a host window.
package com.jetbrains.rd.platform.codeWithMe.lux.util

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.ide.model.LxWindowRef
import java.awt.Component
import java.awt.Window
import java.awt.event.InputMethodEvent
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import java.awt.font.TextHitInfo
import java.text.AttributedString
import javax.swing.SwingUtilities

private fun Window.inputTarget(): Component = focusOwner ?: this

fun LxKeyEvent.fromLx(clientId: ClientId, target: Window): KeyEvent =
  KeyEvent(target.inputTarget(), id, time, modifiers, keyCode, keyChar)

/** A mouse event on the deepest component under the point; a drag keeps the pressed event's source. */
fun LxMouseEventBase.fromLx(clientId: ClientId, target: Window, popupTrigger: Boolean, refEvent: MouseEvent?): MouseEvent {
  val source = refEvent?.component ?: SwingUtilities.getDeepestComponentAt(target, x, y) ?: target
  val point = SwingUtilities.convertPoint(target, x, y, source)
  return MouseEvent(source, id, time, modifiers, point.x, point.y, clickCount, popupTrigger, button)
}

fun LxInputMethodEvent.fromLx(clientId: ClientId, target: Window): InputMethodEvent =
  InputMethodEvent(target.inputTarget(), id, time, AttributedString(text).iterator, text.length,
                   TextHitInfo.leading(text.length), null)

fun LxWindowEvent.fromLx(clientId: ClientId, target: Window, resolve: (LxWindowRef?) -> Window?): WindowEvent =
  WindowEvent(target, id, resolve(opposite), 0, 0)
