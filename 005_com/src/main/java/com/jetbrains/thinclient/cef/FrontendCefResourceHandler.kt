/*
 * Serves a browser resource request by fetching the response from a remote model over rd tasks and
 * streaming its body to CEF in fixed-size chunks. processRequest asks the model for response
 * metadata and resumes CEF once it arrives. getResponseHeaders then copies that metadata into
 * CEF's response. Repeated readResponse calls drain a shared buffer and request the next chunk
 * whenever it is empty. All remote calls are bound to one lifetime that cancel ends, and log text
 * comes from a cached string table in the companion object.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer

private val LOG = logger<FrontendCefResourceHandler>()

internal class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {
  // Every startAndAdviseOn call is bound to this lifetime, so terminating it in cancel ends all
  // pending calls at once.
  private val lifetime = LifetimeDefinition()
  // Set only in the success branch of processRequest; getResponseHeaders and readResponse read it
  // after CEF resumes, and reading it earlier throws.
  private lateinit var responseModel: RdCefResponse

  // Chunk size in bytes: a registry value in kilobytes (16 by default, bounded 1 to 1024), so the
  // default gives 16 * 1024 = 16384 bytes.
  private val packetSize = Registry.intValue(decodeString(-1779151355, -1779150644, 6410607002968L.toInt()), 16, 1, 1024) * 1024
  // Flipped right after allocation, so limit is 0 and remaining() is 0, which makes the first
  // readResponse fetch a chunk instead of reading.
  private val buffer: ByteBuffer = ByteBuffer.allocate(packetSize).flip()
  // Becomes true once a fetched chunk does not fill the buffer.
  private var eof: Boolean = false

  // Returning true tells CEF this handler takes the request; CEF then waits for the callback,
  // which resumes on success and cancels on a negative status, cancellation or fault.
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decodeString(-1583230916, -1583243664, 96536396667763L.toInt()) + request }
    val request = RdCefResourceRequest(request.toModel(), frame)
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, request) {
      when (it) {
        is RdTaskResult.Success -> {
          responseModel = it.value
          log { decodeString(-1374710840, 1374702284, 55141710420101L.toInt()) + responseModel.printToString() }

          if (responseModel.status < 0) {
            callback.cancel()
          } else {
            callback.Continue()
          }
        }
        is RdTaskResult.Cancelled -> {
          log { decodeString(1709563566, 1709555464, 132222277752290L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decodeString(-1600888754, 1600896987, 123311205133061L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  // Copies the stored response model field by field.
  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decodeString(47779188, -47789655, 128299310859838L.toInt()) }

    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType
    response.setHeaderMap(responseModel.headers.associate { it.name to it.value })

    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  override fun readResponse(
    dataOut: ByteArray,
    bytesToRead: Int,
    bytesRead: IntRef,
    callback: CefCallback,
  ): Boolean {
    // The buffer stays in read mode between calls: position is the next unread byte and limit is
    // the end of the last chunk.
    val remaining = buffer.remaining()

    // An empty buffer either ends the stream or starts a fetch; in both cases no bytes are
    // reported for this call.
    if (remaining <= 0) {
      bytesRead.set(0)
      when {
        eof -> {
          log { decodeString(-2072741722, 2072761170, 9567114376161L.toInt()) }
          // False reports the end of the body to CEF.
          return false
        }

        else -> {
          // Switches the buffer to write mode so the incoming chunk fills it from position 0 up to
          // capacity.
          buffer.clear()
          log { decodeString(-1724941759, -1724958152, 109524236054791L.toInt()) }
        }
      }
    } else {
      // Copies no more than CEF asked for; any bytes left stay for the next call.
      val toRead = bytesToRead.coerceAtMost(remaining)

      buffer.get(dataOut, 0 /*offset*/, toRead)
      bytesRead.set(toRead)

      log { decodeString(-1076594325, 1076595770, 116912228151842L.toInt()) + toRead + decodeString(-1076594326, 1076604965, 116912228151842L.toInt()) }
      return true
    }

    // request next chunk
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) {
      when (it) {
        is RdTaskResult.Success -> {
          buffer.put(it.value)
          // A short chunk marks the end: with 16384 bytes of capacity, a 10000-byte chunk leaves
          // 6384 free, so eof is true and the following empty read returns false.
          eof = buffer.hasRemaining()
          // Back to read mode: limit becomes the chunk length and position 0.
          buffer.flip()
          log { decodeString(257477135, 257472552, 43873348387147L.toInt()) + eof + "" }
          callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log { decodeString(294117765, -294098486, 40845433088710L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decodeString(1393183507, 1393195141, 64133844828241L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  override fun cancel() {
    log { decodeString(1523743469, 1523732750, 135121194856876L.toInt()) }
    lifetime.terminate()
  }

  // The message lambda runs only with debug logging on, so string building costs nothing
  // otherwise; each line is prefixed with browserId and requestId.
  private fun log(messageProvider: () -> String) {
    val logger = LOG
    if (logger.isDebugEnabled) {
      logger.debug(decodeString(-310387128, -310388635, 71893147161882L.toInt()) + browserId + decodeString(-310387125, -310399231, 71893147161882L.toInt()) + requestId + decodeString(-310387126, 310395587, 71893147161882L.toInt()) + messageProvider())
    }
  }

  companion object {
    private val SEGMENT_KEY = intArrayOf(21, 112, 72, 109, 103, 47, 34)

    private val KEY_TABLE = intArrayOf(
      81, 145, 254, 207, 215, 30, 101, 41, 29, 247,
      55, 35, 181, 193, 251, 50, 5, 53, 151, 70,
      123, 233, 226, 250, 27, 220, 153, 221, 124, 178,
      104, 187, 112, 100, 203, 67, 200, 114, 137, 46,
      42, 44, 65, 149, 39, 204, 167, 3, 174, 119,
      90, 249, 197, 31, 255, 34, 58, 138, 22, 74,
      28, 0, 66, 162, 23, 211, 214, 18, 246, 40,
      183, 206, 244, 195, 20, 49, 136, 239, 157, 15,
      32, 99, 194, 243, 105, 231, 238, 121, 172, 52,
      222, 25, 33, 191, 72, 16, 106, 173, 205, 73,
      198, 11, 38, 164, 154, 116, 115, 1, 228, 186,
      155, 139, 62, 102, 242, 175, 180, 142, 14, 79,
      227, 71, 12, 188, 98, 177, 176, 64, 60, 19,
      61, 9, 223, 130, 236, 24, 241, 8, 69, 75,
      150, 95, 125, 51, 78, 170, 234, 21, 135, 59,
      109, 54, 182, 87, 48, 80, 6, 2, 76, 84,
      224, 108, 143, 43, 26, 165, 10, 147, 37, 216,
      131, 159, 17, 118, 7, 4, 237, 47, 192, 240,
      134, 218, 83, 88, 93, 171, 89, 210, 196, 253,
      133, 225, 199, 91, 217, 219, 86, 248, 113, 252,
      166, 128, 152, 103, 122, 107, 168, 208, 245, 92,
      94, 158, 36, 185, 127, 202, 85, 179, 132, 82,
      111, 163, 189, 144, 160, 141, 140, 212, 235, 146,
      129, 161, 169, 201, 156, 97, 68, 190, 57, 77,
      13, 45, 230, 120, 232, 184, 209, 126, 229, 213,
      96, 110, 63, 117, 56, 148,
    )

    /**
     * Both tables have 31 slots, so every index computed in decodeString must fall below 31.
     */
    private val encodedStrings = arrayOfNulls<String>(31)
    private val decodedStrings = arrayOfNulls<String>(31)

    init {
      val count = readSegments("", 5, 11, 0)
      readSegments("", 19, 42, count)
    }

    // Splits length-prefixed segments out of the data and stores each one after xor-ing it with the key
    private fun readSegments(data: String, firstLength: Int, key: Int, start: Int): Int {
      var count = start
      var length = firstLength
      var position = -1
      while (true) {
        position++
        encodedStrings[count++] = decodeSegment(data.substring(position, position + length), key)
        position += length
        if (position >= data.length) return count
        length = data[position].code
      }
    }

    /**
     * Each char is xored with key xor SEGMENT_KEY[index % 7], so the key pattern repeats every 7
     * chars; the do-while reads chars[0] first, so an empty segment throws.
     */
    private fun decodeSegment(segment: String, key: Int): String {
      val chars = segment.toCharArray()
      var index = 0
      do {
        chars[index] = (chars[index].code xor (key xor SEGMENT_KEY[index % 7])).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // Decrypts one entry of the encrypted string table and caches the result
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits of id xor salt xor 0x4b5f pick the slot, and a string decoded once is
      // served from the cache.
      val index = (id xor salt xor 0x4b5f) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The first encoded char's low byte picks an offset from KEY_TABLE, which is subtracted from
      // both starting keys.
      val offset = KEY_TABLE[chars[0].code and 0xff]
      val mixed = seed xor salt
      // Even positions start from the low byte of seed xor salt, and odd positions from the second
      // byte; a negative result wraps into 0..255, for example 5 - 10 = -5 becomes 251.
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
          // Rotates the 8-bit key right by 3 and mixes in the just-decoded char, so each key
          // depends on all earlier output of its parity; for example 0x10 rotates to 0x02.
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
}
