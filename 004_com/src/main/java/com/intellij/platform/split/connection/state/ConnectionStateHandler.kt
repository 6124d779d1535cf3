/*
 * Runs a connection state machine on two shared flows: requested states go into one, are checked
 * against the current state, and accepted ones go into the other and reach subclasses through
 * handleState. emitState is the entry point. A collector launched in init reads the latest
 * accepted state, runs the transition table and emits into mutableStateFlow, and a second
 * collector passes each accepted state to handleState in order. The companion also holds a string
 * table that is unpacked once and decoded on demand for log and error messages. Both collectors
 * are children of the constructor's scope and stop when it is cancelled.
 */
package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Subclasses supply tag, handleState and disconnect. The collectors start in the constructor, so
 * if scope is already cancelled no request is ever applied.
 */
abstract class ConnectionStateHandler(protected val scope: CoroutineScope) {
  companion object {
    /**
     * With a replay of one, first() on either flow returns the latest value at once when one
     * exists. The ten extra slots let emits run ahead of slow collectors before emit suspends.
     */
    private const val replay = 1
    private const val bufferCapacity = 10

    // Per-position masks for the first unpacking pass of the string table
    private val segmentMasks = intArrayOf(73, 46, 20, 78, 62, 36, 83)

    // Key offsets chosen by the first character of an encoded entry
    private val keyOffsets = intArrayOf(
      83, 16, 127, 76, 113, 184, 249, 27, 110, 47,
      245, 43, 121, 205, 73, 101, 31, 33, 147, 246,
      129, 9, 189, 93, 111, 90, 84, 136, 204, 102,
      178, 241, 181, 42, 223, 23, 44, 170, 220, 112,
      120, 161, 22, 115, 250, 126, 154, 35, 122, 142,
      137, 243, 80, 254, 39, 1, 46, 242, 233, 86,
      224, 40, 163, 64, 215, 146, 52, 208, 217, 174,
      159, 139, 247, 29, 75, 96, 19, 229, 2, 152,
      135, 155, 248, 55, 212, 214, 21, 200, 3, 166,
      87, 70, 211, 251, 17, 59, 63, 11, 160, 213,
      88, 77, 188, 191, 238, 36, 114, 210, 172, 51,
      195, 132, 119, 58, 151, 18, 32, 82, 232, 198,
      20, 162, 165, 202, 69, 12, 182, 71, 150, 192,
      173, 133, 234, 0, 37, 153, 28, 130, 67, 13,
      116, 38, 179, 10, 78, 145, 185, 49, 91, 97,
      117, 253, 199, 34, 45, 177, 128, 183, 72, 123,
      171, 149, 193, 230, 14, 66, 216, 252, 209, 106,
      94, 194, 180, 65, 124, 79, 104, 48, 68, 144,
      100, 221, 105, 228, 74, 218, 156, 62, 41, 108,
      231, 167, 6, 235, 222, 57, 236, 26, 81, 158,
      219, 125, 186, 196, 244, 176, 118, 54, 8, 203,
      164, 143, 239, 226, 141, 134, 148, 25, 5, 131,
      15, 240, 98, 109, 50, 169, 157, 53, 168, 237,
      4, 107, 99, 95, 92, 187, 206, 175, 89, 140,
      201, 197, 207, 138, 255, 85, 61, 190, 103, 225,
      30, 7, 60, 56, 24, 227
    )

    /**
     * Nine entries are built from two packed blobs. The order of the two calls fixes the indexes
     * decodeString computes, so swapping them changes which text each message gets.
     */
    private val encodedStrings: Array<String> = ArrayList<String>(9).also {
      unpackStrings("", 14, 82, it)
      unpackStrings("", 34, 6, it)
    }.toTypedArray()

    /**
     * Cache parallel to encodedStrings: a slot is filled on first decode and reused afterwards.
     */
    private val decodedStrings = arrayOfNulls<String>(9)

    private val logger: Logger = Logger.getInstance(Companion::class.java)

    /**
     * Pushed with tryEmit at construction. This succeeds because the replay slot is free, so
     * first() has a value before any request arrives.
     */
    private val initialState: ConnectionStateKind = ConnectionStateKind.NotConnected

    /**
     * Gives companion-level access to the private request flow, which holds requests before they
     * are checked.
     */
    internal fun getStateEvents(handler: ConnectionStateHandler): SharedFlow<ConnectionStateKind> = handler.stateEvents

    // Applies a requested state that passes the transition check
    internal suspend fun applyState(handler: ConnectionStateHandler, newState: ConnectionStateKind) {
      // Runs the same check as the init collector but on the caller's coroutine and without the
      // request flow. A throwing transition propagates to the caller.
      if (handler.isTransitionAllowed(handler.mutableStateFlow.first(), newState)) handler.mutableStateFlow.emit(newState)
    }

    // Splits a packed blob into length-prefixed segments and unmasks each of them
    private fun unpackStrings(blob: String, firstLength: Int, seed: Int, into: MutableList<String>) {
      // After the first segment, each segment is preceded by one char whose code is its length.
      var length = firstLength
      var start = 0
      while (true) {
        val chars = blob.substring(start, start + length).toCharArray()
        for (i in chars.indices) {
          // Position i uses mask i % 7, combined with seed, so the pattern restarts every seven
          // chars. XOR is its own inverse, so the same step packs and unpacks.
          chars[i] = (chars[i].code xor (seed xor segmentMasks[i % 7])).toChar()
        }
        into.add(String(chars).intern())
        start += length
        // Stops once the cursor reaches the blob's end. A length char that points past the end
        // makes substring throw.
        if (start >= blob.length) return
        length = blob[start].code
        start++
      }
    }

    // Decodes and caches one entry of the string table
    private fun decodeString(selector: Int, key: Int, salt: Int): String {
      // The low 16 bits of the mixed selector give the table index. An index of 9 or more fails on
      // the array access.
      val index = (selector xor salt xor 0x9508) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index].toCharArray()
      // The first encoded char selects an offset from the 256-entry table, and masking with 0xff
      // keeps that lookup in range.
      val offset = keyOffsets[chars[0].code and 0xff]
      val mixed = key xor salt
      // Even positions start from the low byte of key xor salt and odd positions from the next
      // byte. Each is reduced by offset, modulo 256.
      var evenKey = (mixed and 0xff) - offset
      // Adding 256 wraps a negative difference back into 0..255, for example 10 - 30 = -20 becomes
      // 236.
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The next key is the current key rotated right by 3 within a byte, xored with the char
          // just decoded. For example, 200 (11001000) rotates to 25 (00011001). Each position
          // therefore depends on all earlier ones of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interning plus the cache make repeated calls return the same instance.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }

  /**
   * Holds accepted states. Subclasses can emit here directly, which skips isTransitionAllowed.
   */
  protected val mutableStateFlow: MutableSharedFlow<ConnectionStateKind> =
    MutableSharedFlow<ConnectionStateKind>(replay = replay, extraBufferCapacity = bufferCapacity).also { it.tryEmit(initialState) }

  /**
   * Requests from emitState that have not yet been checked.
   */
  private val stateEvents = MutableSharedFlow<ConnectionStateKind>(replay = replay, extraBufferCapacity = bufferCapacity)

  init {
    // Applies requested states that pass the transition check
    scope.launch {
      // Requests are checked one at a time, in arrival order. A transition that throws ends this
      // collect and its coroutine, and later requests are then never applied.
      stateEvents.collect { newState ->
        val currentState = mutableStateFlow.first()
        if (isTransitionAllowed(currentState, newState)) {
          mutableStateFlow.emit(newState)
        }
      }
    }
    // Hands every accepted state to the implementation
    scope.launch {
      // Because of the replay, this collector receives the current state as soon as it subscribes,
      // so handleState normally sees NotConnected first.
      mutableStateFlow.collect { state ->
        handleState(state)
      }
    }
  }

  abstract val tag: String

  abstract suspend fun handleState(state: ConnectionStateKind)

  abstract suspend fun disconnect(exitCode: Int, message: String?)

  val stateFlow: SharedFlow<ConnectionStateKind>
    get() = mutableStateFlow.asSharedFlow()

  /**
   * Returns once the request is buffered, not once it is checked or applied. It suspends while the
   * request buffer is full.
   */
  suspend fun emitState(state: ConnectionStateKind) {
    // toInt keeps the low 32 bits of the Long.
    val salt = 3353049480728L.toInt()
    logger.debug { tag + decodeString(1319971601, -1319970472, salt) + state }
    stateEvents.emit(state)
  }

  suspend fun getCurrentState(): ConnectionStateKind {
    // Reads the latest accepted state from the replay slot. Requests still queued are not
    // reflected.
    return mutableStateFlow.first()
  }

  /**
   * True applies the new state and false drops it silently. Repeating the current state is
   * dropped, except NotConnected, and any request for NotConnected throws. From Terminated, every
   * other state throws. Transitions routed to logInvalidTransition are logged as errors but still
   * return true, so Connected followed by Connecting logs an error and Connecting becomes current.
   */
  private fun isTransitionAllowed(currentValue: ConnectionStateKind, newValue: ConnectionStateKind): Boolean {
    val salt = 25645034913269L.toInt()
    // The lambda only runs when debug logging is enabled, so the message strings are decoded only
    // then.
    logger.debug {
      tag + decodeString(214804735, -214810390, salt) + currentValue + decodeString(214804734, -214799635, salt) + newValue
    }
    return when (currentValue) {
      is ConnectionStateKind.NotConnected -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> logInvalidTransition(currentValue, newValue)
      }

      is ConnectionStateKind.Connecting -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> false
        is ConnectionStateKind.Connected -> true
        is ConnectionStateKind.Faulted -> true
        is ConnectionStateKind.Closed -> true
        is ConnectionStateKind.Declined -> true
        is ConnectionStateKind.Terminated -> true
      }

      is ConnectionStateKind.Connected -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Connected -> false
        is ConnectionStateKind.Faulted -> true
        is ConnectionStateKind.Closed -> true
        is ConnectionStateKind.Declined -> true
        is ConnectionStateKind.Terminated -> true
      }

