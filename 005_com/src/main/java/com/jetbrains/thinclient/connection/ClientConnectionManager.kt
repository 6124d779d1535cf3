/*
 * Manages a thin client's connection to a remote endpoint. Each endpoint value from a StateFlow
 * starts a new connect attempt under a new lifetime. An attempt launches the connection, builds a
 * protocol, runs the client handshake and hands the protocol to the transport. Wire state changes
 * come in through onWireStateChanged, which logs them, throws on P states, reports some states to
 * usage statistics and signals a shared flow. Log text comes from a string table that the
 * companion unpacks when the class loads and resolves one entry at a time. connect starts the
 * loop, and its Nothing return type means it can end only by cancellation or by an exception.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.J.P
import com.intellij.platform.split.connection.J.Y
import com.intellij.platform.split.connection.J.Z
import com.intellij.platform.split.connection.J.n
import com.intellij.platform.split.connection.J.q
import com.intellij.platform.split.connection.J.u
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.exceptions.ConnectionFailedException
import com.jetbrains.thinclient.connection.exceptions.WireErrorException
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.link.getRemDevLinkFlowType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.time.Duration

/**
 * One instance serves one ClientConfig, and every field below is read from that config once, when
 * the instance is constructed.
 */
internal class ClientConnectionManager(val clientConfig: ClientConfig) {
  @Suppress("UnstableApiUsage")
  private val connectionLifetimes = SequentialLifetimes(clientConfig.lifetime)
  private val transport = clientConfig.transport
  private val connectionName: String = clientConfig.transport.J()
  private val clientId: ClientId = clientConfig.transport.clientId
  private val statisticsId = clientConfig.connectionParameters.p()

