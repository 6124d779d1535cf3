/*
 * Reacts to a stream of link requests by opening, redirecting or tearing down a single thin-client
 * connection. Its state lives in two atomic references supplied by the caller: the last requested
 * URI and the running connection process. Other holders of those references therefore see the same
 * current link and process. A new-connection request first tries to reuse an active process by
 * pushing the new endpoint into that process's URL state flow. Only if no process is active does
 * it call the connection factory, whose result either ends the loop after logging or starts a
 * named coroutine in the given scope. A disconnect request cancels and awaits that coroutine
 * before forgetting it, and log texts come from a small string table that the companion object
 * unpacks once and decodes lazily per slot.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.k.V
import com.jetbrains.thinclient.connection.ClientEndpoint
import com.jetbrains.thinclient.connection.ConnectionFactory
import com.jetbrains.thinclient.connection.client.session.SessionManager
import com.jetbrains.thinclient.connection.coroutines.ConnectionFailure
import com.jetbrains.thinclient.connection.coroutines.ConnectionRetry
import com.jetbrains.thinclient.coroutines.ThinClientConnection
import com.jetbrains.thinclient.connection.coroutines.VersionMismatch
import java.net.URI
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Collects link requests; the references are read and replaced here but created elsewhere, so the
 * loop and scope it is built with decide which connection state it shares.
 */