      is ConnectionStateKind.Faulted -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> false
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> true
      }

      is ConnectionStateKind.Closed -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> false
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> true
      }

      is ConnectionStateKind.Declined -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> false
        is ConnectionStateKind.Terminated -> true
      }

      is ConnectionStateKind.Terminated -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Connecting -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Connected -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Faulted -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Closed -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Declined -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Terminated -> false
      }
    }
  }

  private fun failNotConnected(currentState: ConnectionStateKind, newState: ConnectionStateKind.NotConnected): Nothing {
    val salt = 60586802867463L.toInt()
    // error throws IllegalStateException, with both states placed between decoded text.
    error(decodeString(-1994164213, 1994187065, salt) + currentState + decodeString(-1994164214, 1994192512, salt) + newState)
  }

  private fun logInvalidTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind): Boolean {
    val salt = 83065994945206L.toInt()
    logger.error(decodeString(-1327450184, -1327444964, salt) + currentState + decodeString(-1327450181, 1327446321, salt) + newState)
    // Returning true lets the transition through after logging it.
    return true
  }

  private fun failTerminated(currentState: ConnectionStateKind.Terminated, newState: ConnectionStateKind): Nothing {
    val salt = 29886735365454L.toInt()
    // Once Terminated, any request other than Terminated ends here.
    error(decodeString(1942036545, -1942037723, salt) + currentState + decodeString(1942036547, -1942049079, salt) + newState)
  }
}