  /**
   * emitted on each handled wire state change, even if an equal state was already applied
   */
  private val wireStateEvents = MutableSharedFlow<Unit>(
    replay = 1,
    extraBufferCapacity = 0,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Builds each message as a table prefix, then connectionName, then a table separator, then the
   * message, so log lines from different connections can be told apart.
   */
  private fun Logger.logInfo(message: String, cause: Throwable? = null) {
    // toInt keeps only the low 32 bits of this Long, and decryptString uses that value as its key.
    val stringKey = 62180374969057L
    logger.info(
      decryptString(-2133426390 - -8695, -2133426390 - -21891, stringKey.toInt()) + connectionName +
        decryptString(-2133426390 - -8696, 2133426390 - 15653, stringKey.toInt()) + message,
      cause
    )
  }

  /**
   * Wraps logInfo so that code outside the class can log with the connection-name prefix.
   */
  fun logProgress(logger: Logger, message: String) = logger.logInfo(message)

  fun logFailure(logger: Logger, message: String, cause: Throwable) = logger.logInfo(message, cause)

  /**
   * Exposes the connection lifetimes. Calling next() on the result ends whatever attempt currently
   * owns a lifetime.
   */
  fun lifetimeBase(): SequentialLifetimes = connectionLifetimes

  fun context(): ClientConfig = clientConfig

  /**
   * Runs one connection attempt. Everything it creates is tied to transportLifetime, so ending
   * that lifetime cancels the attempt and releases what it made.
   */
  suspend fun connectFor(transportLifetime: Lifetime, connectionSettings: ClientEndpoint) {
    val stringKey = 21308069451823L
    val connector = com.intellij.platform.split.connection.J.J.J.K(transportLifetime)
    // The null third argument is passed straight to ConnectionLauncher. The endpoints it returns
    // feed the connector before the protocol is built from it.
    val connectionLauncherResult = ConnectionLauncher.connect(
      transportLifetime,
      connectionSettings,
      null
    )
    val endpoints = connectionLauncherResult.J()
    connector.J(endpoints)
    logger.logInfo(decryptString(-736744470 - -(-26621).toChar().code, 736744470 - (-14398).toChar().code, stringKey.toInt()))
    val protocol = connector.J(transportLifetime)
    logger.info(
      decryptString(-736744470 - -(-26624).toChar().code, -736744470 - -30145, stringKey.toInt()) + connectionName +
        decryptString(-736744470 - -(-26623).toChar().code, 736744470 - (-14469).toChar().code, stringKey.toInt()) +
        protocol.name
    )
    val handshakeResult = com.intellij.platform.split.connection.J.p.s.J(
      clientId,
      ClientHandshakeInfoService.getInstance().handshakeInfo,
      protocol
    )
    // For the L result the method throws. For the n result it hands the protocol to the transport
    // and waits for the wire. For a null result it calls J().a() on the protocol and then throws.
    when (handshakeResult) {
      is com.intellij.platform.split.connection.J.p.L -> {
        throw ConnectionFailedException(
          transport.name + decryptString(-736744470 - -(-26626).toChar().code, -736744470 - -(-14401).toChar().code, stringKey.toInt())
        )
      }

      is com.intellij.platform.split.connection.J.p.n -> {
        logger.info(
          transport.J() + decryptString(-736744470 - -(-26625).toChar().code, -736744470 - -(-31692).toChar().code, stringKey.toInt()) +
            clientId.value
        )
        // This line is reached only after the handshake returns n. The protocol is logged before
        // transport.J(protocol) is called, so the log shows which protocol was about to be
        // attached.
        logger.logInfo(decryptString(-736744470 - -(-26627).toChar().code, 736744470 - 29178, stringKey.toInt()) + protocol.name)
        transport.J(protocol)
        logger.logInfo(decryptString(-736744470 - -(-26630).toChar().code, 736744470 - (-17771).toChar().code, stringKey.toInt()))
        // waits until the wire leaves the disconnected state
        transport.values.nextValue { it != q.v }
      }

      null -> {
        // Runs before the exception is thrown, so the protocol is acted on even though the attempt
        // fails.
        protocol.J().a()
        throw ConnectionFailedException(
          transport.name + decryptString(-736744470 - -(-26628).toChar().code, 736744470 - 23515, stringKey.toInt())
        )
      }
    }
    // Reached only when the handshake returned n and the wire has left q.v, because the other two
    // branches throw first.
    transport.k()
  }

  /**
   * Never returns normally. It completes only when the caller's coroutine is cancelled or when
   * connectFor throws through the collector.
   */
  suspend fun connect(connectionInfoFlow: StateFlow<ClientEndpoint>): Nothing {
    // collects connection info on the IO dispatcher
    return withContext(Dispatchers.IO) {
      collectConnectionInfo(connectionInfoFlow)
      awaitCancellation()
    }
  }

  /**
   * Logs every state it receives. q.v returns before the emit at the end, and P throws, so neither
   * of them signals wireStateEvents.
   */
  fun onWireStateChanged(wireState: Y) {
    val stringKey = 22190805846243L
    logger.info(decryptString(1290122010 + (-24558).toChar().code, -1290122010 - 20148, stringKey.toInt()) + wireState)

    when (wireState) {
      q.v -> return

      is P -> {
        throw WireErrorException(wireState.J())
      }

      u.v -> {}

      is Z, n -> {
        logger.logInfo(
          decryptString(1290122010 + (-24557).toChar().code, 1290122010 + 26058, stringKey.toInt()) + wireState +
            decryptString(1290122010 + (-24552).toChar().code, 1290122010 + 32442, stringKey.toInt())
        )
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onConnectionFailed(
          statisticsId,
          clientConfig.pingTracker.pingDirect.value,
          clientConfig.pingTracker.pingUiThread.value
        )
      }
    }

    // Reached for u.v, Z and n, including a state equal to one handled earlier.
    wireStateEvents.tryEmit(Unit)
  }

  /**
   * collectLatest cancels the connectFor still running when a new endpoint arrives. next() then
   * ends that attempt's lifetime before the new attempt starts. StateFlow skips a value equal to
   * the current one, so re-emitting the same endpoint starts no new attempt.
   */
  suspend fun collectConnectionInfo(connectionInfoFlow : StateFlow<ClientEndpoint>) {
    coroutineScope {
      connectionInfoFlow.collectLatest { connectionSettings ->
        connectFor(connectionLifetimes.next(), connectionSettings)
      }
    }
  }

  /**
   * The duration is rounded down to whole milliseconds: 1.5 seconds becomes 1500, and anything
   * under one millisecond becomes 0.
   */
  fun logReconnectionSucceededFor(reconnectionDuration: Duration) {
    val pingTracker: ProtocolPingTracker = clientConfig.pingTracker
    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
      clientConfig.connectionParameters.k(),
      true,
      statisticsId,
      pingTracker.pingDirect.value,
      pingTracker.pingUiThread.value,
      reconnectionDuration.inWholeMilliseconds,
      com.intellij.platform.split.connection.k.j.J(clientConfig.connectionParameters),
      getRemDevLinkFlowType()
    )
  }

  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // unpacks the string table: length-prefixed chunks, each masked per character
      val decoded = arrayOfNulls<String>(19)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 10
      var position = -1
      var mask = 40
      var lastBlock = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // XORs each character with the block mask combined with tableMask of its position.
          // tableMask repeats every 7 positions, so positions 0 and 7 use the same value.
          chars[index] = (chars[index].code xor (mask xor tableMask(index))).toChar()
          index++
        } while (index < chars.size)
        // Entries are stored in the order they are unpacked, and decryptString later refers to
        // them by that order.
        decoded[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // After a chunk, the character at the current position gives the length of the next
          // chunk. The loop then continues with position++, which skips that length character.
          chunkLength = data[position].code
          continue
        }
        // The second block runs with chunk length 5 and mask 57. Once it is used up, lastBlock
        // stops the loop.
        if (lastBlock) break
        data = ""
        dataLength = data.length
        chunkLength = 5
        position = -1
        mask = 57
        lastBlock = true
      }
      encryptedStrings = decoded
      decryptedStrings = arrayOfNulls(19)
    }

    val logger = logger<Companion>()

    /**
     * Only index % 7 is used, so every non-negative index maps to one of seven values.
     */
    private fun tableMask(index: Int): Int = when (index % 7) {
      0 -> 2; 1 -> 121; 2 -> 88; 3 -> 52; 4 -> 70; 5 -> 32
      else -> 30
    }

    // resolves and caches an entry of the encoded string table
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // Combines the call arguments with the key and keeps the low 16 bits to get the table slot.
      val slot = (index xor key xor 0xffffdbc1.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // Masking the first character to its low byte keeps the input in 0 to 255, so the else
        // branch of substitution handles 255 only.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = seed xor key
        // Even positions start from the low byte of seed xor key and odd positions from the next
        // byte, each less the shift. If low byte 10 has shift 30, the result is -20, which wraps
        // to 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // Rotates the key right by 3 within 8 bits and XORs in the character just produced, so
            // each key depends on every earlier result at the same parity. For example, a key of 9
            // rotates to 33 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Entries are cached after first use, so later calls for the same slot return the stored
        // string without recomputing it.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }

    /**
     * Maps a byte value to another byte value. Inputs 0 to 254 are listed explicitly, and any
     * other input falls to the else branch.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 225; 1 -> 0; 2 -> 145; 3 -> 113; 4 -> 138; 5 -> 18; 6 -> 36; 7 -> 212; 8 -> 198; 9 -> 204
      10 -> 9; 11 -> 55; 12 -> 164; 13 -> 144; 14 -> 15; 15 -> 200; 16 -> 72; 17 -> 88; 18 -> 53; 19 -> 169
      20 -> 251; 21 -> 99; 22 -> 125; 23 -> 217; 24 -> 231; 25 -> 236; 26 -> 115; 27 -> 158; 28 -> 25; 29 -> 205
      30 -> 76; 31 -> 65; 32 -> 243; 33 -> 22; 34 -> 69; 35 -> 218; 36 -> 233; 37 -> 112; 38 -> 159; 39 -> 20
      40 -> 207; 41 -> 153; 42 -> 7; 43 -> 5; 44 -> 43; 45 -> 70; 46 -> 81; 47 -> 149; 48 -> 253; 49 -> 94
      50 -> 16; 51 -> 121; 52 -> 56; 53 -> 174; 54 -> 91; 55 -> 45; 56 -> 23; 57 -> 71; 58 -> 110; 59 -> 234
      60 -> 168; 61 -> 120; 62 -> 59; 63 -> 30; 64 -> 214; 65 -> 98; 66 -> 17; 67 -> 172; 68 -> 29; 69 -> 33
      70 -> 156; 71 -> 101; 72 -> 141; 73 -> 109; 74 -> 241; 75 -> 116; 76 -> 215; 77 -> 75; 78 -> 211; 79 -> 87
      80 -> 224; 81 -> 150; 82 -> 104; 83 -> 134; 84 -> 238; 85 -> 147; 86 -> 237; 87 -> 47; 88 -> 11; 89 -> 80
      90 -> 6; 91 -> 86; 92 -> 27; 93 -> 79; 94 -> 62; 95 -> 61; 96 -> 40; 97 -> 216; 98 -> 103; 99 -> 127
      100 -> 95; 101 -> 228; 102 -> 140; 103 -> 108; 104 -> 235; 105 -> 122; 106 -> 74; 107 -> 185; 108 -> 129; 109 -> 38
      110 -> 82; 111 -> 250; 112 -> 107; 113 -> 208; 114 -> 247; 115 -> 255; 116 -> 151; 117 -> 66; 118 -> 133; 119 -> 239
      120 -> 232; 121 -> 142; 122 -> 220; 123 -> 199; 124 -> 229; 125 -> 24; 126 -> 78; 127 -> 248; 128 -> 106; 129 -> 180
      130 -> 189; 131 -> 245; 132 -> 136; 133 -> 85; 134 -> 64; 135 -> 67; 136 -> 123; 137 -> 183; 138 -> 201; 139 -> 49
      140 -> 10; 141 -> 178; 142 -> 8; 143 -> 194; 144 -> 58; 145 -> 177; 146 -> 135; 147 -> 4; 148 -> 226; 149 -> 175
      150 -> 48; 151 -> 90; 152 -> 161; 153 -> 193; 154 -> 68; 155 -> 191; 156 -> 173; 157 -> 111; 158 -> 157; 159 -> 139
      160 -> 197; 161 -> 28; 162 -> 244; 163 -> 83; 164 -> 202; 165 -> 143; 166 -> 114; 167 -> 26; 168 -> 210; 169 -> 57
      170 -> 44; 171 -> 63; 172 -> 14; 173 -> 50; 174 -> 1; 175 -> 227; 176 -> 221; 177 -> 167; 178 -> 19; 179 -> 192
      180 -> 165; 181 -> 190; 182 -> 160; 183 -> 146; 184 -> 39; 185 -> 13; 186 -> 209; 187 -> 12; 188 -> 137; 189 -> 32
      190 -> 31; 191 -> 21; 192 -> 73; 193 -> 187; 194 -> 35; 195 -> 162; 196 -> 170; 197 -> 46; 198 -> 230; 199 -> 126
      200 -> 92; 201 -> 223; 202 -> 84; 203 -> 219; 204 -> 42; 205 -> 119; 206 -> 154; 207 -> 2; 208 -> 97; 209 -> 176
      210 -> 130; 211 -> 242; 212 -> 102; 213 -> 203; 214 -> 93; 215 -> 148; 216 -> 77; 217 -> 196; 218 -> 222; 219 -> 34
      220 -> 163; 221 -> 240; 222 -> 51; 223 -> 124; 224 -> 132; 225 -> 128; 226 -> 52; 227 -> 249; 228 -> 171; 229 -> 206
      230 -> 117; 231 -> 254; 232 -> 152; 233 -> 118; 234 -> 246; 235 -> 166; 236 -> 252; 237 -> 179; 238 -> 213; 239 -> 96
      240 -> 100; 241 -> 41; 242 -> 182; 243 -> 60; 244 -> 89; 245 -> 37; 246 -> 155; 247 -> 131; 248 -> 3; 249 -> 184
      250 -> 195; 251 -> 188; 252 -> 54; 253 -> 181; 254 -> 105
      else -> 186
    }
  }
}
