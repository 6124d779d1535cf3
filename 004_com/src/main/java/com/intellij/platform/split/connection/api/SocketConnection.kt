/*
 * SocketConnection turns an already created SocketChannel into a Connection whose state is
 * published through `connected` and whose bytes flow through the same channel. Construction
 * subscribes a logger that reports every state change, then starts a coroutine on Dispatchers.IO,
 * tied to the lifetime. That coroutine finishes the connect, waits until the socket reports
 * connected, and sets the established state. It then polls until the socket stops reporting
 * connected and sets the disconnected state, setting a failed state on errors. When the lifetime
 * terminates, the coroutine is cancelled and the socket is closed if still open. The connection
 * name and all log texts come from a companion string table that is decoded on first use and
 * cached.
 */
package com.intellij.platform.split.connection.api

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.settings.ConnectionSettings
import com.intellij.platform.split.connection.observable.DisconnectedConnectionState
import com.intellij.platform.split.connection.observable.EstablishedConnectionState
import com.intellij.platform.split.connection.observable.FailedConnectionState
import com.intellij.platform.split.connection.observable.ObservableProperty
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The socket is owned by this object from construction on: termination of the lifetime closes it,
 * and every state in `connected` is derived from it.
 */
class SocketConnection(lifetime: Lifetime, suffix: String, private val socket: SocketChannel) : Connection {
  /**
   * Every log message starts with this name, so the suffix is what tells two connections apart in
   * the log.
   */
  override val name: String = decryptString(1382526360 + 12878, -1382526360 - 50, 135314327182542L.toInt()) + suffix

  /**
   * In this class it is written only by connectAndMonitor; the init block only subscribes to it.
   */
  override val connected: ObservableProperty = ObservableProperty()

  /**
   * Callers read and write the very socket that the monitor polls and that termination closes, so
   * closing it ends both I/O and monitoring.
   */
  override val byteChannel: ByteChannel = socket

