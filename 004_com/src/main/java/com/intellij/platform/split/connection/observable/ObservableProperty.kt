/*
 * Holds one connection state under a lock and broadcasts each accepted change through a signal.
 * The value setter, set, setFailed and trySet all pass through assign, which ignores a repeat of
 * the current state, checks moves out of connected, failed and closed states, and either skips
 * them silently or raises an error. updateValue and setAndRun also require the current state to be
 * connecting or disconnected. The signal fires after the lock is released, and reset is the only
 * way back to connecting. The companion object offers state checks and builds the error text.
 */
package com.intellij.platform.split.connection.observable

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ObservableProperty : IProperty<ConnectionState>, IPropertyViewWithFlow<ConnectionState> {

  /**
   * Reentrant because updateValue holds this lock while calling assign, which takes it again.
   */
  private val lock = ReentrantLock()
  /**
   * assign never accepts connecting as a target, so only reset can bring the state back here.
   */
  private var state: ConnectionState = ConnectingConnectionState
  private val changeSignal = Signal<ConnectionState>()

  override var value: ConnectionState
    get() = state
    set(newValue) {
      // A false result means the state is unchanged, so no subscriber is notified.
      if (!assign(newValue)) {
        return
      }
      // The setter does not hold the lock at this point, so handlers run outside it.
      changeSignal.fire(newValue)
    }

  override fun set(value: ConnectionState) {
    this.value = value
  }

  // Only applies the new state while connecting or disconnected; fires the change if it was applied
  fun updateValue(newValue: ConnectionState): Boolean {
    // The check and the write share one locked region, so no other thread can change the state
    // between them. If the state is connected, failed or closed, the && skips assign entirely and
    // the result is false. From disconnected, a request for connecting still reaches assign and
    // throws.
    val updated = lock.withLock {
      (state == ConnectingConnectionState || state == DisconnectedConnectionState) && assign(newValue)
    }
    if (updated) {
      changeSignal.fire(newValue)
    }
    return updated
  }

  /**
   * block runs only for an accepted transition, after subscribers have already received the new
   * state.
   */
  fun setAndRun(newValue: ConnectionState, block: () -> Unit) {
    if (!updateValue(newValue)) {
      return
    }
    block()
  }

  // Validates the transition, stores the new state and reports whether it changed
  private fun assign(newValue: ConnectionState): Boolean {
    // Passed to decode as its mask when building error messages.
    val key = 136410632290647L.toInt()
    lock.withLock {
      // Checked before any rule, so setting connecting while already connecting returns false
      // instead of throwing.
      if (state == newValue) {
        return false
      }
      // Any other state asked to become connecting fails here, and the message includes the
      // current state.
      if (newValue == ConnectingConnectionState) {
        error(decode(-1823970120 - 1220, 1823970120 + 6999, key) + state
              + decode(-1823970120 - 1221, 1823970120 + 8334, key))
      }
      val current = state
      // Leaving connected: another connected or a closed value is ignored, while failed or
      // disconnected raise an error.
      if (current is ConnectedConnectionState) {
        when (newValue) {
          is ConnectingConnectionState -> error(decode(-1823970120 - 1222, -1823970120 - 5161, key))
          is ConnectedConnectionState, is ClosedConnectionState -> return false
          is FailedConnectionState -> error(decode(-1823970120 - 1223, -1823970120 - 12518, key) + state
                                            + decode(-1823970120 - 1224, -1823970120 - 8499, key) + newValue)
          is DisconnectedConnectionState -> error(decode(-1823970120 - 1209, 1823970120 + 26891, key) + state
                                                  + decode(-1823970120 - 1210, -1823970120 - 8929, key) + newValue)
        }
      }
      // Leaving failed: closed or another failed value is ignored, while connected or disconnected
      // raise an error.
      if (current is FailedConnectionState) {
        when (newValue) {
          is ConnectingConnectionState -> error(decode(-1823970120 - 1211, 1823970120 - 2381, key))
          is ConnectedConnectionState -> error(decode(-1823970120 - 1209, 1823970120 + 26891, key) + state
                                               + decode(-1823970120 - 1210, -1823970120 - 8929, key) + newValue)
          is ClosedConnectionState, is FailedConnectionState -> return false
          is DisconnectedConnectionState -> error(decode(-1823970120 - 1209, 1823970120 + 26891, key) + state
                                                  + decode(-1823970120 - 1210, -1823970120 - 8929, key) + newValue)
        }
      }
      // Closed is final: another closed value is ignored, and every other target raises an error.
      if (current is ClosedConnectionState) {
        when (newValue) {
          is ConnectingConnectionState -> error(decode(-1823970120 - 1211, 1823970120 - 2381, key))
          is ConnectedConnectionState, is DisconnectedConnectionState, is FailedConnectionState ->
            error(decode(-1823970120 - 1209, 1823970120 + 26891, key) + state
                  + decode(-1823970120 - 1210, -1823970120 - 8929, key) + newValue)
          is ClosedConnectionState -> return false
        }
      }
      // Reached only from connecting or disconnected with a target other than connecting, for
      // example disconnected to connected.
      state = newValue
      return true
    }
  }

  override fun asFlow(): Flow<ConnectionState> = PropertyFlow(this)

  override fun advise(lifetime: Lifetime, handler: (ConnectionState) -> Unit) {
    // With a dead lifetime, the handler gets neither the current value nor later changes.
    if (!lifetime.isAlive) return
    // Reading the value and subscribing under the lock stops any assign from storing a new state
    // between those two steps.
    lock.withLock {
      handler(value)
      change.advise(lifetime, handler)
    }
  }

  override val change: ISource<ConnectionState> get() = changeSignal

  /**
   * Bypasses assign and fires no signal, so subscribers are not told about the return to
   * connecting.
   */
  fun reset() {
    lock.withLock {
      state = ConnectingConnectionState
    }
  }

  fun setFailed(failure: FailedConnectionState) {
    // Goes through the transition rules, so failing a closed connection throws.
    value = failure
  }

  // Sets the state unless the transition is illegal; reports whether it was accepted
  fun trySet(newValue: ConnectionState): Boolean = runCatching { value = newValue }.isSuccess

  companion object HOLDER {
    // Connecting or connected
    fun isRunning(property: ObservableProperty): Boolean =
      property.value == ConnectingConnectionState || property.value is ConnectedConnectionState

    fun isConnected(property: ObservableProperty): Boolean = property.value is ConnectedConnectionState

    /**
     * Looked up by decode with the first character of a stored string; codes beyond its size use a
     * fixed offset instead.
     */
    private val DECODE_TABLE = intArrayOf(
      216, 45, 34, 120, 243, 238, 231, 43, 220, 147, 225, 165, 173, 116, 232, 81, 13,
      234, 140, 183, 247, 5, 97, 9, 42, 179, 74, 57, 218, 240, 32, 249, 184, 8, 160,
      28, 92, 123, 214, 229, 93, 205, 61, 226, 161, 55, 23, 152, 56, 82, 69, 47,
      213, 162, 52, 117, 124, 245, 72, 40, 164, 118, 149, 171, 7, 190, 16, 138, 142,
      236, 115, 10, 157, 103, 137, 0, 106, 133, 169, 15, 76, 20, 71, 175, 49, 78,
      155, 177, 144, 77, 207, 189, 17, 134, 209, 105, 211, 111, 159, 182, 204, 102,
      46, 136, 104, 191, 241, 193, 135, 96, 176, 99, 60, 119, 122, 73, 251, 202,
      153, 130, 233, 1, 250, 170, 114, 194, 107, 128, 75, 58, 246, 199, 215, 2,
      62, 131, 185, 27, 167, 203, 168, 21, 35, 24, 121, 64, 244, 31, 230, 156,
      227, 6, 127, 252, 188, 223, 54, 59, 91, 88, 148, 126, 14, 70, 3, 98,
      146, 208, 178, 38, 4, 255, 186, 210, 65, 197, 108, 95, 132, 242, 86, 44,
      154, 80, 50, 100, 94, 253, 39, 90, 150, 12, 30, 129, 109, 180, 79, 25,
      87, 139, 26, 200, 53, 68, 201, 174, 11, 235, 221, 29, 224, 85, 48, 89,
      66, 110, 192, 212, 101, 228, 41, 84, 112, 143, 239, 145, 141, 18, 158, 219,
      254, 83, 113, 37, 36, 67, 181, 196, 195, 33, 198, 19, 151, 166, 163, 172,
      206, 51, 222, 63, 248, 237, 125, 217, 22
    )
    /**
     * Cycled by character position within each chunk, modulo seven.
     */
    private val CHUNK_KEYS = intArrayOf(39, 77, 57, 50, 62, 97, 62)
    /**
     * strings holds what init produces, in order; decodedStrings caches decode results at the same
     * indices.
     */
    private val strings: Array<String?> = arrayOfNulls(13)
    private val decodedStrings: Array<String?> = arrayOfNulls(13)

    init {
      // Each source holds length-prefixed chunks; the first chunk is 8 chars long
      var count = 0
      // Each source has its own key, and count keeps running across sources, so its chunks follow
      // the previous source's chunks.
      for ((source, key) in arrayOf("" to 107, "" to 29)) {
        var chunkLength = 8
        var position = -1
        while (true) {
          position++
          val chars = source.substring(position, position + chunkLength).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (key xor CHUNK_KEYS[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= source.length) {
            break
          }
          // The character after a chunk gives the next chunk's length; the increment at the top of
          // the loop skips over it.
          chunkLength = source[position].code
        }
      }
    }

    private fun decode(id: Int, seed: Int, mask: Int): String {
      // The index is id xor mask xor a constant, cut to 16 bits. Each index is decoded once, so
      // seed only matters on the first call.
      val index = (id xor mask xor 0x66A0) and 0xFFFF
      if (decodedStrings[index] == null) {
        val chars: CharArray = strings[index]!!.toCharArray()
        val first = chars[0].code and 0xFF
        val offset = if (first < DECODE_TABLE.size) DECODE_TABLE[first] else 187
        val mixed = seed xor mask

        // The two key bytes come from the low and the second byte of seed xor mask, minus offset,
        // wrapped back into 0..255.
        var evenKey = (mixed and 0xFF) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xFFFF) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          val ch = chars[j]
          if (j % 2 == 0) {
            chars[j] = (ch.code xor evenKey).toChar()
            // Each key rotates right by three within eight bits and is mixed with the character
            // just decoded, so every output depends on the ones before it.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xFF
          }
          else {
            chars[j] = (ch.code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xFF
          }
        }
        // Cached so repeated error paths return the same string.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
