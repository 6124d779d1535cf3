/*
 * Routes CEF message-router queries, arriving as RdCefQuery model objects, to registered handlers
 * and turns a handler's asynchronous answer into an RdCefQueryResponse. handleQuery offers each
 * query to the handlers in list order. The first handler that accepts gets a
 * CompletableCefQueryCallback, which is recorded in pendingQueries until it completes or is
 * cancelled. removeHandler and cancelPending walk that same map to cancel outstanding callbacks,
 * so every access to it synchronizes on the map. Log and cancellation text comes from
 * decryptString, which reads a table that the companion's init block builds once.
 */
package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.util.containers.MultiMap
import com.jetbrains.rd.ide.model.RdCefQuery
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import org.cef.browser.CefBrowser
import org.cef.browser.CefMessageRouter
import org.cef.handler.CefMessageRouterHandler
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Used only by log, which checks that debug output is enabled before building any message.
 */
private val LOG: Logger = logger<BackendCefMessageRouter>()

/**
 * Keeps its own handler list and pending-callback bookkeeping; the config is passed on only to the
 * superclass.
 */
internal class BackendCefMessageRouter(config: CefMessageRouter.CefMessageRouterConfig?) : CefMessageRouter(config) {
  // Copy-on-write, so handleQuery can iterate while handlers are added or removed; each iteration
  // sees the list as it was when the loop started.
  private val handlers = CopyOnWriteArrayList<CefMessageRouterHandler>()
  // Maps a handler to the callbacks still awaiting its answer. The map is not synchronized itself,
  // so every read and write locks on it.
  private val pendingQueries = MultiMap<CefMessageRouterHandler, CompletableCefQueryCallback>()

  override fun dispose() {} // intentionally does nothing

  // With first set, the handler goes to index 0 and is offered queries before the others. Adding
  // the same handler twice gives it two positions, and the method returns true in every case.
  override fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean {
    if (first) handlers.add(0, handler)
    else handlers.add(handler)

    return true
  }

  // Pending callbacks are cancelled only when the handler was present; remove drops only its first
  // occurrence in the list.
  override fun removeHandler(handler: CefMessageRouterHandler): Boolean {
    val removed = handlers.remove(handler)

    if (removed) {
      synchronized(pendingQueries) {
        for (callback in pendingQueries.get(handler)) {
          // Cancelling wakes the awaiting handleQuery, which tells the handler through
          // onQueryCanceled and then drops the callback from the map in its finally block.
          callback.cancel(decryptString(-929679510 + 2134, -929679510 + 16967, 136901152890196L.toInt()))
        }
      }
    }

    return removed
  }

