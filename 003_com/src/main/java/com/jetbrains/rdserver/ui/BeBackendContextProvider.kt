package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BePosition
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.intellij.ui.awt.RelativePoint

/** Where on the client a popup pointing at a place of the host's UI shows. */
object BeBackendContextProvider {
  /** The screen point of [relativePoint]; none while its component is not showing. */
  fun getPointContext(
    session: ClientAppSession,
    relativePoint: RelativePoint,
    inActionTimestampId: String? = null,
    prefferedPosition: BePosition? = null,
  ): BePopupPositionContext? {
    // A point with no component has nothing to measure from, so callers get null and show no
    // popup.
    val component = relativePoint.originalComponent ?: return null
    // Checked before screenPoint is read: a component that is not showing has no place on screen
    // to point at.
    if (!component.isShowing) return null
    val point = relativePoint.screenPoint
    return BePopupPositionContext(point.x, point.y)
  }
}
