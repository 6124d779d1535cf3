/*
 * Watches a Swing window's pending draw queue and reacts when it has gone unflushed for too long.
 * Creating the alarm schedules a first inspect after a startup delay, and each inspect then
 * reschedules itself at a fixed interval until the alarm is disposed. Callers report every flush
 * through notifyFlush, which resets the timestamp that inspect compares against. When the queue is
 * non-empty and stale, inspect logs the window's painting state, can switch that state toward
 * buffered, v-synced painting, and can force a flush through the adapter. All message texts and
 * property names come from an encoded table that the companion decodes on demand.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // java.desktop's internal packages: exported to the program at run time (--add-exports)

package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3
import java.time.Instant
import javax.swing.JRootPane
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * Flush-time alarm
 *
 * Inspects and notifies about too outdated flushes (when the draw queue is not flushed for too long).
 */
class LuxFlushAwareAlarm(private val adapter: LuxComponentAdapter) : Alarm(adapter.disposable) {
  /**
   * Settings are read once, when the companion initializes, from JVM system properties, so
   * changing a property afterwards has no effect.
   */
  companion object {
    /**
     * Raw table entries, one per slot, filled by the companion init and only read afterwards.
     */
    private val encodedStrings: Array<String?>
    /**
     * Per-slot cache of decoded text, the same size as the raw table; a null slot means it has not
     * been decoded yet.
     */
    private val decodedStrings: Array<String?>

    private val FLUSH_AWARE_ENABLED_KEY: String
    private val FLUSH_AWARE_INFORM_KEY: String
    private val FLUSH_AWARE_INTERVAL_KEY: String
    private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY: String
    private val FLUSH_AWARE_FORCE_FLUSH_KEY: String
    private val FLUSH_AWARE_AUTO_RECOVERY: String

    private val flushAwareEnabled: Boolean
    private val flushAwareInformEnabled: Boolean
    private val flushAwareIntervalMs: Int
    private val flushAwareFirstFlushDelayMs: Int
    private val flushAwareForceFlush: Boolean
    private val flushAwareAutoRecovery: Boolean

    private val logger: Logger

    /**
     * The table and the cache must be assigned before any decryptString call below, so they are
     * built first in this block.
     */
    init {
      val key = 82565037882089L

      // The string table is read from two encoded blocks; each chunk is prefixed by its length
      val strings = arrayOfNulls<String>(40)
      // count is the next free table slot; position is the index of the next chunk's length
      // character, and it starts at -1 because the first length comes from chunkLength.
      var count = 0
      var data = ""
      var chunkLength = 7
      var position = -1
      var seed = 51
      var secondBlock = false
      // Each pass decodes one chunk, and the loop ends once the second block's data is used up.
      while (true) {
        position++
        val chunk = data.substring(position, position + chunkLength).toCharArray()
        var j = 0
        do {
          // The mask repeats with period 7 across the chunk, so characters j and j+7 use the same
          // mask.
          val mask = when (j % 7) { 0 -> 74; 1 -> 5; 2 -> 32; 3 -> 48; 4 -> 30; 5 -> 87; else -> 119 }
          // Each character is xored with the block seed combined with the position mask.
          chunk[j] = (chunk[j].code xor (seed xor mask)).toChar()
          j++
        } while (j < chunk.size)
        // Decoded chunks fill the table in order, one slot per chunk.
        strings[count++] = String(chunk).intern()
        position += chunkLength
        // The character just after a chunk holds the next chunk's length as its code; if data
        // remains, another chunk follows.
        if (position < data.length) {
          chunkLength = data[position].code
          continue
        }
        if (secondBlock) {
          break
        }
        // Switching to the second block resets the read position and sets a new first-chunk length
        // and seed, and the flag stops the loop after this block.
        data = ""
        chunkLength = 25
        position = -1
        seed = 24
        secondBlock = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(40)

      FLUSH_AWARE_ENABLED_KEY = decryptString(-1413418503, -1413430110, key.toInt())
      FLUSH_AWARE_INFORM_KEY = decryptString(-1413418504, -1413423631, key.toInt())
      FLUSH_AWARE_INTERVAL_KEY = decryptString(-1413418497, -1413437019, key.toInt())
      FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = decryptString(-1413418498, 1413425609, key.toInt())
      FLUSH_AWARE_FORCE_FLUSH_KEY = decryptString(-1413418499, 1413420739, key.toInt())
      FLUSH_AWARE_AUTO_RECOVERY = decryptString(-1413418500, 1413444291, key.toInt())

      // A missing property falls back to the default after ?:, and for booleans any value other
      // than "true" in any letter case turns the feature off.
      flushAwareEnabled = System.getProperty(decryptString(-1413418560, 1413420131, key.toInt()))?.toBoolean() ?: true
      flushAwareInformEnabled = System.getProperty(decryptString(-1413418553, 1413429412, key.toInt()))?.toBoolean() ?: true
      // A non-numeric interval or delay falls back to 100 ms or 2000 ms through toIntOrNull.
      flushAwareIntervalMs = System.getProperty(decryptString(-1413418554, -1413432569, key.toInt()))?.toIntOrNull() ?: 100
      flushAwareFirstFlushDelayMs = System.getProperty(decryptString(-1413418555, -1413429427, key.toInt()))?.toIntOrNull() ?: 2000
      flushAwareForceFlush = System.getProperty(decryptString(-1413418556, 1413415131, key.toInt()))?.toBoolean() ?: true
      flushAwareAutoRecovery = System.getProperty(decryptString(-1413418501, 1413442230, key.toInt()))?.toBoolean() ?: true

      logger = Logger.getInstance(LuxFlushAwareAlarm::class.java)
    }

    // Decodes a table entry on first use and caches it by slot
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is index xor key xor 0xb32, cut to 16 bits, and it must land below 40, the table
      // size, or the array access throws.
      val slot = (index xor key xor 0xb32) and 0xffff
      // A cached result is returned at once, so each slot is decoded only on its first request.
      decodedStrings[slot]?.let { return it }
      // The !! requires that the init loop filled this slot.
      val chars = encodedStrings[slot]!!.toCharArray()
      // The low byte of the first character picks an offset that is subtracted from both starting
      // masks.
      val offset = substitutionOffset(chars[0].code and 0xff)
      val mixed = seed xor key
      // The low byte of seed xor key gives the even-position mask, and the next byte gives the odd
      // one; a negative result wraps into 0..255, for example low byte 10 with offset 40 gives
      // -30, then 226.
      var evenMask = (mixed and 0xff) - offset
      if (evenMask < 0) {
        evenMask += 256
      }
      var oddMask = ((mixed and 0xffff) ushr 8) - offset
      if (oddMask < 0) {
        oddMask += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenMask).toChar()
          // The mask is rotated right by 3 within 8 bits and mixed with the character just
          // decoded, so each character depends on every earlier one of the same parity.
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decodedStrings[slot] = result
      return result
    }

    /**
     * Maps a byte value to an offset in 0..255, and any value outside 0..254 yields 106.
     */
    private fun substitutionOffset(value: Int): Int = when (value) {
      0 -> 247; 1 -> 117; 2 -> 79; 3 -> 139; 4 -> 141; 5 -> 102; 6 -> 58; 7 -> 207
      8 -> 168; 9 -> 48; 10 -> 227; 11 -> 147; 12 -> 3; 13 -> 6; 14 -> 254; 15 -> 246
      16 -> 136; 17 -> 85; 18 -> 81; 19 -> 167; 20 -> 60; 21 -> 161; 22 -> 94; 23 -> 54
      24 -> 184; 25 -> 178; 26 -> 10; 27 -> 163; 28 -> 191; 29 -> 8; 30 -> 82; 31 -> 49
      32 -> 28; 33 -> 107; 34 -> 240; 35 -> 209; 36 -> 66; 37 -> 233; 38 -> 76; 39 -> 122
      40 -> 164; 41 -> 159; 42 -> 36; 43 -> 175; 44 -> 56; 45 -> 201; 46 -> 96; 47 -> 188
      48 -> 152; 49 -> 29; 50 -> 250; 51 -> 27; 52 -> 150; 53 -> 105; 54 -> 2; 55 -> 199
      56 -> 224; 57 -> 40; 58 -> 170; 59 -> 157; 60 -> 153; 61 -> 217; 62 -> 88; 63 -> 101
      64 -> 9; 65 -> 158; 66 -> 239; 67 -> 229; 68 -> 243; 69 -> 41; 70 -> 108; 71 -> 160
      72 -> 21; 73 -> 70; 74 -> 112; 75 -> 123; 76 -> 151; 77 -> 93; 78 -> 38; 79 -> 185
      80 -> 212; 81 -> 33; 82 -> 211; 83 -> 195; 84 -> 130; 85 -> 219; 86 -> 248; 87 -> 244
      88 -> 145; 89 -> 75; 90 -> 34; 91 -> 121; 92 -> 16; 93 -> 189; 94 -> 140; 95 -> 59
      96 -> 124; 97 -> 162; 98 -> 234; 99 -> 91; 100 -> 198; 101 -> 86; 102 -> 44; 103 -> 114
      104 -> 169; 105 -> 15; 106 -> 232; 107 -> 11; 108 -> 143; 109 -> 18; 110 -> 78; 111 -> 73
      112 -> 50; 113 -> 190; 114 -> 218; 115 -> 249; 116 -> 187; 117 -> 89; 118 -> 193; 119 -> 39
      120 -> 146; 121 -> 99; 122 -> 228; 123 -> 7; 124 -> 80; 125 -> 179; 126 -> 57; 127 -> 43
      128 -> 97; 129 -> 230; 130 -> 65; 131 -> 222; 132 -> 45; 133 -> 156; 134 -> 197; 135 -> 206
      136 -> 241; 137 -> 92; 138 -> 47; 139 -> 127; 140 -> 192; 141 -> 125; 142 -> 166; 143 -> 180
      144 -> 135; 145 -> 174; 146 -> 98; 147 -> 172; 148 -> 214; 149 -> 24; 150 -> 226; 151 -> 42
      152 -> 208; 153 -> 149; 154 -> 138; 155 -> 235; 156 -> 215; 157 -> 142; 158 -> 196; 159 -> 14
      160 -> 17; 161 -> 251; 162 -> 133; 163 -> 137; 164 -> 253; 165 -> 12; 166 -> 148; 167 -> 181
      168 -> 118; 169 -> 5; 170 -> 186; 171 -> 64; 172 -> 115; 173 -> 23; 174 -> 68; 175 -> 72
      176 -> 4; 177 -> 119; 178 -> 252; 179 -> 173; 180 -> 1; 181 -> 63; 182 -> 132; 183 -> 134
      184 -> 103; 185 -> 20; 186 -> 225; 187 -> 237; 188 -> 22; 189 -> 154; 190 -> 242; 191 -> 210
      192 -> 204; 193 -> 104; 194 -> 144; 195 -> 53; 196 -> 220; 197 -> 69; 198 -> 238; 199 -> 0
      200 -> 126; 201 -> 95; 202 -> 200; 203 -> 35; 204 -> 194; 205 -> 51; 206 -> 109; 207 -> 25
      208 -> 255; 209 -> 202; 210 -> 32; 211 -> 171; 212 -> 71; 213 -> 52; 214 -> 26; 215 -> 111
      216 -> 84; 217 -> 30; 218 -> 87; 219 -> 131; 220 -> 61; 221 -> 74; 222 -> 223; 223 -> 83
      224 -> 37; 225 -> 110; 226 -> 183; 227 -> 120; 228 -> 216; 229 -> 231; 230 -> 90; 231 -> 13
      232 -> 213; 233 -> 129; 234 -> 128; 235 -> 155; 236 -> 221; 237 -> 165; 238 -> 176; 239 -> 113
      240 -> 46; 241 -> 100; 242 -> 177; 243 -> 205; 244 -> 19; 245 -> 245; 246 -> 31; 247 -> 67
      248 -> 203; 249 -> 62; 250 -> 77; 251 -> 236; 252 -> 116; 253 -> 182; 254 -> 55; else -> 106
    }
  }

