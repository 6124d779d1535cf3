/*
 * Runs one client's session startup as a suspending sequence in which each stage finishes before
 * the next begins, so later stages see the effects of earlier ones. EDT stages are built fresh
 * from the constructor's dependencies and invoked with their own coroutine scope, and plain calls
 * on the listener manager and project session sit between them. One telemetry span wraps the
 * sequence and gets an event between stages. The companion builds a small table of encoded span
 * names when the class is initialized, and decodes each entry on first use, caching the result.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the per-client startup steps in order, inside a telemetry span:
 *  1. Runs [ProjectSessionInitializer] on Dispatchers.EDT with the client's id in the context.
 *  2. Starts delivering messages through the per-client protocol extension listeners.
 *  3. Runs [ReadyForExtsWaiter] on Dispatchers.EDT.
 *  4. Pre-loads the project session's services.
 *  5. Runs [ServicePreloadTask] on Dispatchers.EDT with the client's id in the context.
 */
internal class ClientSessionStartup(
  private val appSession: RemoteAppSessionImpl,
  private val listenerManager: PerClientProtocolExtListenerManager,
  private val projectSession: RemoteProjectSessionImpl,
  private val solution: Solution,
  private val listener: RemoteClientSessionListener,
  private val lifetime: LifetimeDefinition
) {

  /**
   * All EDT work uses [ModalityState.any], so it is not held back by modal dialogs.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    val tracer = com.intellij.platform.diagnostic.telemetry.TelemetryManager.getTracer(com.intellij.remoteDev.tracing.RDCT)
    // The span is started before the try, so the finally block can end it on every path out of the
    // try.
    val span = tracer.spanBuilder(decrypt(351828868, -351826467, STRING_KEY)).startSpan()
    // Failures other than cancellation mark the span as failed; the span is always ended.
    try {
      // Making the span current for the block lets spans started by the stages nest under it, and
      // use closes that scope before the catch and finally run.
      span.makeCurrent().use { _ ->
        withContext(Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
          ProjectSessionInitializer(listener, lifetime, projectSession)(this)
        }

        span.addEvent(decrypt(351828864, 351806880, STRING_KEY))

        // This runs only after the initializer has returned, so listeners get messages for an
        // initialized session.
        listenerManager.startDeliveringMessages(projectSession, solution)

        // No client id element is added here, so this stage runs under whatever client id the
        // caller's context already holds.
        withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
          ReadyForExtsWaiter(solution)(this)
        }

        span.addEvent(decrypt(351828866, -351798888, STRING_KEY))

        // This gets the scope passed to invoke, not the scope of the current coroutine.
        projectSession.preloadServices(scope)

        withContext(Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
          ServicePreloadTask(listener, lifetime, projectSession, solution)(this)
        }
      }
    }
    catch (e: CancellationException) {
      // Cancellation is rethrown without marking the span, so a cancelled startup is not recorded
      // as an error.
      throw e
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      // The caller gets the original exception, and the span has already been marked failed.
      throw e
    }
    finally {
      span.end()
    }
  }

  private companion object {
    /**
     * Each call site passes this same constant to decrypt, which XORs it into both the id and the
     * seed.
     */
    private const val STRING_KEY = 351809448

    /**
     * In init, this is indexed by position mod 7, which matches its seven entries.
     */
    private val CHUNK_KEYS = intArrayOf(25, 87, 28, 87, 13, 102, 67)

    /**
     * It holds 256 entries, so any low byte from 0 to 255 used as an index in decrypt is in range.
     */
    private val SHIFT_TABLE = intArrayOf(
      53, 108, 38, 243, 153, 244, 29, 195, 117, 130,
      127, 172, 233, 18, 110, 220, 200, 16, 17, 14,
      181, 78, 60, 115, 228, 222, 238, 132, 91, 24,
      93, 216, 199, 184, 212, 21, 167, 124, 56, 73,
      215, 139, 48, 227, 98, 74, 201, 168, 135, 138,
      155, 209, 81, 71, 45, 72, 46, 206, 13, 179,
      57, 253, 22, 51, 102, 205, 34, 0, 50, 147,
      151, 32, 231, 58, 125, 141, 67, 99, 131, 207,
      150, 128, 241, 240, 178, 44, 15, 143, 59, 100,
      165, 185, 142, 96, 30, 189, 157, 82, 70, 250,
      104, 246, 12, 144, 9, 174, 84, 87, 136, 249,
      36, 252, 61, 173, 33, 239, 204, 164, 31, 210,
      113, 111, 221, 154, 122, 171, 202, 97, 133, 163,
      182, 76, 162, 5, 218, 196, 66, 80, 198, 219,
      11, 64, 161, 203, 40, 89, 39, 88, 255, 225,
      43, 152, 126, 55, 166, 254, 20, 134, 192, 106,
      37, 137, 197, 105, 129, 234, 145, 42, 101, 191,
      229, 47, 68, 208, 109, 193, 146, 8, 54, 169,
      85, 170, 86, 52, 183, 247, 194, 65, 237, 112,
      4, 114, 41, 187, 242, 140, 7, 175, 248, 69,
      149, 245, 214, 77, 121, 49, 28, 159, 90, 94,
      75, 62, 3, 35, 123, 190, 83, 23, 213, 236,
      63, 186, 232, 10, 177, 217, 188, 118, 230, 180,
      27, 107, 26, 116, 226, 95, 251, 176, 158, 148,
      120, 92, 119, 103, 156, 235, 223, 211, 160, 25,
      1, 2, 224, 6, 19, 79
    )

    /**
     * These are parallel arrays indexed by slot: encoded entries are filled by init, and decoded
     * entries are filled lazily by decrypt.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    /**
     * Decodes two data blocks into at most eight chunks, and each block has its own first-chunk
     * length and chunk key. For example, with chunk key 11, the character at position 9 is XORed
     * with 11 xor CHUNK_KEYS[2], which is 11 xor 28 = 23.
     */
    init {
      val strings = arrayOfNulls<String>(8)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 31
      var chunkKey = 11
      // Starting at -1 and incrementing before the substring makes the first chunk begin at 0, and
      // on later passes the increment steps over the length-prefix character.
      var index = -1
      var secondData = false
      while (true) {
        index++
        val chunk = data.substring(index, index + chunkLength).toCharArray()
        var pos = 0
        do {
          chunk[pos] = (chunk[pos].code xor (chunkKey xor CHUNK_KEYS[pos % 7])).toChar()
          pos++
        } while (pos < chunk.size)
        strings[count++] = String(chunk).intern()
        index += chunkLength
        if (index < dataLength) {
          // Each following chunk is prefixed by its length.
          chunkLength = data[index].code
          continue
        }
        if (secondData) {
          break
        }
        data = ""
        dataLength = data.length
        chunkLength = 37
        chunkKey = 19
        index = -1
        secondData = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(8)
    }

    /** Decodes one of the encrypted string constants and caches the result. */
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      // Masking gives a value from 0 to 65535, but the arrays hold eight entries, so each id must
      // map to a slot from 0 to 7.
      val slot = (id xor key xor 0x542c) and 0xffff
      decryptedStrings[slot]?.let { return it }
      // A slot must have been filled by init, or this throws.
      val chars = encryptedStrings[slot]!!.toCharArray()
      val offset = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      // Even and odd characters start from the low and second bytes of seed xor key, each reduced
      // by the table offset and wrapped into 0..255. For example, 10 minus 20 gives -10, which
      // becomes 246.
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
          // The key is rotated right by three bits within a byte and mixed with the decoded
          // character. So the key for each character depends on every earlier decoded character of
          // the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Caching the interned string means later calls with the same id return the same instance
      // without decoding again.
      decryptedStrings[slot] = result
      return result
    }
  }
}
