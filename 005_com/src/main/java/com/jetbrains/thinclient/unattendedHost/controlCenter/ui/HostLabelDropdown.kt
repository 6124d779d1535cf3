/*
 * Shows a clickable toolbar-style panel holding an icon label, a status label and a host label,
 * and runs the given action when it is clicked. The constructor copies the presentation's text,
 * icon and status into the child labels and keeps them in sync through a property listener. Mouse
 * events set rollover and pressed flags; getPopState turns them into a button state that drives
 * both the painted background and whether a release fires the action. A companion object decodes
 * the property names, a place name and a color key, caching each string on first use.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.JBUI.CurrentTheme.MainToolbar
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

class HostLabelDropdown(private val action: AnAction, private val place: String, private val presentation: Presentation) : JPanel(), ActionButtonComponent {
  /**
   * True while hostLabel is attached to the panel; updateShowState keeps it in step with the
   * children, and backgroundColor reads it.
   */
  private var _shouldShow = true
  internal val newUiBorders: Insets = MainToolbar.Dropdown.borderInsets()
  private val iconLabel = HostLabelDropdownIconLabelClosure(this, AllIcons.Debugger.Console)
  private val hostLabel = HostLabelDropdownHostLabelClosure(this)
  /**
   * Mouse events on this child are forwarded to the panel, so hover and clicks over the status
   * label still reach the panel's own handling when the place matches.
   */
  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  private val look = ActionButtonLook.SYSTEM_LOOK

  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false
    border = BorderFactory.createEmptyBorder()

    // The new UI replaces the empty border with a 3-pixel top inset.
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }
    background = JBColor.PanelBackground
    // The panel joins keyboard focus traversal only while a screen reader is active.
    isFocusable = ScreenReader.isActive()

    // Enabling the mask makes processMouseEvent receive mouse events even though no listener is
    // registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    // A null presentation text leaves the host label as the closure created it.
    presentation.text?.let { text = it }

    iconLabel.icon = presentation.icon
    (presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY) as StatusLabelUpdate?)?.let { (kind, status) -> statusLabel.updateStatus(kind, status) }

    // The first three branches match names produced by decodeString and update text, tooltip and
    // icon; a new value of the wrong type is ignored, except for the tooltip, where it becomes
    // null.
    presentation.addPropertyChangeListener { e ->
      when (e.propertyName) {
        decodeString(-979118899, 979119146, 102886920701628L.toInt()) -> (e.newValue as? String)?.let { text = it }
        decodeString(-979118900, -979111113, 102886920701628L.toInt()) -> tooltipText = (e.newValue as? String)
        decodeString(-979118897, 979122843, 102886920701628L.toInt()) -> (e.newValue as? Icon)?.let { iconLabel.icon = it }
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> (e.newValue as? StatusLabelUpdate)?.let { (kind, status) -> statusLabel.updateStatus(kind, status) }
      }
    }
    // At construction no rollover or press has been seen, so unless the panel owns focus this
    // picks the named theme color.
    background = backgroundColor

    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  private var text: String
    get() = hostLabel.text
    set(value) = hostLabel.setText(value)

  private var tooltipText: String?
    get() = hostLabel.toolTipText
    set(value) = updateToolTipText(value)

  /**
   * Replays an event that arrived on a child as if it hit the panel, but only when place equals
   * the decoded name; any other place drops it.
   */
  internal fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != decodeString(1034906533, 1034890604, 137639782054366L.toInt())) return
    processMouseEvent(e)
  }

  /**
   * Adds or removes hostLabel only on a real change, so repeated calls with the same value never
   * add it twice or remove it when it is absent; re-adding appends it last, which is where init
   * placed it.
   */
  fun updateShowState(shouldShow: Boolean) {
    if (shouldShow) {
      if (!_shouldShow) {
        add(hostLabel)
      }
    } else {
      if (_shouldShow) {
        remove(hostLabel)
      }
    }
    _shouldShow = shouldShow
  }

  override fun paintComponent(g: Graphics) {
    if (ExperimentalUI.isNewUI()) {
      paintBackgroundNewUi(g)
    } else {
      look.paintBackground(g, this)
    }
  }

  private fun paintBackgroundNewUi(g: Graphics) {
    // In the new UI nothing is painted in the normal state, so the background shows only on hover,
    // press or focus.
    if (getPopState() == ActionButtonComponent.NORMAL) return

    val rect = Rectangle(size)
    val color = backgroundColor ?: return
    // Drawing on a copy keeps the rendering hints from reaching other painters, and the finally
    // block disposes the copy even if filling fails.
    val g2d = (g.create() as Graphics2D)
    try {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)

      val arcValue = MainToolbar.Button.hoverArc().float

      g2d.color = color
      g2d.fill(RoundRectangle2D.Float(rect.x.toFloat(), rect.y.toFloat(), rect.width.toFloat(), rect.height.toFloat(), arcValue, arcValue))
    }
    finally {
      g2d.dispose()
    }
  }

  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super.updateUI()
    } else {
      // may still be null while the superclass constructor runs
      look?.updateUI()
    }
  }

  /**
   * With IDE help tooltips off, a plain Swing tooltip is used. Otherwise the old HelpTooltip is
   * removed first so at most one stays installed, and a null or empty description leaves none.
   */
  private fun updateToolTipText(@Nls description: String?) {
    if (!UISettings.isIdeHelpTooltipEnabled()) {
      toolTipText = description
      return
    }
    HelpTooltip.dispose(this)
    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  /**
   * Returns true for any event that is not a plain left-button one; press and release both check
   * it, so a skipped press never leaves myMouseDown set.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    if (e.isMetaDown) {
      return true // ignore third-button clicks
    } else if (e.button != MouseEvent.BUTTON1) {
      return true // ignore not left-button clicks
    }
    return false
  }

  /**
   * The event is built before the enabled check, so a disabled panel still creates an event but
   * never runs the action.
   */
  private fun performAction(e: MouseEvent) {
    val dc: DataContext = DataManager.getInstance().getDataContext(this)
    val event = AnActionEvent.createEvent(
      dc,
      presentation,
      place,
      ActionUiKind.TOOLBAR,
      e
    )
    if (!isEnabled) return

    val am = event.actionManager as ActionManagerEx
    // Runs the action inside the action manager's callbacks; click statistics and the toolbar
    // refresh happen only when the result reports it as performed.
    val result = am.performWithActionCallbacks(action, event) { actionPerformed(event) }
    if (!result.isPerformed) return
    val isFromClick = event.inputEvent is MouseEvent
    if (isFromClick) {
      ToolbarClicksCollector.record(action, place, e, event.dataContext)
    }

    // Asks the enclosing toolbar, if any, to update its actions after the action ran.
    ActionToolbar.findToolbarBy(this)?.updateActionsAsync()
  }

  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  /**
   * A consumed event is left alone. The action fires on release, not press, and only if the
   * pointer is still over the panel: press, drag out, release clears myMouseDown without
   * performing.
   */
  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    if (e.isConsumed) return

    val skipPress = checkSkipPressForEvent(e)

    when (e.id) {
      MouseEvent.MOUSE_PRESSED -> {
        if (skipPress) return
        if (!isEnabled) return
        myMouseDown = true
        repaint()
      }
      MouseEvent.MOUSE_RELEASED -> {
        if (skipPress) return
        if (!isEnabled) return

        myMouseDown = false
        if (myRollover) {
          performAction(e)
        }

        repaint()
      }
      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }
      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }
    }
  }

  private var myRollover = false

  private var myMouseDown = false

  /**
   * Width comes from the layout of the children; height is pinned to the toolbar's minimum button
   * height.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  /**
   * Example: hovering with the left button held on an enabled panel gives PUSHED; hovering alone
   * gives POPPED; a disabled panel falls through to SELECTED when focused, otherwise NORMAL.
   */
  override fun getPopState(): Int {
    if (myRollover && myMouseDown && isEnabled) {
      return ActionButtonComponent.PUSHED
    }
    else if (myRollover && isEnabled) {
      return ActionButtonComponent.POPPED
    }
    else if (isFocusOwner) {
      return ActionButtonComponent.SELECTED
    }
    else {
      return ActionButtonComponent.NORMAL
    }
  }

  /**
   * NORMAL and SELECTED states use the named theme color, falling back to the foreground color;
   * hover and press use the header background, or null when hostLabel is hidden, which makes
   * paintBackgroundNewUi skip painting.
   */
  private val backgroundColor: Color?
    get() {
      val popState = getPopState()
      if (popState != ActionButtonComponent.PUSHED && popState != ActionButtonComponent.POPPED) {
        return JBColor.namedColor(decodeString(964908321, 964906603, 139997789079383L.toInt()), JBColor.foreground())
      }
      return if (!_shouldShow) null else getHeaderBackgroundColor(this, getPopState())
    }

  private companion object {
    // Position keys for the first decoding stage of the string table
    private val segmentKeys = intArrayOf(56, 104, 40, 43, 111, 13, 16)

    /**
     * Must stay after segmentKeys, because companion properties initialize in order and
     * decodeStringTable reads segmentKeys.
     */
    private val encodedStrings: Array<String?> = decodeStringTable()

    private val decodedStrings = arrayOfNulls<String>(15)

    // Offsets for the second decoding stage, selected by the first character of an entry
    private val charKeys = intArrayOf(
      157, 247, 94, 87, 2, 167, 154, 127, 170, 212, 184, 111, 57, 139, 102, 143,
      171, 16, 97, 48, 211, 229, 93, 219, 190, 107, 130, 129, 192, 234, 69, 35,
      42, 118, 228, 251, 166, 245, 73, 215, 249, 156, 92, 168, 68, 95, 110, 208,
      37, 115, 195, 75, 29, 161, 32, 194, 169, 252, 176, 122, 18, 214, 218, 224,
      116, 145, 159, 240, 89, 134, 179, 248, 54, 33, 144, 39, 22, 128, 3, 177,
      151, 120, 246, 40, 59, 104, 88, 221, 99, 131, 106, 21, 244, 76, 216, 227,
      158, 140, 30, 237, 185, 124, 253, 28, 109, 43, 226, 239, 153, 101, 34, 56,
      162, 84, 25, 137, 108, 112, 71, 7, 135, 233, 133, 182, 26, 183, 123, 79,
      138, 142, 50, 250, 235, 15, 206, 10, 103, 61, 90, 86, 217, 77, 53, 96,
      178, 213, 223, 62, 20, 49, 164, 6, 231, 13, 70, 204, 199, 197, 201, 65,
      136, 55, 44, 80, 52, 198, 85, 114, 141, 207, 12, 24, 74, 98, 4, 58,
      36, 19, 46, 255, 66, 125, 203, 173, 254, 189, 132, 23, 8, 188, 165, 81,
      100, 187, 238, 196, 41, 31, 67, 78, 243, 105, 117, 63, 155, 202, 241, 47,
      121, 180, 149, 0, 14, 181, 236, 174, 113, 232, 209, 200, 1, 11, 191, 27,
      242, 147, 186, 220, 163, 152, 150, 172, 160, 51, 210, 83, 9, 119, 38, 205,
      126, 82, 60, 64, 148, 17, 91, 72, 146, 193, 230, 45, 225, 5, 222, 175
    )

    /**
     * Fills one 15-slot table in two passes with different masks; the second pass starts at the
     * slot count returned by the first.
     */
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(15)
      val count = decodeSegments("", 6, 50, table, 0)
      decodeSegments("", 11, 19, table, count)
      return table
    }

    // Splits length-prefixed segments out of the data and unmasks each of them
    private fun decodeSegments(data: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor segmentKeys[i % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        length = data[position].code
        position++
      }
    }

    /**
     * The index, taken from the low 16 bits of id XOR salt XOR a constant, must fall within the 15
     * cached slots; a hit returns the cached string without decoding again.
     */
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      val index = (id xor salt xor 0xffff927d.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val offset = charKeys[chars[0].code and 0xff]
      val mixed = seed xor salt
      // Both keys wrap into 0..255: a low byte of 5 with offset 10 gives -5, then 251.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 and mixes in the decoded character, so each character
          // depends on all earlier ones of the same parity; key 1 becomes 32 before the XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decodedStrings[index] = result
      return result
    }
  }
}
