/*
 * Connects a thin client to a server URI and keeps a connection loop running that retries after
 * failures. connect passes the URI to V.v.J().J and then, in a scope taken from V.v.J().J(),
 * launches a job that writes a session fingerprint. connectWithUserName stores the user name
 * first. It then runs connectWithTracing, and each pass of that loop opens telemetry spans and
 * collects the endpoint StateFlow on the EDT. Cancellation or an exception of type p ends the
 * loop, while k and other failures are logged and the next pass starts. Span names, log text and
 * the display name come from decryptString, which caches results in a shared 17-slot array.
 */
package com.jetbrains.thinclient.coroutines

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.IJTracer
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.k.J.k
import com.intellij.platform.split.connection.k.J.p
import com.intellij.platform.split.connection.k.V
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ClientEndpoint
import com.jetbrains.thinclient.connection.FingerprintSource
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class ThinClientConnection(private val clientName: String, private val serverUri: URI) : ConnectionHandler {

  companion object {
    // Per-position masks applied while unpacking the string table
    private val SEGMENT_MASKS = intArrayOf(122, 102, 50, 53, 22, 107, 53)

    // Key offsets selected by the first character of an encrypted entry
    private val CHAR_KEYS = intArrayOf(
      126, 59, 127, 168, 133, 39, 60, 145, 193, 192, 97, 242, 79, 195, 213, 81,
      84, 136, 153, 90, 179, 148, 55, 155, 43, 101, 178, 241, 243, 187, 152, 186,
      132, 10, 123, 223, 108, 234, 231, 2, 70, 18, 182, 42, 9, 173, 218, 217,
      29, 240, 212, 164, 163, 106, 92, 167, 104, 56, 228, 87, 253, 121, 203, 236,
      198, 210, 99, 204, 69, 147, 51, 85, 11, 185, 135, 83, 63, 157, 4, 118,
      205, 114, 170, 128, 80, 103, 68, 219, 8, 245, 142, 30, 191, 139, 214, 154,
      77, 225, 27, 76, 131, 158, 100, 166, 197, 138, 222, 54, 58, 137, 125, 96,
      33, 229, 171, 216, 165, 23, 109, 49, 140, 183, 113, 156, 57, 38, 122, 120,
      47, 17, 180, 134, 194, 35, 26, 232, 25, 94, 32, 105, 249, 22, 252, 188,
      67, 78, 1, 34, 177, 110, 176, 31, 181, 12, 61, 196, 20, 151, 124, 46,
      150, 95, 36, 199, 215, 130, 98, 244, 162, 200, 41, 107, 116, 251, 73, 62,
      209, 211, 207, 190, 102, 254, 230, 64, 208, 161, 237, 221, 247, 75, 65, 74,
      3, 111, 117, 86, 115, 88, 72, 160, 174, 175, 40, 224, 91, 28, 119, 82,
      66, 19, 250, 248, 16, 159, 89, 227, 141, 220, 13, 144, 5, 71, 50, 24,
      172, 233, 14, 169, 44, 246, 45, 189, 255, 52, 53, 37, 201, 15, 112, 238,
      0, 6, 146, 21, 239, 226, 93, 206, 202, 7, 143, 235, 149, 129, 48, 184)

    /**
     * Filled once when the companion initializes, so unpackStrings has run before any
     * decryptString call reads from it.
     */
    private val ENCRYPTED_STRINGS: Array<String?> = unpackStrings()
    /**
     * Each slot stays null until its first decryption; later calls return the same interned
     * instance.
     */
    private val DECRYPTED_STRINGS = arrayOfNulls<String>(17)

    private val LOG = Logger.getInstance(Companion::class.java)

    // Splits the packed segments into length-prefixed entries and unmasks each of them
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(17)
      val packedSegments = arrayOf("", "")
      val firstLengths = intArrayOf(8, 9)
      val segmentKeys = intArrayOf(121, 114)
      var count = 0
      for (segment in packedSegments.indices) {
        val packed = packedSegments[segment]
        // The first entry length of each segment comes from firstLengths; after that, the
        // character just past an entry gives the next entry's length.
        var chunkLength = firstLengths[segment]
        var offset = -1
        while (true) {
          // Offset starts at -1 so this step lands on index 0 for the first entry; for later
          // entries it steps past the length character.
          offset++
          val chars = packed.substring(offset, offset + chunkLength).toCharArray()
          var pos = 0
          do {
            // Each character is XORed with the segment key combined with a mask, and the mask
            // choice repeats every 7 positions.
            chars[pos] = (chars[pos].code xor (segmentKeys[segment] xor SEGMENT_MASKS[pos % 7])).toChar()
            pos++
          }
          while (pos < chars.size)
          // count runs across all segments, so entries fill the array in segment order.
          strings[count++] = String(chars).intern()
          offset += chunkLength
          if (offset >= packed.length) break
          chunkLength = packed[offset].code
        }
      }
      return strings
    }

    private fun decryptString(slotBits: Int, keyBits: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..16 or the array access
      // throws.
      val slot = (slotBits xor seed xor 0xaf57) and 0xffff
      DECRYPTED_STRINGS[slot]?.let { return it }
      val chars = ENCRYPTED_STRINGS[slot]!!.toCharArray()
      // The low byte of the first character picks the shift from the 256-entry CHAR_KEYS table.
      val shift = CHAR_KEYS[chars[0].code and 0xff]
      val mixed = keyBits xor seed
      var evenKey = (mixed and 0xff) - shift
      // Wraps the key into 0..255; for example, a low byte of 10 with a shift of 20 gives -10,
      // then 246.
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (pos in chars.indices) {
        if (pos % 2 == 0) {
          chars[pos] = (chars[pos].code xor evenKey).toChar()
          // The key for the next even position is rotated right by 3 within 8 bits and XORed with
          // the decoded character, so each character depends on earlier ones of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
        }
        else {
          chars[pos] = (chars[pos].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
        }
      }
      val result = String(chars).intern()
      DECRYPTED_STRINGS[slot] = result
      return result
    }
  }

  /**
   * Computed once per instance, at construction.
   */
  override val displayName: String = decryptString(-1569214161, 1569214213, 1569201786)

  override suspend fun connect() {
    V.v.J().J(serverUri)

    // The fingerprint write runs as a launched job, so connect returns without waiting for it.
    V.v.J().J().launch {
      writeFingerprint(serverUri)
    }
  }

  /**
   * Declared Nothing, so it only ends by throwing; coroutineScope makes any children finish before
   * control leaves.
   */
  suspend fun connectWithUserName(connectionInfoFlow: StateFlow<ClientEndpoint>, userName: String): Nothing {
    LocalUserSettings.setUserName(userName)
    coroutineScope {
      connectWithTracing(connectionInfoFlow)
    }
  }

  // Retries the connection until it fails with a non-retryable error or gets cancelled
  private suspend fun connectWithTracing(connectionInfoFlow: StateFlow<ClientEndpoint>): Nothing {
    // V.v.J().J(true) is called once, before the first attempt.
    V.v.J().J(true)
    while (true) {
      // Because k and other errors are swallowed below, this check is what stops the loop promptly
      // once the coroutine is cancelled.
      coroutineContext.ensureActive()
      try {
        val tracer: IJTracer = TelemetryManager.getTracer(RDCT)
        val connectSpanName = decryptString(-754656839, 754647394, 754677482)
        // A zero-length span with a suffixed name marks the start of each attempt; the span below
        // covers the whole attempt.
        tracer.spanBuilder(connectSpanName + decryptString(-754656840, 754669212, 754677482)).startSpan().end()
        val connectSpan = tracer.spanBuilder(connectSpanName).startSpan()

        try {
          connectSpan.makeCurrent().use {
            fetchConnectionInfo(connectionInfoFlow)
          }
        }
        catch (e: CancellationException) {
          // Cancellation is rethrown without marking the span as an error.
          throw e
        }
        catch (e: Throwable) {
          connectSpan.setStatus(StatusCode.ERROR)
          throw e
        }
        finally {
          connectSpan.end()
        }
      }
      catch (e: p) {
        // An exception of type p ends the loop: it is logged at info and rethrown.
        LOG.info(decryptString(-754656843, 754665631, 754677482) + e.message + decryptString(-754656844, -754659868, 754677482))
        throw e
      }
      catch (e: k) {
        // An exception of type k is logged at info, and the next pass starts at once.
        LOG.info(decryptString(-754656841, -754652390, 754677482) + e.message + decryptString(-754656842, -754658139, 754677482))
      }
      catch (e: CancellationException) {
        LOG.info(decryptString(-754656847, 754652563, 754677482))
        throw e
      }
      catch (e: Throwable) {
        // Any other failure is logged as an error and retried.
        LOG.error(decryptString(-754656848, 754673053, 754677482), e)
      }
    }
  }

  private suspend fun fetchConnectionInfo(connectionInfoFlow: StateFlow<ClientEndpoint>): Nothing {
    // Connection updates are handled on the EDT until the collection is cancelled
    withContext(Dispatchers.EDT) {
      // Collecting a StateFlow never completes, so this returns only by exception; the empty
      // collector ignores the values.
      connectionInfoFlow.collect { }
    }
  }

  private fun writeFingerprint(
    uri: URI) {

    // If the fingerprint source throws, a fixed string from decryptString is used instead.
    val fingerprintStr = runCatching {
      FingerprintSource.getFingerprint()
    }.getOrElse {
      decryptString(2052825802, -2052828269, -2052846190)
    }

    val fingerprint = ClientFingerprint.from(uri, fingerprintStr)
    // A new FingerprintJsonManager is created for each write.
    FingerprintJsonManager().apply {
      writeSessionFingerprint(fingerprint)
    }
  }
}
