/*
 * Turns incoming Lx protocol events (key, mouse, input method and window events) into AWT events
 * for a target window and dispatches them through the IDE event queue. convertAndDispatchLxEvent
 * first calls convertLxEvent, which picks the fromLx overload by event subtype; window events
 * resolve the window they reference through resolveWindowRef. Before dispatch, window focus events
 * may update the toolkit's focus peer, mouse events update the mouse-info peer, and flagged
 * input-method events select the character before the caret. Log and exception texts are built
 * once in init as masked strings, then unmasked on demand by decryptString, which caches each
 * result in decryptedStrings for later calls.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // java.desktop's internal packages: exported to the program at run time (--add-exports)

package com.jetbrains.rdserver.lux.util

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.openapi.wm.impl.FocusManagerImpl
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.platform.impl.toolkit.IdeToolkit
import com.intellij.util.application
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxIdeFrameRef
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLuxWindowRef
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxNonLuxWindowRef
import com.jetbrains.rd.ide.model.LxPopupWindowRef
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.ide.model.LxWindowRef
import com.jetbrains.rd.platform.codeWithMe.lux.util.fromLx
import com.jetbrains.rdserver.lux.awt.peer.LuxWindowPeer
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull
import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import javax.swing.text.JTextComponent
import sun.awt.AWTAccessor

object UnattendedHostEventHelper {
  /**
   * Holds the 14 masked strings filled by init, indexed by the index that decryptString computes.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Same size as encryptedStrings; an entry stays null until decryptString first unmasks that
   * index, and after that the cached interned string is returned.
   */
  private val decryptedStrings: Array<String?>

  // The messages are stored masked in two packed blocks; each chunk after the first is preceded by its length.
  init {
    // count advances once per chunk across both blocks, so the two blocks together must yield at
    // most 14 chunks.
    val strings = arrayOfNulls<String>(14)
    var count = 0
    // Each triple gives a packed block, the length of its first chunk and the block's base mask.
    for ((packed, firstLength, mask) in listOf(Triple("", 7, 51), Triple("", 20, 27))) {
      var length = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          // Character j is XORed with the base mask combined with chunkMask(j), so the key repeats
          // every seven characters and restarts at zero for each chunk.
          chars[j] = (chars[j].code xor (mask xor chunkMask(j))).toChar()
        }
        strings[count++] = String(chars).intern()
        position += length
        // The block ends once position reaches its length; otherwise the next character holds the
        // length of the following chunk.
        if (position >= packed.length) break
        length = packed[position].code
        // Skips the length character so the next substring starts at the chunk's first character.
        position++
      }
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(14)
  }

  private val logger = logger<UnattendedHostEventHelper>()

  private fun getHostService(): LuxHostService = LuxHostService.getInstance()

  /**
   * Converts [lxEvent] into an AWT event, dispatches it and returns it.
   * @param [target] an actual target for the event, passed by Lux
   * @param [refEvent] a reference mouse event to get from it (on_screen) screen position
   */
  fun convertAndDispatchLxEvent(session: ClientAppSession,
                                lxEvent: LxEvent,
                                target: Window,
                                refEvent: MouseEvent? = null): AWTEvent? {
    // Long.toInt keeps only the low 32 bits; this key is passed to every decryptString call in
    // this method.
    val stringKey = 22491362582840L.toInt()

    // 1. Convert to an AWT event
    val event = convertLxEvent(session.clientId, lxEvent, target, refEvent) ?: return null
    // The guard keeps the message from being built unless trace logging is on.
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-1381159624, -1381159450, stringKey) + lxEvent +
                   decryptString(-1381159617, -1381161078, stringKey) + event)
    }

    // 2. Re-route the event to IDE event queue
    when (event) {
      is WindowEvent -> {
        FocusManagerImpl.FOCUS_REQUESTS_LOG.debug { decryptString(-1381159619, -1381164555, stringKey) + event }
        // The focus peer is updated only while this registry flag is off: gaining focus sets the
        // event's window as focused, losing focus clears it, and other window event ids leave it
        // unchanged.
        if (!Registry.`is`(decryptString(-1381159620, -1381146472, stringKey))) {
          when (event.id) {
            WindowEvent.WINDOW_GAINED_FOCUS -> IdeToolkit.instance.keyboardFocusManagerPeer.setCurrentFocusedWindow(event.window)
            WindowEvent.WINDOW_LOST_FOCUS -> IdeToolkit.instance.keyboardFocusManagerPeer.setCurrentFocusedWindow(null)
            else -> {}
          }
        }
      }
      is MouseEvent -> {
        // The mouse-info peer sees the event before it is dispatched, with the target window
        // passed alongside it.
        IdeMouseInfoPeer.processMouseEvent(event, target)
        if (event.id == MouseEvent.MOUSE_EXITED) {
          // The target's peer is requested as a LuxWindowPeer, so the cursor is refreshed right
          // away once the pointer leaves the window.
          AWTAccessor.getComponentAccessor().getPeer<LuxWindowPeer>(target).updateCursorImmediately()
        }
      }
      else -> {
        // Events reaching this branch are key or input-method events; the selection is made before
        // dispatch, so the event arrives with it already in place.
        if (lxEvent is LxInputMethodEvent && lxEvent.selectPreviousCharacter) {
          selectPreviousCharacter(event.source)
        }
      }
    }

    // The same event object that was dispatched is returned to the caller.
    IdeEventQueue.getInstance().dispatchEvent(event)
    return event
  }

  /**
   * Editor components use the caret model offset and text components use the caret dot; with the
   * caret at 5, the range 4..5 is selected. At offset 0, or for any other source, nothing happens.
   */
  private fun selectPreviousCharacter(editorComponent: Any) {
    if (editorComponent is EditorComponentImpl) {
      val editor: EditorImpl = editorComponent.editor
      val current = editor.caretModel.offset
      if (current > 0) {
        editor.selectionModel.setSelection(current - 1, current)
      }
    }
    else if (editorComponent is JTextComponent) {
      val current = editorComponent.caret.dot
      if (current > 0) {
        editorComponent.select(current - 1, current)
      }
    }
  }

  private fun convertLxEvent(clientId: ClientId, e: LxEvent, target: Window, refEvent: MouseEvent?): AWTEvent? {
    val stringKey = 1736230414589L.toInt()
    // Mouse events also pass false and refEvent; any other Lx subtype throws
    // IllegalStateException.
    return when (e) {
      is LxKeyEvent -> e.fromLx(clientId, target)
      is LxMouseEventBase -> e.fromLx(clientId, target, false, refEvent)
      is LxInputMethodEvent -> e.fromLx(clientId, target)
      is LxWindowEvent -> e.fromLx(clientId, target) { resolveWindowRef(it) }
      else -> throw IllegalStateException(decryptString(1063642359, 1063626769, stringKey) + e)
    }
  }

  /**
   * Resolves the window referenced by a window event; popup windows are looked up in the controller session.
   */
  private fun resolveWindowRef(it: LxWindowRef?): Window? {
    val stringKey = 8856082606425L.toInt()
    // IDE frame and non-Lux references both map to the last focused IDE window, and Lux references
    // go through the host service's adapter, giving null when no adapter has that id.
    return when (it) {
      null -> null
      is LxIdeFrameRef -> IdeFocusManager.getGlobalInstance().lastFocusedIdeWindow
      is LxNonLuxWindowRef -> IdeFocusManager.getGlobalInstance().lastFocusedIdeWindow
      is LxLuxWindowRef -> getHostService().getAdapter(it.id)?.window
      is LxPopupWindowRef -> {
        // The result is null when there is no controller session or the session has no popup with
        // this id; a warning is logged and null is returned.
        val popupWindow = application.getControllerSessionOrNull()?.let { session ->
          BackendBeAbstractPopup.getPopupWindow(it.id, session)
        }
        if (popupWindow == null) {
          logger.warn(decryptString(-139975344, 139981053, stringKey) + it.id +
                      decryptString(-139975343, 139964453, stringKey))
        }
        popupWindow
      }
      else -> throw IllegalStateException(decryptString(-139975338, 139984610, stringKey) + it)
    }
  }

  private fun decryptString(id: Int, seed: Int, key: Int): String {
    // The low 16 bits of id xor key xor 0x4c03 must land in 0..13, the range of the string arrays.
    val index = (id xor key xor 0x4c03) and 0xffff
    decryptedStrings[index]?.let { return it }
    val chars = encryptedStrings[index]!!.toCharArray()
    // The low byte of the first masked character selects the shift through keyShift; that
    // character is itself unmasked in the loop below.
    val shift = keyShift(chars[0].code and 0xff)
    val mixed = seed xor key
    // The low byte of seed xor key, minus the shift and wrapped into 0..255, starts the even mask;
    // for example 10 minus 30 gives -20, which becomes 236.
    var evenMask = (mixed and 0xff) - shift
    if (evenMask < 0) {
      evenMask += 256
    }
    // The second byte of seed xor key, with the same subtraction and wrap, starts the odd mask.
    var oddMask = ((mixed and 0xffff) ushr 8) - shift
    if (oddMask < 0) {
      oddMask += 256
    }
    for (j in chars.indices) {
      if (j % 2 == 0) {
        chars[j] = (chars[j].code xor evenMask).toChar()
        // The mask is rotated right by 3 within 8 bits and then XORed with the decoded character,
        // so 1 rotates to 32; each character therefore depends on the previous character of the
        // same parity.
        evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[j].code) and 0xff
      }
      else {
        chars[j] = (chars[j].code xor oddMask).toChar()
        oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[j].code) and 0xff
      }
    }
    val result = String(chars).intern()
    // Storing the result makes later calls with the same index return without recomputing.
    decryptedStrings[index] = result
    return result
  }

  /**
   * Gives a per-position mask that cycles through seven values, used only by init.
   */
  private fun chunkMask(position: Int): Int = when (position % 7) {
    0 -> 78
    1 -> 43
    2 -> 113
    3 -> 48
    4 -> 49
    5 -> 75
    else -> 108
  }

  /**
   * Maps the low byte of a masked string's first character to the amount subtracted from both
   * starting masks; codes not listed fall to the else branch.
   */
  private fun keyShift(code: Int): Int = when (code) {
    0 -> 197; 1 -> 33; 2 -> 253; 3 -> 125; 4 -> 217; 5 -> 207; 6 -> 167; 7 -> 140; 8 -> 170; 9 -> 30
    10 -> 4; 11 -> 141; 12 -> 94; 13 -> 66; 14 -> 20; 15 -> 225; 16 -> 128; 17 -> 193; 18 -> 100; 19 -> 232
    20 -> 179; 21 -> 78; 22 -> 133; 23 -> 121; 24 -> 184; 25 -> 111; 26 -> 16; 27 -> 21; 28 -> 248; 29 -> 218
    30 -> 65; 31 -> 55; 32 -> 161; 33 -> 159; 34 -> 229; 35 -> 3; 36 -> 254; 37 -> 35; 38 -> 132; 39 -> 138
    40 -> 68; 41 -> 216; 42 -> 168; 43 -> 249; 44 -> 204; 45 -> 172; 46 -> 176; 47 -> 178; 48 -> 53; 49 -> 13
    50 -> 49; 51 -> 244; 52 -> 233; 53 -> 69; 54 -> 62; 55 -> 18; 56 -> 131; 57 -> 124; 58 -> 151; 59 -> 236
    60 -> 24; 61 -> 214; 62 -> 46; 63 -> 203; 64 -> 95; 65 -> 37; 66 -> 127; 67 -> 220; 68 -> 41; 69 -> 89
    70 -> 201; 71 -> 47; 72 -> 19; 73 -> 208; 74 -> 102; 75 -> 142; 76 -> 76; 77 -> 5; 78 -> 194; 79 -> 10
    80 -> 196; 81 -> 164; 82 -> 77; 83 -> 93; 84 -> 42; 85 -> 148; 86 -> 158; 87 -> 209; 88 -> 215; 89 -> 54
    90 -> 149; 91 -> 231; 92 -> 27; 93 -> 223; 94 -> 48; 95 -> 119; 96 -> 230; 97 -> 227; 98 -> 174; 99 -> 206
    100 -> 171; 101 -> 32; 102 -> 163; 103 -> 50; 104 -> 51; 105 -> 239; 106 -> 160; 107 -> 169; 108 -> 99; 109 -> 109
    110 -> 192; 111 -> 145; 112 -> 237; 113 -> 6; 114 -> 189; 115 -> 75; 116 -> 107; 117 -> 22; 118 -> 29; 119 -> 219
    120 -> 74; 121 -> 205; 122 -> 97; 123 -> 175; 124 -> 70; 125 -> 126; 126 -> 226; 127 -> 136; 128 -> 198; 129 -> 63
    130 -> 72; 131 -> 186; 132 -> 12; 133 -> 26; 134 -> 135; 135 -> 81; 136 -> 235; 137 -> 38; 138 -> 130; 139 -> 52
    140 -> 112; 141 -> 71; 142 -> 190; 143 -> 101; 144 -> 88; 145 -> 139; 146 -> 245; 147 -> 92; 148 -> 250; 149 -> 67
    150 -> 1; 151 -> 202; 152 -> 134; 153 -> 83; 154 -> 0; 155 -> 79; 156 -> 11; 157 -> 255; 158 -> 2; 159 -> 246
    160 -> 252; 161 -> 85; 162 -> 123; 163 -> 73; 164 -> 213; 165 -> 173; 166 -> 36; 167 -> 15; 168 -> 143; 169 -> 162
    170 -> 188; 171 -> 104; 172 -> 9; 173 -> 90; 174 -> 31; 175 -> 152; 176 -> 150; 177 -> 251; 178 -> 240; 179 -> 25
    180 -> 243; 181 -> 106; 182 -> 8; 183 -> 59; 184 -> 129; 185 -> 221; 186 -> 185; 187 -> 28; 188 -> 80; 189 -> 180
    190 -> 116; 191 -> 108; 192 -> 87; 193 -> 45; 194 -> 64; 195 -> 241; 196 -> 60; 197 -> 195; 198 -> 82; 199 -> 57
    200 -> 222; 201 -> 212; 202 -> 182; 203 -> 56; 204 -> 14; 205 -> 199; 206 -> 147; 207 -> 153; 208 -> 247; 209 -> 154
    210 -> 238; 211 -> 118; 212 -> 96; 213 -> 234; 214 -> 211; 215 -> 86; 216 -> 165; 217 -> 23; 218 -> 39; 219 -> 183
    220 -> 34; 221 -> 115; 222 -> 155; 223 -> 181; 224 -> 228; 225 -> 146; 226 -> 105; 227 -> 242; 228 -> 156; 229 -> 44
    230 -> 191; 231 -> 58; 232 -> 43; 233 -> 91; 234 -> 7; 235 -> 166; 236 -> 144; 237 -> 114; 238 -> 157; 239 -> 117
    240 -> 200; 241 -> 84; 242 -> 177; 243 -> 110; 244 -> 122; 245 -> 187; 246 -> 103; 247 -> 40; 248 -> 98; 249 -> 137
    250 -> 113; 251 -> 210; 252 -> 120; 253 -> 17; 254 -> 224
    else -> 61
  }

}