  // initialized with now, updated by notifyFlush
  private var lastFlushTime = Instant.now()

  /**
   * With the feature off nothing is scheduled, so inspect never runs. The first check waits the
   * first-flush delay (2000 ms by default) rather than the interval.
   */
  init {
    if (flushAwareEnabled) {
      schedule(flushAwareFirstFlushDelayMs)
    }
  }

  /**
   * Must be called on each flush of the draw queue; otherwise inspect sees the age keep growing
   * and reports a stall while drawing still works.
   */
  fun notifyFlush() {
    lastFlushTime = Instant.now()
  }

  /**
   * Runs one check and then queues the next one; an exception thrown during the diagnostics ends
   * the periodic chain, because rescheduling is the last step.
   */
  private fun inspect() {
    val key = 24537606430863L
    // Age of the last flush in milliseconds, measured from the time set by notifyFlush or at
    // construction.
    val diffMs = Instant.now().toEpochMilli() - lastFlushTime.toEpochMilli()
    val drawQueueSize = adapter.drawOperationsCollected()
    // All three conditions must hold. With the defaults, a flush 250 ms ago with 3 queued
    // operations triggers the block, while a flush 80 ms ago or an empty queue does not.
    if (adapter.isBound && drawQueueSize > 0 && diffMs > flushAwareIntervalMs) {
      val window = adapter.window
      // The cast throws if the window is not a RootPaneContainer; the root pane itself may still
      // be null and is handled below.
      val rootPane: JRootPane? = (window as RootPaneContainer).rootPane
      val repaintManager = RepaintManager.currentManager(window)!!
      // Looks up a property by name on the repaint manager's runtime class through Kotlin
      // reflection and makes it readable even when it is private.
      val doubleBufferKey = (repaintManager::class.memberProperties.find {
        it.name == decryptString(458271679, 458268590, key.toInt())
      } as? KProperty1<Any, *>)?.apply { isAccessible = true }
      val doubleBufferEnabled = doubleBufferKey?.get(repaintManager) as? Any
      // Only the simple class name of the value is kept, for the log and for the recovery
      // comparison; the !! throws if the property is missing or holds null.
      val doubleBufferEnabledShort = doubleBufferEnabled!!::class.java.name.split(".").last()
      // bufferStrategy is null when the window has none yet, and recovery below checks for that
      // case.
      val bufferStrategy = window.bufferStrategy
      val vsyncRequested = SwingUtilities3.isVsyncRequested(window)
      // Ends up null when there is no root pane, no matching property or a non-Boolean value;
      // recovery treats null as unknown.
      val useBuffer = rootPane?.let {
        val referenceKey = it::class.memberProperties.find {
          it.name == decryptString(458271673, 458267408, key.toInt())
        } as? KProperty1<Any, *>
        referenceKey?.apply { isAccessible = true }
        referenceKey?.get(it) as? Boolean
      }
      if (flushAwareInformEnabled) {
        // Without forced flushing the note is empty, so the message leaves that part out.
        val forceFlushNote = if (flushAwareForceFlush) decryptString(458271672, 458261805, key.toInt()) else ""
        // Joins table texts with the measured values, then trimIndent removes whitespace shared by
        // every line.
        val message = (decryptString(458271675, 458274281, key.toInt()) + diffMs +
                       decryptString(458271674, 458277639, key.toInt()) + drawQueueSize +
                       decryptString(458271669, -458285675, key.toInt()) + forceFlushNote +
                       decryptString(458271668, 458279923, key.toInt()) + doubleBufferEnabledShort +
                       decryptString(458271671, -458269993, key.toInt()) + bufferStrategy +
                       decryptString(458271670, 458271743, key.toInt()) + vsyncRequested +
                       decryptString(458271665, -458290037, key.toInt()) + useBuffer +
                       decryptString(458271664, 458271539, key.toInt())).trimIndent()
        logger.warn(message)
      }
      // Each recovery step logs what it checks and changes state only when the check finds that
      // state off.
      if (flushAwareAutoRecovery) {
        logger.info(decryptString(458271667, -458285549, key.toInt()))
        logger.info(decryptString(458271666, -458278737, key.toInt()))
        // If the class name differs from the expected one, an instance of a class loaded by name
        // is built through its no-arg constructor and stored into the repaint manager with
        // setField.
        if (doubleBufferEnabledShort != decryptString(458271661, 458277595, key.toInt())) {
          logger.info(decryptString(458271660, -458272210, key.toInt()))
          val repaintManagerClz = Class.forName(decryptString(458271663, -458269118, key.toInt()));
          val clzCtor = repaintManagerClz.getDeclaredConstructor()
          clzCtor.isAccessible = true
          setField(repaintManager, decryptString(458271662, -458292275, key.toInt()), clzCtor.newInstance())
        }
        logger.info(decryptString(458271657, -458290716, key.toInt()))
        if (bufferStrategy == null) {
          logger.info(decryptString(458271656, 458273729, key.toInt()))
          // Two buffers give the window double buffering.
          window.createBufferStrategy(2)
        }
        logger.info(decryptString(458271659, -458290423, key.toInt()))
        if (!vsyncRequested) {
          logger.info(decryptString(458271658, 458269375, key.toInt()))
          SwingUtilities3.setVsyncRequested(window, true)
        }
        logger.info(decryptString(458271653, 458293235, key.toInt()))
        // The value is compared with false instead of being negated, so an unknown (null) value
        // never triggers the change.
        if (useBuffer == false) {
          logger.info(decryptString(458271652, -458277141, key.toInt()))
          setField(rootPane, decryptString(458271655, 458292852, key.toInt()), true)
        }
      }
      // The forced flush runs after diagnostics and recovery, so the log shows the state that was
      // seen at the stall.
      if (flushAwareForceFlush) {
        adapter.flush()
      }
    }
    // After the alarm is disposed along with the adapter's disposable, the chain stops here and no
    // further check is queued.
    if (isDisposed) {
      return
    }
    // The next check follows after the interval, 100 ms by default, whether or not a stall was
    // found.
    schedule(flushAwareIntervalMs)
  }

  private fun schedule(delayMillis: Int) {
    // ModalityState.any() lets the check run even while a modal dialog is showing.
    addRequest({  inspect() }, delayMillis, ModalityState.any())
  }
}