  init {
    // When this check is enabled, a closed socket makes construction throw
    // IllegalArgumentException before any subscription or coroutine is set up.
    if (ConnectionFlags.checkOpenOnInit()) {
      require(socket.isOpen) {
        name + decryptString(1382526360 + 12873, -1382526360 - 2884, 135314327182542L.toInt()) +
          javaClass.simpleName + decryptString(1382526360 + 12872, -1382526360 - 18353, 135314327182542L.toInt())
      }
    }

    // adviseWithPrev has no previous value on the first notification; asNullable turns that into
    // null, so the first line reads like "name: null -> state".
    this.connected.adviseWithPrev(lifetime) { previous, current ->
      ReconnectLog.getLogger().info(describeStateChange(previous.asNullable, current))
    }

    // The termination timeout is read from the default settings once, here at construction.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decryptString(1382526360 + 12875, 1382526360 + 11303, 135314327182542L.toInt()),
      ConnectionSettings.defaults.terminationTimeout().get() as Duration, { job: Job ->
        job.cancel()
        // The job is cancelled first, so the polling loops stop, and only then is the socket
        // closed; a socket that is already closed is skipped.
        if (socket.isOpen) {
          val logger = ReconnectLog.getLogger()
          try {
            socket.close()
          }
          catch (e: ProcessCanceledException) {
            // Both cancellation types are rethrown so that cancellation keeps propagating instead
            // of being logged as a close failure.
            throw e
          }
          catch (e: CancellationException) {
            throw e
          }
          catch (e: Throwable) {
            // Any other failure while closing is only logged as a warning, and termination goes
            // on.
            logger.warn(null as String?, e)
          }
        }
      }, Dispatchers.IO
    ) {
      // Runs on Dispatchers.IO, so the blocking finishConnect call below does not hold up a UI or
      // default thread.
      connectAndMonitor()
    }
  }

  // Finishes the connect, waits until the socket is connected and then polls until it disconnects.
  private suspend fun connectAndMonitor() {
    // The same salt is passed to every decryptString call in this method.
    val stringKey = 86482309540493L.toInt()
    // The socket is polled every 10 ms while connecting and every 50 ms once connected; for
    // example, a connect that completes after 25 ms is noticed at the check at 30 ms.
    val connectPollInterval = 10.milliseconds
    val connectedPollInterval = 50.milliseconds
    try {
      try {
        ReconnectLog.getLogger().debug { name + decryptString(-1151974230 - -25847, 1151974230 - 19545, stringKey) }
        ReconnectLog.getLogger().trace { name + decryptString(-1151974230 - -25860, 1151974230 - 18196, stringKey) }
        // runInterruptible makes coroutine cancellation interrupt the blocked thread. The Boolean
        // result is ignored: a false result (connect still pending) is handled by the waiting loop
        // below.
        runInterruptible { finishConnectNow() }
      }
      catch (e: Throwable) {
        // Any failure here ends monitoring at once, with the exception stored in the failed state.
        ReconnectLog.getLogger().warn(name + decryptString(-1151974230 - -25861, -1151974230 - -36923, stringKey), e)
        connected.setFailed(FailedConnectionState(e))
        return
      }
      ReconnectLog.getLogger().trace { name + decryptString(-1151974230 - -25858, 1151974230 - 16413, stringKey) }

      // The loop ends either when the connect completes or when the socket is closed, for example
      // by lifetime termination.
      while (!socket.isConnected && socket.isOpen) {
        delay(connectPollInterval)
      }

      // A socket that closed before connecting counts as a failure and is never reported as
      // established.
      if (!socket.isOpen) {
        ReconnectLog.getLogger().trace { name + decryptString(-1151974230 - -25859, -1151974230 - -26471, stringKey) }
        connected.setFailed(FailedConnectionState(IOException(decryptString(-1151974230 - -25856, 1151974230 - 37112, stringKey))))
        return
      }

      ReconnectLog.getLogger().debug { name + decryptString(-1151974230 - -25857, 1151974230 - 31454, stringKey) }
      // The established state is set only after isConnected has returned true.
      connected.set(EstablishedConnectionState)
      ReconnectLog.getLogger().debug { name + decryptString(-1151974230 - -25854, -1151974230 - -32523, stringKey) }

      try {
        // Only the channel's own connected flag is checked, so this loop keeps running for as long
        // as that flag stays true.
        while (socket.isConnected) {
          delay(connectedPollInterval)
        }
      }
      catch (e: Throwable) {
        // delay throws when the job is cancelled; the state is set to disconnected before the
        // exception moves on to the outer handler.
        ReconnectLog.getLogger().debug { name + decryptString(-1151974230 - -25868, 1151974230 - 38009, stringKey) }
        connected.set(DisconnectedConnectionState)
        throw e
      }

      ReconnectLog.getLogger().debug { name + decryptString(-1151974230 - -25855, -1151974230 - -40628, stringKey) }
      // This is the normal end: the socket stopped reporting connected without the job being
      // cancelled.
      connected.set(DisconnectedConnectionState)
      ReconnectLog.getLogger().debug { name + decryptString(-1151974230 - -25869, 1151974230 - 25115, stringKey) }
    }
    catch (e: CancellationException) {
      // Cancellation is logged at debug level and rethrown, so the coroutine ends as cancelled
      // instead of being marked failed.
      ReconnectLog.getLogger().debug { name + decryptString(-1151974230 - -25866, -1151974230 - -30353, stringKey) }
      throw e
    }
    catch (e: Throwable) {
      // Any other exception becomes a failed state, and its message is added to the warning.
      ReconnectLog.getLogger().warn(name + decryptString(-1151974230 - -25867, -1151974230 - -18223, stringKey) + e.message, e)
      connected.setFailed(FailedConnectionState(e))
    }
  }

  private fun finishConnectNow(): Boolean {
    // SocketChannel.finishConnect returns true once connected and false if a non-blocking connect
    // is still pending; it throws if the connect failed.
    return socket.finishConnect()
  }

  private companion object {
    // Encoded string table, filled from two length-prefixed blobs.
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(24).also { strings ->
      val count = unpackStrings("", 8, 110, strings, 0)
      // The second blob continues at the index that the first one returned, so both blobs fill one
      // 24-slot array in order.
      unpackStrings("", 7, 3, strings, count)
    }

    /**
     * Works in parallel with encryptedStrings: slot i caches the decoded form of encrypted slot i.
     */
    private val decryptedStrings: Array<String?> = arrayOfNulls(24)

    // Splits a blob into chunks (each preceded by its length) and unmasks every chunk with the given key.
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // The first chunk's length comes from firstLength; each later chunk is preceded by a single
      // char that holds its length.
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // The mask repeats every 7 chars, so index 9 uses the entry for 9 % 7 = 2; each char is
          // XORed with key XOR that mask.
          val mask = when (i % 7) {
            0 -> 46
            1 -> 68
            2 -> 42
            3 -> 24
            4 -> 8
            5 -> 51
            else -> 1
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        // The return value is the next free slot, which lets a later call append after this one.
        if (position >= blob.length) return count
        length = blob[position].code
        position++
      }
    }

    // Decodes an entry of the string table on first use and caches the result.
    private fun decryptString(id: Int, seed: Int, salt: Int): String {
      // The index keeps only the low 16 bits of id XOR salt XOR the constant, and it must fall
      // within the 24 slots.
      val index = (id xor salt xor 0x432b) and 0xffff
      // Each slot is decoded at most once in the normal path; later calls return the cached
      // string.
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The offset is chosen by the low byte of the first char; because of the `and 0xff`, the
        // else branch is reached only for 255.
        val offset = when (chars[0].code and 0xff) {
          0 -> 216
          1 -> 44
          2 -> 73
          3 -> 15
          4 -> 147
          5 -> 207
          6 -> 199
          7 -> 65
          8 -> 53
          9 -> 89
          10 -> 168
          11 -> 208
          12 -> 39
          13 -> 140
          14 -> 14
          15 -> 46
          16 -> 112
          17 -> 47
          18 -> 6
          19 -> 215
          20 -> 10
          21 -> 196
          22 -> 101
          23 -> 152
          24 -> 144
          25 -> 82
          26 -> 115
          27 -> 104
          28 -> 27
          29 -> 219
          30 -> 34
          31 -> 64
          32 -> 54
          33 -> 180
          34 -> 99
          35 -> 121
          36 -> 234
          37 -> 80
          38 -> 79
          39 -> 114
          40 -> 30
          41 -> 103
          42 -> 139
          43 -> 9
          44 -> 183
          45 -> 0
          46 -> 83
          47 -> 150
          48 -> 96
          49 -> 91
          50 -> 66
          51 -> 137
          52 -> 41
          53 -> 108
          54 -> 43
          55 -> 56
          56 -> 143
          57 -> 117
          58 -> 81
          59 -> 32
          60 -> 154
          61 -> 5
          62 -> 214
          63 -> 226
          64 -> 136
          65 -> 213
          66 -> 77
          67 -> 240
          68 -> 62
          69 -> 187
          70 -> 76
          71 -> 85
          72 -> 134
          73 -> 58
          74 -> 159
          75 -> 146
          76 -> 42
          77 -> 253
          78 -> 57
          79 -> 132
          80 -> 181
          81 -> 98
          82 -> 231
          83 -> 156
          84 -> 241
          85 -> 206
          86 -> 251
          87 -> 148
          88 -> 123
          89 -> 71
          90 -> 175
          91 -> 23
          92 -> 16
          93 -> 230
          94 -> 119
          95 -> 197
          96 -> 177
          97 -> 100
          98 -> 212
          99 -> 13
          100 -> 209
          101 -> 193
          102 -> 203
          103 -> 38
          104 -> 153
          105 -> 49
          106 -> 222
          107 -> 63
          108 -> 50
          109 -> 250
          110 -> 24
          111 -> 188
          112 -> 169
          113 -> 217
          114 -> 252
          115 -> 182
          116 -> 17
          117 -> 51
          118 -> 11
          119 -> 165
          120 -> 236
          121 -> 201
          122 -> 26
          123 -> 245
          124 -> 60
          125 -> 130
          126 -> 75
          127 -> 160
          128 -> 84
          129 -> 145
          130 -> 40
          131 -> 149
          132 -> 3
          133 -> 205
          134 -> 22
          135 -> 249
          136 -> 8
          137 -> 204
          138 -> 237
          139 -> 124
          140 -> 195
          141 -> 167
          142 -> 161
          143 -> 92
          144 -> 202
          145 -> 166
          146 -> 220
          147 -> 19
          148 -> 55
          149 -> 78
          150 -> 25
          151 -> 176
          152 -> 131
          153 -> 244
          154 -> 4
          155 -> 255
          156 -> 200
          157 -> 90
          158 -> 247
          159 -> 37
          160 -> 246
          161 -> 116
          162 -> 172
          163 -> 248
          164 -> 157
          165 -> 163
          166 -> 61
          167 -> 142
          168 -> 189
          169 -> 141
          170 -> 106
          171 -> 178
          172 -> 174
          173 -> 29
          174 -> 228
          175 -> 68
          176 -> 36
          177 -> 173
          178 -> 133
          179 -> 72
          180 -> 31
          181 -> 191
          182 -> 52
          183 -> 74
          184 -> 35
          185 -> 111
          186 -> 2
          187 -> 28
          188 -> 229
          189 -> 125
          190 -> 184
          191 -> 138
          192 -> 21
          193 -> 170
          194 -> 122
          195 -> 232
          196 -> 86
          197 -> 239
          198 -> 221
          199 -> 162
          200 -> 126
          201 -> 95
          202 -> 59
          203 -> 235
          204 -> 110
          205 -> 186
          206 -> 118
          207 -> 105
          208 -> 151
          209 -> 171
          210 -> 211
          211 -> 48
          212 -> 45
          213 -> 155
          214 -> 7
          215 -> 243
          216 -> 225
          217 -> 135
          218 -> 120
          219 -> 20
          220 -> 164
          221 -> 198
          222 -> 97
          223 -> 210
          224 -> 87
          225 -> 70
          226 -> 94
          227 -> 128
          228 -> 238
          229 -> 254
          230 -> 18
          231 -> 12
          232 -> 224
          233 -> 88
          234 -> 113
          235 -> 227
          236 -> 33
          237 -> 192
          238 -> 127
          239 -> 102
          240 -> 1
          241 -> 158
          242 -> 69
          243 -> 218
          244 -> 233
          245 -> 179
          246 -> 190
          247 -> 185
          248 -> 194
          249 -> 67
          250 -> 107
          251 -> 109
          252 -> 223
          253 -> 93
          254 -> 242
          else -> 129
        }
        val mixed = seed xor salt
        // Both keys wrap into the range 0..255: for example, a low byte of 10 with an offset of 44
        // gives -34, which becomes 222.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key comes from the second byte of seed XOR salt, minus the same offset.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each char, that key is rotated right by
        // 3 within 8 bits and XORed with the decoded char; for example, a key of 1 rotates to 32.
        // Each char therefore depends on the decoded char two positions before it.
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
        // The decoded text is interned and cached, so every later call for this index returns the
        // same String instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
