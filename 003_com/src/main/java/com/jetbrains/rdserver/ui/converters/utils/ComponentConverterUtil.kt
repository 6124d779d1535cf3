/*
 * Converts the state of a Swing component into BeControl model properties: visibility, enablement,
 * focus, tooltip, borders (as a titled border or a margin), size constraints and label or rich
 * text with a mnemonic index. The margin, border and size helpers return either the receiver or a
 * wrapped control, so callers must keep the returned value. Text passes through processMnemonic
 * before reaching a label or rich text. There are also helpers that dispatch a synthetic left
 * click and that test whether a component sits in a modal or settings-like window. Some literals
 * are resolved at runtime by decodeString, which reads the table filled by the init block.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeInsight.codeVision.ui.popup.layouter.getCenter
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.ClickListener
import com.intellij.ui.border.IdeaTitledBorder
import com.intellij.ui.border.NamedBorder
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withPreferredSize
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import java.awt.Color
import java.awt.Component
import java.awt.Dialog
import java.awt.Dimension
import java.awt.Insets
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import java.lang.reflect.InvocationTargetException
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import javax.swing.plaf.UIResource
import org.jetbrains.annotations.Nls

internal object ComponentConverterUtil {
    /**
     * Hidden components are reported as invisibleState rather than always Hidden, so a caller can
     * pick a different ControlVisibility for them.
     */
    fun BeControl.initDefaultProperties(component: JComponent, invisibleState: ControlVisibility = ControlVisibility.Hidden) {
        visible.set(component.getControlVisibility(invisibleState))
        enabled.set(component.isEnabled)
        focusable.set(component.isFocusable)
        tooltip.set(component.toolTipText)
    }

    fun Component.getControlVisibility(invisibleState: ControlVisibility = ControlVisibility.Hidden): ControlVisibility =
        if (isVisible) ControlVisibility.Visible else invisibleState

    fun Insets.isEmpty(): Boolean = left == 0 && top == 0 && right == 0 && bottom == 0

    /**
     * All-zero insets return the receiver itself, so no margin wrapper is added. JBInsets hold
     * scaled values and are passed through BeUtil.descale; plain Insets are used as raw pixels.
     */
    fun BeControl.withMargin(insets: Insets): BeControl {
        if (insets.isEmpty()) {
            return this
        }
        val margin =
            if (insets is JBInsets) BeMarginsBuilder.margin(BeUtil.descale(insets.left), BeUtil.descale(insets.top), BeUtil.descale(insets.right), BeUtil.descale(insets.bottom))
            else BeMarginsBuilder.margin(insets.left, insets.top, insets.right, insets.bottom)
        return this withMargin margin
    }

    /**
     * Unlike withMargin, this keeps JBInsets values as they are, without descaling.
     */
    fun Insets.toBeMargin(): BeMargin = BeMarginsBuilder.margin(left, top, right, bottom)

    fun String.toBeLabel(): BeLabel = BeLabel(false).apply {
        this.text.set(this@toBeLabel)
    }

    /**
     * Action toolbars and editor components always skip border conversion. A JTree skips it only
     * in the SCROLL_PANE context, and any other component skips it only when it is invisible in
     * the TREE_GRID context.
     */
    private fun Component.doNotConvertBorder(conversionContext: BeConversionContext): Boolean {
        if (this is ActionToolbar) {
            return true
        }
        if (this is EditorComponentImpl) {
            return true
        }
        if (this is JTree) {
            return conversionContext == BeConversionContext.SCROLL_PANE
        }
        return !isVisible && conversionContext == BeConversionContext.TREE_GRID
    }

    fun BeControl.withBorder(component: JComponent, conversionContext: BeConversionContext): BeControl {
        if (component.doNotConvertBorder(conversionContext)) {
            return this
        }
        val border = component.border ?: return this
        // A titled border keeps its title, the left inside inset as a number and the outside
        // insets as a margin.
        if (border is IdeaTitledBorder) {
            return this withBorder BeTitledBorder(border.title, border.insideInsets.left, border.outsideInsets.toBeMargin())
        } else if (border is NamedBorder) {
            // The two status bar widget border names produce no border or margin at all.
            if (border.name == JBUI.CurrentTheme.StatusBar.Widget.borderName()) {
                return this
            }
            if (border.name == JBUI.CurrentTheme.StatusBar.Widget.iconBorderName()) {
                return this
            }
        }
        // Any other border becomes a margin from its insets; zero insets leave the control
        // unchanged.
        return withMargin(border.getBorderInsets(component))
    }

    private fun BeConversionContext.shouldConvertSizeConstraints(): Boolean {
        // Size constraints are copied only for popups and tree grids; other contexts return the
        // control untouched.
        return this == BeConversionContext.POPUP || this == BeConversionContext.TREE_GRID
    }

    fun BeControl.withSizeConstraints(component: JComponent, conversionContext: BeConversionContext): BeControl {
        if (!conversionContext.shouldConvertSizeConstraints()) {
            return this
        }
        var result = this
        // Each size applies only when it was set explicitly and both sides are positive. For
        // example, a preferred size set to 0x20 is skipped. Wrappers are chained in the order
        // preferred, max, min.
        if (component.isPreferredSizeSet && component.preferredSize.isNotEmpty()) {
            result = result.withPreferredSize(component.preferredSize.width, component.preferredSize.height)
        }
        if (component.isMaximumSizeSet && component.maximumSize.isNotEmpty()) {
            result = result.withMaxSize(component.maximumSize.width, component.maximumSize.height)
        }
        if (component.isMinimumSizeSet && component.minimumSize.isNotEmpty()) {
            result = result.withMinSize(component.minimumSize.width, component.minimumSize.height)
        }
        return result
    }

    private fun Dimension.isNotEmpty() = width > 0 && height > 0

    internal fun BeAbstractText.setTextFrom(
        @Nls text: String?,
        currentForeground: Color? = null,
        mnemonicIndex: Int = -1,
    ) {
        // Mnemonic processing runs first because it also sets shortcutIndex. BeAbstractText types
        // other than rich text and label get that index but no text.
        val modifiedText = processMnemonic(text, mnemonicIndex)
        when (this) {
            is BeRichText -> this.text.set(modifiedText.toRichText(currentForeground.getCustomForeground()))
            is BeLabel -> this.text.set(modifiedText)
        }
    }

    private fun BeAbstractText.processMnemonic(@Nls text: String?, mnemonicIndex: Int): String {
        // Null text is treated as empty. Text that starts with the decoded prefix, compared
        // case-insensitively, is returned unchanged and shortcutIndex is not touched.
        val modifiedText = text ?: ""
        if (modifiedText.startsWith(decodeString(53308583, -53309296, 55345001871110L.toInt()), true)) {
            return modifiedText
        }
        // A negative mnemonicIndex means the index is read from the text and the mnemonic marker
        // is stripped. A given index leaves the text as it is.
        val index = if (mnemonicIndex < 0) UIUtil.getDisplayMnemonicIndex(modifiedText) else mnemonicIndex
        val realText = if (mnemonicIndex < 0) UIUtil.removeMnemonic(modifiedText) else modifiedText
        this.shortcutIndex.set(index)
        return realText
    }

    /**
     * Returns null for UIResource colors and the color itself otherwise, including null.
     */
    internal fun Color?.getCustomForeground() = if (this is UIResource) null else this

    /**
     * A non-empty controlId wins. Otherwise the dataId string is used, or an empty string when
     * there is no dataId.
     */
    internal fun BeControl.getControlOrDataId(): String {
        val controlId = this.controlId.value
        if (controlId.isNotEmpty()) {
            return controlId
        }

        return this.dataId.valueOrNull?.toString() ?: ""
    }

    internal fun JComponent.sendSyntheticClick(clickCount: Int, bounds: Rectangle?) {
        // With no bounds, the click lands at (0, 0) of the component.
        val point = bounds?.getCenter() ?: Point()
        // The event time comes from a reflectively resolved method invoked without a receiver or
        // arguments. Its own exception is unwrapped from InvocationTargetException and rethrown.
        val method = ReflectionLookup.resolveMethod(-8009031675667986789L, 11841424822614L)
        val eventTime = try {
            method.invoke(null, *ReflectionLookup.packEmpty()) as Long
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // The click uses the left button with BUTTON1_DOWN_MASK and no popup trigger, and it goes
        // straight to IdeEventQueue.
        val clickEvent = ClickListener.SyntheticClickEvent(
            this,
            eventTime,
            InputEvent.BUTTON1_DOWN_MASK,
            point.x,
            point.y,
            clickCount,
            false,
            MouseEvent.BUTTON1,
        )
        IdeEventQueue.getInstance().dispatchEvent(clickEvent)
    }

    /**
     * A null component or a component without a window ancestor is never modal-like.
     */
    internal fun isComponentInModalWindowLikeContext(component: Component?): Boolean {
        if (component == null) return false
        val window = SwingUtilities.getWindowAncestor(component) ?: return false

        if (isWindowOrItsAncestorModal(window)) {
            return true
        }
        // The settings host key must be exactly true. The next check accepts any non-null value
        // for its client property.
        if ((window as? RootPaneContainer)?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) {
            return true
        }
        if ((window as? RootPaneContainer)?.rootPane?.getClientProperty(decodeString(663586868, 663599098, 40575219651479L.toInt())) != null) {
            return true
        }

        return false
    }

    /**
     * Walks the owner chain recursively, so a non-modal window owned by a modal dialog counts as
     * modal. The walk ends at a window with no owner.
     */
    internal fun isWindowOrItsAncestorModal(window: Window): Boolean {
        if (window is Dialog && window.isModal) {
            return true
        }
        window.owner?.let {
            return isWindowOrItsAncestorModal(it)
        }
        return false
    }

    // Lookup table for the per-string key offset, indexed by the low byte of the first masked char.
    private val keyOffsets = intArrayOf(
        104, 169, 152, 72, 180, 87, 54, 30, 245, 86,
        183, 75, 26, 147, 226, 195, 4, 203, 36, 160,
        98, 115, 119, 219, 129, 116, 33, 59, 137, 218,
        138, 151, 44, 209, 111, 155, 179, 57, 3, 171,
        213, 27, 184, 84, 13, 157, 56, 246, 182, 163,
        237, 194, 134, 170, 126, 63, 202, 145, 214, 254,
        234, 43, 73, 114, 93, 70, 146, 20, 225, 133,
        186, 34, 238, 247, 102, 82, 140, 5, 83, 244,
        162, 8, 76, 125, 240, 7, 39, 188, 88, 233,
        200, 67, 149, 95, 117, 205, 148, 235, 232, 128,
        91, 89, 168, 197, 239, 164, 222, 97, 120, 55,
        161, 92, 241, 243, 231, 65, 1, 46, 69, 177,
        132, 105, 96, 108, 9, 66, 253, 52, 68, 123,
        18, 248, 153, 103, 121, 206, 193, 196, 51, 118,
        142, 230, 189, 110, 38, 143, 107, 101, 61, 37,
        28, 175, 220, 211, 154, 136, 90, 106, 10, 178,
        113, 199, 25, 58, 31, 190, 78, 192, 210, 252,
        74, 124, 14, 62, 21, 81, 45, 71, 130, 255,
        41, 23, 139, 48, 22, 50, 60, 40, 15, 217,
        112, 224, 208, 79, 173, 172, 187, 159, 85, 198,
        251, 109, 156, 227, 12, 174, 29, 131, 249, 204,
        77, 47, 135, 35, 0, 176, 16, 150, 181, 166,
        80, 53, 201, 49, 144, 207, 221, 32, 242, 236,
        24, 100, 6, 212, 122, 228, 158, 229, 42, 223,
        64, 17, 11, 215, 2, 167, 165, 94, 185, 250,
        191, 19, 99, 141, 127, 216,
    )

    /**
     * Holds 20 slots filled in order by the init block. Both this array and decodedStrings use the
     * index computed in decodeString.
     */
    private val encryptedStrings = arrayOfNulls<String>(20)

    /**
     * Filled lazily, one slot per index, on the first decodeString call for that index.
     */
    private val decodedStrings = arrayOfNulls<String>(20)

    // Unpacks the length-prefixed chunks of both blocks into the masked string table.
    init {
        val blocks = arrayOf("", "")
        // Each block has its own key and its own first chunk length. Later chunk lengths come from
        // the data itself.
        val blockKeys = intArrayOf(121, 8)
        val firstChunkLengths = intArrayOf(6, 33)
        var count = 0
        for (block in blocks.indices) {
            val data = blocks[block]
            var chunkLength = firstChunkLengths[block]
            var position = 0
            while (true) {
                val chars = data.substring(position, position + chunkLength).toCharArray()
                for (index in chars.indices) {
                    // The mask cycles every seven characters and is combined with the block key.
                    // For example, with block key 121 and index 0 the character is XORed with 121
                    // xor 12 = 117.
                    val mask = when (index % 7) {
                        0 -> 12
                        1 -> 30
                        2 -> 76
                        3 -> 72
                        4 -> 72
                        5 -> 12
                        else -> 4
                    }
                    chars[index] = (chars[index].code xor (blockKeys[block] xor mask)).toChar()
                }
                // count runs across both blocks, so the second block's strings follow the first
                // block's in the table.
                encryptedStrings[count++] = String(chars).intern()
                position += chunkLength
                if (position >= data.length) break
                // After each chunk, the code of the next character gives the next chunk length.
                // That character is then skipped, and the loop stops once position reaches the end
                // of the block.
                chunkLength = data[position].code
                position++
            }
        }
    }

    // Decodes a masked string on first use and caches the result.
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
        // The index is reduced to 16 bits but must fall within 0..19 to address the 20-slot
        // tables. A cached value is returned on repeat calls.
        val index = (id xor salt xor 0x5bb1) and 0xffff
        decodedStrings[index]?.let { return it }
        val chars = encryptedStrings[index]!!.toCharArray()
        val offset = keyOffsets[chars[0].code and 0xff]
        val mixed = seed xor salt
        // Even and odd positions use separate keys taken from the low and high bytes of seed xor
        // salt, minus the offset and wrapped into 0..255. For example, a low byte of 10 with an
        // offset of 104 gives -94 + 256 = 162.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
            if (i % 2 == 0) {
                chars[i] = (chars[i].code xor evenKey).toChar()
                // The key is rotated right by three within 8 bits and mixed with the decoded
                // character. Each key therefore depends on earlier characters of the same parity,
                // so decoding must run from front to back.
                evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
            } else {
                chars[i] = (chars[i].code xor oddKey).toChar()
                oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
            }
        }
        val decoded = String(chars).intern()
        decodedStrings[index] = decoded
        return decoded
    }
}