  // A null browser or handler matches anything. For example, cancelPending(null, null) cancels
  // every pending callback, while passing both cancels only that handler's callbacks for that
  // browser.
  override fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?) {
    synchronized(pendingQueries) {
      for ((key, callbacks) in pendingQueries.entrySet()) {
        if (handler != null && handler != key) continue

        for (callback in callbacks) {
          if (browser != null && browser != callback.browser) continue
          callback.cancel(decryptString(-230027850 - 16874, 230027850 + 33677, 72722156202333L.toInt()))
        }
      }
    }
  }

  // Suspends until the accepting handler's callback completes and returns its response. A
  // CancellationException is rethrown after notifying the handler. OurCancellationException
  // becomes RdCefQueryFailure(-1, message), and a query that no handler accepts becomes
  // RdCefQueryFailure(-1, null).
  suspend fun handleQuery(browser: CefBrowser, query: RdCefQuery): RdCefQueryResponse? {
    log(browser, query) {
      decryptString(642505140 - 35679, 642505140 - 29835, 70030084222153L.toInt()) + query.persistent +
      decryptString(642505140 - 35682, 642505140 - 36972, 70030084222153L.toInt()) + query.request +
      ""
    }

    // Converted once and shared by every handler that is tried.
    val frame = fromModel(query.frame)

    for (handler in handlers) {
      // A fresh callback for each handler, so one that declines never holds the callback given to
      // the handler that accepts.
      val callback = CompletableCefQueryCallback(browser)

      // Returning true claims the query; the return below ends the loop, so later handlers never
      // see it.
      if (handler.onQuery(browser, frame, query.queryId, query.request, query.persistent, callback)) {
        log(browser, query) {
          decryptString(-1246868910 + 54678, 1246737840 + 60577, 92306190335346L.toInt()) + handler
        }

        // Registered before awaiting, so a removeHandler or cancelPending call made during the
        // wait can find and cancel it.
        synchronized(pendingQueries) {
          pendingQueries.putValue(handler, callback)
        }

        val response = try {
          // Whatever completes the callback must be an RdCefQueryResponse; otherwise the cast
          // throws, and the finally block still runs.
          callback.await() as RdCefQueryResponse
        }
        catch (e: CancellationException) {
          // The handler is told before the exception is rethrown, so the caller's cancellation
          // proceeds normally.
          handler.onQueryCanceled(browser, frame, query.queryId)
          log(browser, query) { decryptString(1766561460 - 36580, 1766561460 - 7178, 93662118372681L.toInt()) }
          throw e
        }
        catch (e: OurCancellationException) {
          // Here the query ends with an error code of -1 carrying the exception message instead of
          // propagating.
          handler.onQueryCanceled(browser, frame, query.queryId)
          log(browser, query) {
            decryptString(390981810 - 50151, 390981810 - 44679, 123270247302739L.toInt()) + e.message
          }
          return RdCefQueryFailure(-1, e.message)
        }
        finally {
          synchronized(pendingQueries) {
            // Runs on success, cancellation or any other exception. It removes only this
            // handler-callback pair and leaves other concurrent queries on the same handler in
            // place.
            pendingQueries.remove(handler, callback)
          }
        }

        log(browser, query) {
          decryptString(-606723030 - 62176, 606723030 + 47053, 428889953229L.toInt()) + response
        }

        return response
      }
    }

    // Reached only when the list is empty or every handler returned false.
    log(browser, query) { decryptString(-1357623060 - 10583, 1357623060 + 19664, 77428312786195L.toInt()) }

    return RdCefQueryFailure(-1, null)
  }

  // The lambda runs only when debug output is enabled, which skips the string building otherwise.
  // Each line carries the browser identifier and the query id.
  private fun log(browser: CefBrowser, query: RdCefQuery, messageProvider: () -> String) {
    if (LOG.isDebugEnabled) {
      LOG.debug(
        decryptString(-2008123470 + 4974, 2008123470 - 32335, 64199163046335L.toInt()) + browser.identifier +
        decryptString(-2008123470 + 4975, 2008123470 - 5109, 64199163046335L.toInt()) + query.queryId +
        decryptString(-2008123470 + 4976, -2008123470 + 15978, 64199163046335L.toInt()) + messageProvider()
      )
    }
  }

  companion object {
    /**
     * encryptedStrings has 18 entries, filled by init. decryptedStrings is a cache of the same
     * size, filled lazily at the same slots.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Builds the table of encrypted strings from two packed blobs of length-prefixed chunks.
    init {
      val strings = arrayOfNulls<String>(18)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 7
      var offset = -1
      var key = 79
      var secondBlob = false
      while (true) {
        // Starting at -1 makes the first chunk begin at 0; after that, the increment skips the
        // length character that precedes each later chunk.
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var index = 0
        do {
          val mask = when (index % 7) {
            0 -> 78
            1 -> 30
            2 -> 53
            3 -> 59
            4 -> 47
            5 -> 34
            else -> 105
          }
          // Each character is XORed with the key combined with a mask that cycles with the
          // character's position.
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < dataLength) {
          // The character after a chunk gives the next chunk's length.
          chunkLength = data[offset].code
          continue
        }
        // After the first data is used up, the loop restarts once on the second with its own
        // initial length and key, then stops.
        if (secondBlob) break
        secondBlob = true
        data = ""
        dataLength = data.length
        chunkLength = 17
        offset = -1
        key = 34
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(18)
    }

    // Decrypts a table entry on first use and caches the result.
    private fun decryptString(selector: Int, seed: Int, salt: Int): String {
      // Keeps the low 16 bits, so call sites must pass arguments that land on an index from 0 to
      // 17.
      val slot = (selector xor salt xor 0x6297) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The shift is chosen from a fixed substitution on the low byte of the entry's first
        // character.
        val shift = when (chars[0].code and 0xff) {
          0 -> 220; 1 -> 185; 2 -> 148; 3 -> 96; 4 -> 60; 5 -> 24; 6 -> 240; 7 -> 233
          8 -> 0; 9 -> 8; 10 -> 202; 11 -> 6; 12 -> 13; 13 -> 137; 14 -> 159; 15 -> 187
          16 -> 45; 17 -> 94; 18 -> 244; 19 -> 81; 20 -> 206; 21 -> 17; 22 -> 129; 23 -> 229
          24 -> 197; 25 -> 79; 26 -> 254; 27 -> 255; 28 -> 1; 29 -> 98; 30 -> 109; 31 -> 178
          32 -> 183; 33 -> 234; 34 -> 167; 35 -> 41; 36 -> 55; 37 -> 56; 38 -> 195; 39 -> 133
          40 -> 14; 41 -> 91; 42 -> 82; 43 -> 4; 44 -> 44; 45 -> 138; 46 -> 132; 47 -> 153
          48 -> 70; 49 -> 22; 50 -> 76; 51 -> 236; 52 -> 20; 53 -> 78; 54 -> 161; 55 -> 216
          56 -> 199; 57 -> 25; 58 -> 100; 59 -> 130; 60 -> 207; 61 -> 250; 62 -> 145; 63 -> 143
          64 -> 141; 65 -> 170; 66 -> 171; 67 -> 251; 68 -> 166; 69 -> 5; 70 -> 114; 71 -> 80
          72 -> 29; 73 -> 223; 74 -> 69; 75 -> 231; 76 -> 37; 77 -> 90; 78 -> 50; 79 -> 191
          80 -> 47; 81 -> 16; 82 -> 222; 83 -> 40; 84 -> 179; 85 -> 34; 86 -> 127; 87 -> 210
          88 -> 102; 89 -> 134; 90 -> 31; 91 -> 26; 92 -> 163; 93 -> 117; 94 -> 198; 95 -> 150
          96 -> 21; 97 -> 131; 98 -> 205; 99 -> 172; 100 -> 99; 101 -> 152; 102 -> 107; 103 -> 123
          104 -> 61; 105 -> 194; 106 -> 118; 107 -> 204; 108 -> 249; 109 -> 62; 110 -> 139; 111 -> 33
          112 -> 92; 113 -> 52; 114 -> 177; 115 -> 243; 116 -> 160; 117 -> 238; 118 -> 115; 119 -> 104
          120 -> 97; 121 -> 9; 122 -> 87; 123 -> 73; 124 -> 245; 125 -> 190; 126 -> 151; 127 -> 7
          128 -> 126; 129 -> 230; 130 -> 2; 131 -> 124; 132 -> 59; 133 -> 227; 134 -> 35; 135 -> 175
          136 -> 246; 137 -> 12; 138 -> 169; 139 -> 28; 140 -> 30; 141 -> 180; 142 -> 239; 143 -> 85
          144 -> 68; 145 -> 11; 146 -> 147; 147 -> 156; 148 -> 54; 149 -> 253; 150 -> 225; 151 -> 188
          152 -> 252; 153 -> 208; 154 -> 196; 155 -> 135; 156 -> 213; 157 -> 203; 158 -> 142; 159 -> 193
          160 -> 121; 161 -> 226; 162 -> 42; 163 -> 247; 164 -> 63; 165 -> 48; 166 -> 217; 167 -> 72
          168 -> 165; 169 -> 181; 170 -> 19; 171 -> 71; 172 -> 57; 173 -> 164; 174 -> 116; 175 -> 168
          176 -> 53; 177 -> 200; 178 -> 211; 179 -> 67; 180 -> 106; 181 -> 95; 182 -> 212; 183 -> 103
          184 -> 235; 185 -> 157; 186 -> 158; 187 -> 23; 188 -> 112; 189 -> 43; 190 -> 120; 191 -> 18
          192 -> 176; 193 -> 105; 194 -> 83; 195 -> 146; 196 -> 3; 197 -> 66; 198 -> 36; 199 -> 84
          200 -> 209; 201 -> 149; 202 -> 248; 203 -> 182; 204 -> 136; 205 -> 221; 206 -> 65; 207 -> 39
          208 -> 232; 209 -> 184; 210 -> 201; 211 -> 241; 212 -> 228; 213 -> 242; 214 -> 140; 215 -> 192
          216 -> 88; 217 -> 32; 218 -> 15; 219 -> 101; 220 -> 46; 221 -> 128; 222 -> 113; 223 -> 38
          224 -> 218; 225 -> 154; 226 -> 173; 227 -> 49; 228 -> 237; 229 -> 174; 230 -> 58; 231 -> 10
          232 -> 75; 233 -> 162; 234 -> 27; 235 -> 74; 236 -> 125; 237 -> 51; 238 -> 155; 239 -> 110
          240 -> 86; 241 -> 214; 242 -> 93; 243 -> 224; 244 -> 122; 245 -> 219; 246 -> 215; 247 -> 144
          248 -> 108; 249 -> 119; 250 -> 77; 251 -> 89; 252 -> 111; 253 -> 189; 254 -> 186
          else -> 64
        }
        val mixed = seed xor salt
        // The low byte of seed xor salt minus the shift, wrapped into 0..255; for example, 10 - 20
        // = -10 becomes 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // Same rule as evenKey, applied to the second byte.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and XORed with the decoded character, so
            // each output depends on earlier ones of the same parity and decoding must start at
            // index 0.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // Cached and interned, so later calls for this slot skip the decoding.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
