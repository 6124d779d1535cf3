/*
 * Adds causality metadata to outgoing RPC call requests and waits on a causality clock carried
 * back in call results. interceptCallRequest passes each request through withClock and then
 * withPatchEngine. Each step returns either its input unchanged or a copy with one extra JSON
 * entry in meta. interceptCallResult reads a clock from the result's meta, suspends until that
 * clock is reached, and turns a timeout into RpcCausalityTimeout. The meta keys and log text come
 * from decodeString, which decodes entries of encodedStrings once and keeps them in
 * decodedStrings; both arrays live on this singleton and are shared by every call.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext
import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLogger
import fleet.util.logging.KLoggers
import kotlin.coroutines.coroutineContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * A singleton, so the string arrays and the serializers below are built once and shared by all
 * requests and results.
 */
object ClientCausalityRequestInterceptor : RpcInterceptor {
  // Encoded string table; each entry is decoded on first use by decodeString
  private val encodedStrings: Array<String?> = run {
    // The ten slots are filled in order by count, one slot per chunk read from the sources below.
    val strings = arrayOfNulls<String>(10)
    var count = 0
    // Each triple holds a source string, the length of its first chunk and the seed that is XORed
    // into every character of that source.
    for ((source, firstLength, seed) in listOf(Triple("", '/'.code, 91), Triple("", '\''.code, 127))) {
      // Starting at -1 makes the increment at the top of the loop land on 0 for the first chunk;
      // on later passes the same increment steps past the length character.
      var position = -1
      var length = firstLength
      while (true) {
        position++
        val chars = source.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // The mask cycles with period seven over the position inside the chunk, so two chunks
          // with equal text still XOR differently if they have different seeds.
          val mask = when (i % 7) {
            0 -> 43
            1 -> 13
            2 -> 119
            3 -> 70
            4 -> 47
            5 -> 62
            else -> 63
          }
          chars[i] = (chars[i].code xor (seed xor mask)).toChar()
        }
        // Interning lets equal decoded entries share one String instance.
        strings[count++] = String(chars).intern()
        // After a chunk, the character at position gives the length of the next chunk; the loop
        // ends once position reaches or passes the end of the source.
        position += length
        if (position >= source.length) break
        length = source[position].code
      }
    }
    strings
  }
  /**
   * This cache runs parallel to encodedStrings by slot; a null slot means it has not been decoded
   * yet.
   */
  private val decodedStrings = arrayOfNulls<String>(10)

  private val log: KLogger = KLoggers.logger(ClientCausalityRequestInterceptor::class)

  /**
   * The serializers are nullable so that a JSON null decodes to null, which interceptCallResult
   * treats as having no clock.
   */
  private val clockSerializer: KSerializer<CompressedVectorClock?> = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  /**
   * withPatchEngine receives the output of withClock, so a request can gain either entry, both, or
   * neither.
   */
  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest =
    request.withClock().withPatchEngine()

  private suspend fun RpcMessage.CallRequest.withClock(): RpcMessage.CallRequest =
    if (coroutineContext[WithoutCausalityContextElement] != null) {
      this
    }
    else if (DbContext.isBound()) {
      // A null client clock also leaves the request unchanged. Otherwise the compressed clock is
      // JSON-encoded and added to a new meta map, and copy keeps every other field of the request.
      db().getClientClock()
        ?.let { clock ->
          copy(
            meta = meta + (decodeString(-1988957107, 1988979652, 68386458246584L.toInt()) to Json.encodeToJsonElement(clockSerializer, clock.compressed()))
          )
        } ?: this
    }
    else {
      this
    }

  /**
   * Unlike withClock, this step does not suspend. It returns early when there is no frontend
   * session, when the session is disposed, or when nothing has been queued.
   */
  private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
    val application = ApplicationManager.getApplication()
    val session = getFrontendSessionOrNull(application) ?: return this
    if (session.isDisposed) return this

    val requestExecutor = FrontendAsyncRequestExecutor.getInstance(session)
    val lastQueuedRequest = requestExecutor.lastQueuedRequest
    // The code checks for -1L as the value meaning no queued request, so no entry is added in that
    // case.
    if (lastQueuedRequest == -1L) return this

    return copy(
      meta = meta + (decodeString(1523073745, -1523073670, 54858094195494L.toInt()) to Json.encodeToJsonElement(patchEngineSerializer, PatchEngineSynchronizationData(lastQueuedRequest)))
    )
  }

  /**
   * The method returns normally when meta has no entry for the key or when its value decodes to
   * null.
   */
  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    result.meta[decodeString(1039550410, -1039540115, 128869454165562L.toInt())]?.let {
      // let is inline, so this return exits interceptCallResult itself and not just the lambda.
      val clock = Json.decodeFromJsonElement(clockSerializer, it) ?: return
      // The level checks avoid building the message strings when that log level is off.
      if (log.isTraceEnabled) {
        log.trace(decodeString(1039550411, -1039539443, 128869454165562L.toInt()) + coroutineContext[Transactor] +
                  decodeString(1039550408, -1039546760, 128869454165562L.toInt()) + clock)
      }
      try {
        // await suspends the caller until the clock is reached, so the result is handed on only
        // after the state it depends on has arrived.
        clock.await()
      }
      catch (timeout: TimedOutWaitingForClockException) {
        if (log.isWarnEnabled) {
          log.warn(timeout, displayName + decodeString(1039550409, -1039549464, 128869454165562L.toInt()))
        }
        // The displayName goes only into the warning log. The thrown exception carries a fixed
        // message with the timeout as its cause.
        throw RpcCausalityTimeout(decodeString(1039550406, 1039542674, 128869454165562L.toInt()), timeout)
      }
    }
  }

  /**
   * The slot comes from the low 16 bits of index, key and a constant combined by XOR. A cached
   * slot is returned directly; an empty slot throws at the !! below.
   */
  private fun decodeString(index: Int, seed: Int, key: Int): String {
    val slot = (index xor key xor 0xfffff1f4.toInt()) and 0xffff
    decodedStrings[slot]?.let { return it }
    val chars = encodedStrings[slot]!!.toCharArray()
    // The low byte of the first encoded character picks an offset from a 256-entry table, and the
    // else branch covers value 255.
    val offset = when (chars[0].code and 0xff) {
      0 -> 214
      1 -> 31
      2 -> 165
      3 -> 194
      4 -> 65
      5 -> 225
      6 -> 119
      7 -> 149
      8 -> 39
      9 -> 42
      10 -> 118
      11 -> 62
      12 -> 228
      13 -> 76
      14 -> 21
      15 -> 99
      16 -> 108
      17 -> 115
      18 -> 181
      19 -> 156
      20 -> 24
      21 -> 106
      22 -> 11
      23 -> 157
      24 -> 94
      25 -> 245
      26 -> 103
      27 -> 124
      28 -> 10
      29 -> 0
      30 -> 192
      31 -> 189
      32 -> 41
      33 -> 57
      34 -> 56
      35 -> 48
      36 -> 154
      37 -> 255
      38 -> 66
      39 -> 22
      40 -> 236
      41 -> 144
      42 -> 95
      43 -> 26
      44 -> 92
      45 -> 80
      46 -> 235
      47 -> 160
      48 -> 46
      49 -> 180
      50 -> 4
      51 -> 91
      52 -> 203
      53 -> 211
      54 -> 107
      55 -> 254
      56 -> 168
      57 -> 171
      58 -> 73
      59 -> 29
      60 -> 59
      61 -> 3
      62 -> 153
      63 -> 136
      64 -> 47
      65 -> 147
      66 -> 96
      67 -> 34
      68 -> 247
      69 -> 126
      70 -> 234
      71 -> 132
      72 -> 123
      73 -> 58
      74 -> 186
      75 -> 111
      76 -> 190
      77 -> 130
      78 -> 30
      79 -> 238
      80 -> 170
      81 -> 67
      82 -> 251
      83 -> 205
      84 -> 217
      85 -> 196
      86 -> 120
      87 -> 175
      88 -> 199
      89 -> 74
      90 -> 216
      91 -> 198
      92 -> 206
      93 -> 233
      94 -> 177
      95 -> 191
      96 -> 49
      97 -> 241
      98 -> 83
      99 -> 109
      100 -> 184
      101 -> 71
      102 -> 25
      103 -> 127
      104 -> 23
      105 -> 141
      106 -> 16
      107 -> 173
      108 -> 82
      109 -> 150
      110 -> 102
      111 -> 140
      112 -> 209
      113 -> 201
      114 -> 213
      115 -> 97
      116 -> 113
      117 -> 221
      118 -> 145
      119 -> 174
      120 -> 159
      121 -> 230
      122 -> 2
      123 -> 249
      124 -> 158
      125 -> 210
      126 -> 36
      127 -> 1
      128 -> 185
      129 -> 232
      130 -> 64
      131 -> 183
      132 -> 86
      133 -> 68
      134 -> 19
      135 -> 53
      136 -> 253
      137 -> 54
      138 -> 207
      139 -> 167
      140 -> 243
      141 -> 37
      142 -> 176
      143 -> 166
      144 -> 122
      145 -> 20
      146 -> 161
      147 -> 7
      148 -> 32
      149 -> 151
      150 -> 79
      151 -> 188
      152 -> 227
      153 -> 114
      154 -> 35
      155 -> 28
      156 -> 244
      157 -> 215
      158 -> 131
      159 -> 87
      160 -> 219
      161 -> 5
      162 -> 182
      163 -> 15
      164 -> 12
      165 -> 155
      166 -> 197
      167 -> 142
      168 -> 90
      169 -> 200
      170 -> 229
      171 -> 88
      172 -> 93
      173 -> 45
      174 -> 222
      175 -> 224
      176 -> 55
      177 -> 208
      178 -> 246
      179 -> 27
      180 -> 38
      181 -> 8
      182 -> 125
      183 -> 250
      184 -> 112
      185 -> 105
      186 -> 231
      187 -> 6
      188 -> 104
      189 -> 242
      190 -> 129
      191 -> 60
      192 -> 204
      193 -> 75
      194 -> 240
      195 -> 69
      196 -> 63
      197 -> 121
      198 -> 98
      199 -> 40
      200 -> 101
      201 -> 193
      202 -> 237
      203 -> 195
      204 -> 226
      205 -> 164
      206 -> 14
      207 -> 133
      208 -> 137
      209 -> 44
      210 -> 128
      211 -> 139
      212 -> 43
      213 -> 162
      214 -> 143
      215 -> 78
      216 -> 218
      217 -> 239
      218 -> 116
      219 -> 89
      220 -> 13
      221 -> 77
      222 -> 51
      223 -> 252
      224 -> 220
      225 -> 223
      226 -> 50
      227 -> 163
      228 -> 148
      229 -> 212
      230 -> 135
      231 -> 70
      232 -> 61
      233 -> 187
      234 -> 179
      235 -> 169
      236 -> 52
      237 -> 110
      238 -> 100
      239 -> 172
      240 -> 33
      241 -> 9
      242 -> 81
      243 -> 117
      244 -> 85
      245 -> 134
      246 -> 17
      247 -> 72
      248 -> 248
      249 -> 178
      250 -> 152
      251 -> 84
      252 -> 138
      253 -> 18
      254 -> 202
      else -> 146
    }
    // The low byte of seed xor key starts the even-position key and the next byte starts the
    // odd-position key, each minus offset. For example, a low byte of 10 with offset 30 gives -20,
    // which becomes 236.
    val mixed = seed xor key
    var evenKey = (mixed and 0xff) - offset
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) oddKey += 256
    // After each character, its key is rotated right by three bits within a byte and XORed with
    // the decoded character. Each character therefore depends on the earlier decoded characters of
    // the same parity, so decoding must run from first to last.
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    val decoded = String(chars).intern()
    // The result is cached, so later calls with the same slot skip the table lookup and the XOR
    // loop.
    decodedStrings[slot] = decoded
    return decoded
  }
}