internal class LinkConnectionLoopRunConnectionTrackerLoop3(
    private val lastConnection: AtomicReference<LinkConnectionLoop.ConnectionProcess?>,
    private val lastLink: AtomicReference<URI?>,
    private val loop: LinkConnectionLoop,
    private val scope: CoroutineScope
) : FlowCollector<LinkRequest> {
    /**
     * Returns only after the request has been fully handled, including any suspension inside it,
     * so within one collecting flow the next request waits for this one.
     */
    override suspend fun emit(value: LinkRequest) {
        // Used as the salt for every decodeString call in this method; toInt keeps only the low 32
        // bits of the Long.
        val stringKey = 63125829255662L
        when (value) {
            is LinkConnectionLoop.NewConnection -> {
                val url = value.url
                // URI equality decides this: the following call and the store run only when the
                // URL changed, so repeating the same URL skips both.
                if (lastLink.get() != url) {
                    V.v.J().k(false)
                    lastLink.set(url)
                }
                // A stored process whose job is no longer active falls through to a fresh connect;
                // it is replaced only in the success branch and stays stored when connecting
                // fails.
                lastConnection.get()?.let { connection ->
                    val urlFlow = connection.urlFlow
                    val connectionJob = connection.job
                    if (connectionJob.isActive) {
                        // The endpoint is read before it is overwritten, so the log line shows the
                        // old address first and the new one second.
                        val uri = urlFlow.value.uri
                        LinkConnectionLoop.logger.info(
                            decodeString(
                                1600102560 - (-922).toChar().code,
                                -1600102560 - -(-15840).toChar().code,
                                stringKey.toInt()
                            ) + uri + decodeString(
                                1600102560 - (-921).toChar().code,
                                -1600102560 - -(-23932).toChar().code,
                                stringKey.toInt()
                            ) + url
                        )
                        // Replacing the flow value instead of reconnecting hands the running job
                        // the new endpoint; the early return means no factory call and no second
                        // process.
                        urlFlow.value = ClientEndpoint(url)

                        return
                    }
                }
                // The arguments pair the loop's user name with the requested URL; every result
                // branch below ends the handling of this request.
                val result = ConnectionFactory.connect(ConnectionFlowArguments(loop.userName, url))
                when (result) {
                    is ConnectionRetry -> {
                        val logger = LinkConnectionLoop.logger
                        // The text appended to this log line comes from the session manager's
                        // current connection, not from the retry result.
                        val str = SessionManager.getInstance().getConnection().J()
                        logger.info(
                            decodeString(
                                1600102560 - (-920).toChar().code,
                                -1600102560 - -(-11313).toChar().code,
                                stringKey.toInt()
                            ) + str
                        )
                        // Every non-success branch logs, terminates the loop and returns, leaving
                        // lastConnection as it was.
                        loop.terminate()
                        return
                    }

                    is ConnectionFailure -> {
                        LinkConnectionLoop.logger.error(
                            decodeString(
                                1600102560 - (-927).toChar().code,
                                1600102560 - (-6160).toChar().code,
                                stringKey.toInt()
                            ) + url
                        )
                        loop.terminate()
                        return
                    }

                    is VersionMismatch -> {
                        // Both build values go into a single error line, client first and server
                        // second, joined by a second decoded fragment.
                        val num = result.clientBuild
                        val num2 = result.serverBuild
                        LinkConnectionLoop.logger.error(
                            decodeString(
                                1600102560 - (-926).toChar().code,
                                -1600102560 - -(-5392).toChar().code,
                                stringKey.toInt()
                            ) + num + decodeString(
                                1600102560 - (-925).toChar().code,
                                1599971490 + (-7367).toChar().code,
                                stringKey.toInt()
                            ) + num2
                        )
                        loop.terminate()
                        return
                    }

                    is ThinClientConnection -> {
                        LinkConnectionLoop.logger.info(
                            decodeString(
                                1600102560 - (-924).toChar().code,
                                1600102560 - (-3482).toChar().code,
                                stringKey.toInt()
                            )
                        )
                        // The same flow instance goes both to the stored process and to the
                        // launched closure, so a write made when a later request finds this job
                        // active lands on the flow this closure was given.
                        val lazyMutable = MutableStateFlow(ClientEndpoint(url))
                        // The new process replaces whatever was stored; an earlier inactive
                        // process is dropped, not joined.
                        lastConnection.set(
                            LinkConnectionLoop.ConnectionProcess(
                                lazyMutable,
                                scope.launch(
                                    context = CoroutineName(
                                        decodeString(
                                            1600102560 - (-915).toChar().code,
                                            -1599971490 + -(-319).toChar().code,
                                            stringKey.toInt()
                                        )
                                    ),
                                    block = LinkConnectionLoopRunConnectionTrackerLoopClosure3x1(loop, lazyMutable, result)
                                )
                            )
                        )
                    }
                }
            }

            is LinkConnectionLoop.Disconnect -> {
                LinkConnectionLoop.logger.info(
                    decodeString(
                        1600102560 - (-923).toChar().code,
                        -1600102560 - -(-13570).toChar().code,
                        stringKey.toInt()
                    )
                )
                // cancelAndJoin suspends until the job has finished, so the reference is cleared
                // only after the coroutine is gone; when nothing is stored, the safe calls skip
                // this step.
                lastConnection.get()?.job?.cancelAndJoin()
                // lastLink is kept, so a later request for the same URL does not repeat the
                // link-change call.
                lastConnection.set(null)
            }
        }
    }

    companion object {
        /**
         * Raw entries filled by the init block, indexed by the same slot number as the cache.
         */
        private val encryptedStrings: Array<String?>
        /**
         * Decoded strings, null until a slot is first requested.
         */
        private val cacheStringArray: Array<String?>

        // Decodes an obfuscated string constant and caches the result per slot.
        private fun decodeString(
            slotKey: Int,
            cipherKey: Int,
            salt: Int
        ): String {
            // The three arguments are XORed with a fixed constant and masked to 16 bits. The
            // result indexes both arrays directly, so callers must produce a slot inside the
            // table's bounds or the array access throws.
            val slot = (slotKey xor salt xor 0xffffa5d5.toInt()) and 0xFFFF
            if (cacheStringArray[slot] == null) {
                // toCharArray returns a copy, so decoding in place leaves the raw entry untouched;
                // the !! throws if the entry is null.
                val charArray = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the first char picks an offset from a fixed table, and values
                // not listed fall to the default. The first char is still decoded by the loop
                // below like every other char.
                val offset = when (charArray[0].code and 0xFF) {
                    0 -> 15
                    1 -> 12
                    2 -> 88
                    3 -> 177
                    4 -> 210
                    5 -> 76
                    6 -> 135
                    7 -> 55
                    8 -> 226
                    9 -> 97
                    10 -> 64
                    11 -> 89
                    12 -> 90
                    13 -> 167
                    14 -> 157
                    15 -> 206
                    16 -> 192
                    17 -> 139
                    18 -> 75
                    19 -> 158
                    20 -> 23
                    21 -> 66
                    22 -> 69
                    23 -> 208
                    24 -> 207
                    25 -> 94
                    26 -> 47
                    27 -> 101
                    28 -> 146
                    29 -> 198
                    30 -> 51
                    31 -> 165
                    32 -> 133
                    33 -> 54
                    34 -> 254
                    35 -> 120
                    36 -> 247
                    37 -> 24
                    38 -> 126
                    39 -> 130
                    40 -> 105
                    41 -> 70
                    42 -> 248
                    43 -> 6
                    44 -> 35
                    45 -> 129
                    46 -> 242
                    47 -> 160
                    48 -> 185
                    49 -> 231
                    50 -> 95
                    51 -> 25
                    52 -> 11
                    53 -> 104
                    54 -> 92
                    55 -> 57
                    56 -> 156
                    57 -> 8
                    58 -> 50
                    59 -> 246
                    60 -> 163
                    61 -> 83
                    62 -> 34
                    63 -> 147
                    64 -> 107
                    65 -> 175
                    66 -> 79
                    67 -> 3
                    68 -> 37
                    69 -> 189
                    70 -> 194
                    71 -> 143
                    72 -> 243
                    73 -> 132
                    74 -> 115
                    75 -> 245
                    76 -> 180
                    77 -> 100
                    78 -> 214
                    79 -> 81
                    80 -> 62
                    81 -> 127
                    82 -> 244
                    83 -> 154
                    84 -> 169
                    85 -> 5
                    86 -> 172
                    87 -> 56
                    88 -> 114
                    89 -> 131
                    90 -> 60
                    91 -> 212
                    92 -> 199
                    93 -> 53
                    94 -> 27
                    95 -> 77
                    96 -> 230
                    97 -> 249
                    98 -> 193
                    99 -> 78
                    100 -> 13
                    101 -> 233
                    102 -> 19
                    103 -> 30
                    104 -> 144
                    105 -> 187
                    106 -> 45
                    107 -> 176
                    108 -> 22
                    109 -> 209
                    110 -> 136
                    111 -> 116
                    112 -> 255
                    113 -> 140
                    114 -> 125
                    115 -> 46
                    116 -> 218
                    117 -> 14
                    118 -> 68
                    119 -> 61
                    120 -> 252
                    121 -> 72
                    122 -> 65
                    123 -> 240
                    124 -> 205
                    125 -> 134
                    126 -> 196
                    127 -> 91
                    128 -> 82
                    129 -> 2
                    130 -> 211
                    131 -> 174
                    132 -> 9
                    133 -> 84
                    134 -> 155
                    135 -> 215
                    136 -> 232
                    137 -> 58
                    138 -> 99
                    139 -> 200
                    140 -> 164
                    141 -> 87
                    142 -> 137
                    143 -> 239
                    144 -> 44
                    145 -> 109
                    146 -> 48
                    147 -> 224
                    148 -> 204
                    149 -> 20
                    150 -> 123
                    151 -> 159
                    152 -> 74
                    153 -> 52
                    154 -> 229
                    155 -> 201
                    156 -> 182
                    157 -> 234
                    158 -> 117
                    159 -> 225
                    160 -> 40
                    161 -> 38
                    162 -> 236
                    163 -> 186
                    164 -> 121
                    165 -> 238
                    166 -> 93
                    167 -> 235
                    168 -> 124
                    169 -> 7
                    170 -> 26
                    171 -> 241
                    172 -> 67
                    173 -> 128
                    174 -> 253
                    175 -> 59
                    176 -> 36
                    177 -> 162
                    178 -> 178
                    179 -> 141
                    180 -> 86
                    181 -> 43
                    182 -> 216
                    183 -> 213
                    184 -> 219
                    185 -> 4
                    186 -> 184
                    187 -> 151
                    188 -> 29
                    189 -> 190
                    190 -> 166
                    191 -> 28
                    192 -> 80
                    193 -> 223
                    194 -> 197
                    195 -> 237
                    196 -> 217
                    197 -> 222
                    198 -> 31
                    199 -> 179
                    200 -> 152
                    201 -> 148
                    202 -> 228
                    203 -> 10
                    204 -> 251
                    205 -> 73
                    206 -> 49
                    207 -> 108
                    208 -> 138
                    209 -> 221
                    210 -> 227
                    211 -> 145
                    212 -> 142
                    213 -> 118
                    214 -> 150
                    215 -> 98
                    216 -> 17
                    217 -> 203
                    218 -> 119
                    219 -> 112
                    220 -> 153
                    221 -> 220
                    222 -> 1
                    223 -> 41
                    224 -> 16
                    225 -> 181
                    226 -> 183
                    227 -> 188
                    228 -> 173
                    229 -> 113
                    230 -> 191
                    231 -> 96
                    232 -> 103
                    233 -> 168
                    234 -> 110
                    235 -> 85
                    236 -> 202
                    237 -> 71
                    238 -> 102
                    239 -> 111
                    240 -> 0
                    241 -> 32
                    242 -> 18
                    243 -> 149
                    244 -> 39
                    245 -> 63
                    246 -> 170
                    247 -> 171
                    248 -> 161
                    249 -> 33
                    250 -> 106
                    251 -> 195
                    252 -> 250
                    253 -> 122
                    254 -> 21
                    else -> 42
                }
                // Both keys come from the cipher argument mixed with the salt: the low byte feeds
                // the even key and the next byte feeds the odd key, each reduced by the offset.
                val mixed = cipherKey xor salt
                var evenKey = (mixed and 0xFF) - offset
                // Wraps a negative difference back into 0..255; for a low byte of 16 and an offset
                // of 40, 16 - 40 = -24 becomes 232.
                if (evenKey < 0) {
                    evenKey += 256
                }
                // Masking to 16 bits and shifting right by 8 keeps bits 8 to 15; for example,
                // mixed 0x12345 masks to 0x2345 and yields 0x23.
                var oddKey = ((mixed and 0xFFFF) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate key streams, so chars at indices 0, 2, 4
                // chain only with each other.
                for (i in charArray.indices) {
                    val c = charArray[i].code
                    if (i % 2 == 0) {
                        charArray[i] = (c xor evenKey).toChar()
                        // Rotates the key right by three bits within a byte and mixes in the char
                        // just decoded. For key 0x81 the rotation gives 0x10 or 0x1020 = 0x1030,
                        // whose low byte 0x30 is XORed with the char. Because each step depends on
                        // earlier output, one wrong char corrupts every later char of the same
                        // parity.
                        evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor charArray[i].code) and 0xFF
                    } else {
                        charArray[i] = (c xor oddKey).toChar()
                        oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor charArray[i].code) and 0xFF
                    }
                }
                // Interning returns the canonical instance, so every later call for this slot and
                // equal strings elsewhere share one object.
                cacheStringArray[slot] = String(charArray).intern()
            }
            // The slot is non-null here because it was either cached already or just filled.
            return cacheStringArray[slot]!!
        }

        // Unpacks the obfuscated string table from its two packed segments.
        init {
            // Each unpacked chunk takes the next index, so the table must hold at least as many
            // entries as both segments produce chunks.
            val strings = arrayOfNulls<String>(10)
            var count = 0
            var data = ""
            var dataLength = data.length
            // Length of the first chunk only; every later chunk's length is read from the char
            // just before it.
            var chunkLength = '6'.code
            var position = -1
            // Key for the first segment; the second segment switches to its own key.
            var key = 25
            var secondPart = false
            // Position starts one before the chunk and is advanced before each substring, which
            // skips the length char that precedes a chunk.
            position++
            var chunk = data.substring(position, position + chunkLength)
            while (true) {
                val chars = chunk.toCharArray()
                var index = 0
                do {
                    // The mask cycles through seven values by index and is combined with the
                    // segment key before XOR.
                    val mask = when (index % 7) {
                        0 -> 21
                        1 -> 36
                        2 -> 58
                        3 -> 49
                        4 -> 35
                        5 -> 9
                        else -> 12
                    }
                    chars[index] = (chars[index].code xor (key xor mask)).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                // After a chunk, the position points at the next length char; inside the segment
                // that char becomes the next length, otherwise the segment has ended.
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                } else if (secondPart) {
                    break
                } else {
                    data = ""
                    dataLength = data.length
                    chunkLength = 15
                    position = -1
                    key = 69
                    secondPart = true
                }
                position++
                chunk = data.substring(position, position + chunkLength)
            }
            // Publishes the raw entries for decodeString; the cache starts empty with the same
            // size so slots line up.
            encryptedStrings = strings
            cacheStringArray = arrayOfNulls(10)
        }
    }
}
