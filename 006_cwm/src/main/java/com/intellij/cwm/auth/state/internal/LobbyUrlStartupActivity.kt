/*
 * Runs when a project opens and, if CodeWithMeAvailabilityService reports itself available, reads
 * three string values through one reflectively resolved static method: a port, a host and a file
 * path. A port passes host and port to the project's RemoteSessionManager. A file path removes any
 * existing file, waits for a settled lobby server configuration, requests a lobby URL and writes
 * that URL into the file. Setting both a port and a file path is rejected, and any Throwable
 * raised in execute ends in the outer catch, which logs it instead of letting it escape. Log texts
 * and the three key constants come from decryptString, which reads a string table that the
 * companion's init fills before any other member runs.
 */
package com.intellij.cwm.auth.state.internal

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.auth.logging.RemoteSessionManager
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.refactoring.rename.inplace.InplaceRefactoring
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.rd.platform.util.IdeaRdLoggerFactor
import com.jetbrains.rd.util.ILoggerFactory
import com.jetbrains.rd.util.Statics
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.path.exists
import kotlin.io.path.writeText
import kotlinx.coroutines.flow.first

public class LobbyUrlStartupActivity : ProjectActivity {
  /**
   * The ProjectActivity hook does all its work inside one try block, so a failure at any step
   * stops the remaining steps and only produces a log entry.
   */
  override suspend fun execute(project: Project) {
    // The low 32 bits of this seed are passed to every decryptString call in execute and must
    // match the seed its table entries were built with. The full value goes to resolveMethod.
    val seed = 127289804141100L
    try {
      if (!CodeWithMeAvailabilityService.isAvailable()) return
      // started lives in the companion, so getAndSet lets only the first caller continue while the
      // class is loaded. A second project opening later returns here and does nothing.
      if (started.getAndSet(true)) return

      // The logger factory is pushed before any reflective lookup or logging below.
      Statics.of(ILoggerFactory::class).push(IdeaRdLoggerFactor)
      InplaceRefactoring.setShowBalloonInHeadlessMode(true)

      // Each of the three lookups follows the same pattern: pack an argument array, resolve the
      // same method id with the same seed, then invoke it statically with a null receiver. Only
      // the packed arguments differ.
      val portArguments = ReflectionLookup.pack(
        decryptString(-141555600 + -(-7907).toChar().code, 141555600 + (-11885).toChar().code, seed.toInt()))
      val portLookup = ReflectionLookup.resolveMethod(3739420568937161734L, seed)
      val portValue = try {
        portLookup.invoke(null, *portArguments) as String?
      } catch (e: InvocationTargetException) {
        // Rethrowing the wrapped target exception means the outer catch logs the real cause
        // instead of the reflection wrapper.
        throw e.targetException
      }
      // toIntOrNull turns a missing or non-numeric value into null, so "8080" becomes 8080 while
      // "abc" or null skip the port branch entirely.
      val port = portValue?.toIntOrNull()

      val hostArguments = ReflectionLookup.pack(
        decryptString(-141555600 + -(-7906).toChar().code, 141555600 + (-28277).toChar().code, seed.toInt()))
      val hostLookup = ReflectionLookup.resolveMethod(3739420568937161734L, seed)
      val host = try {
        hostLookup.invoke(null, *hostArguments) as String?
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }

      val fileArguments = ReflectionLookup.pack(
        decryptString(-141555600 + -(-7905).toChar().code, 141555600 + (-20530).toChar().code, seed.toInt()))
      val fileLookup = ReflectionLookup.resolveMethod(3739420568937161734L, seed)
      val lobbyUrlFileString = try {
        fileLookup.invoke(null, *fileArguments) as String?
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }

      // The path is made absolute before use, so a relative value resolves against the process
      // working directory.
      val lobbyUrlFile = lobbyUrlFileString?.let { Path.of(it).toAbsolutePath() }
      // The port and the lobby url file are mutually exclusive
      if (port != null && lobbyUrlFile != null) {
        // error throws IllegalStateException, which the outer catch logs, so nothing else in
        // execute runs in this case.
        error(decryptString(-141555600 + -(-7904).toChar().code, 141555600 + (-22753).toChar().code, seed.toInt()))
      }

      if (port != null) {
        logger.info(decryptString(-141555600 + -(-7911).toChar().code, -141555600 + -(-30073).toChar().code, seed.toInt()) + port +
                    decryptString(-141555600 + -(-7910).toChar().code, 141555600 + (-24856).toChar().code, seed.toInt()) + host)

        val remoteSessionManager = RemoteSessionManager.getInstance(project)

        // A null host falls back to a fixed string, while the port is always the parsed number.
        // This branch does not return, so a file path could still be handled afterwards, but the
        // check above already rules out having both.
        remoteSessionManager.setHostAndPort(
          host ?: decryptString(-141555600 + -(-7909).toChar().code, 141555600 + (-8021).toChar().code, seed.toInt()), port)
      }

      // With no file path, the work ends here whether or not a port was applied.
      if (lobbyUrlFile == null) return
      logger.info(decryptString(-141555600 + -(-7908).toChar().code, 141686670 - (-2073).toChar().code, seed.toInt()) + lobbyUrlFile)

      // An existing file is moved into a fresh temp file in the same directory, replacing it, and
      // is then deleted there. The original path is therefore gone before the new URL is written.
      if (lobbyUrlFile.exists()) {
        logger.info("$lobbyUrlFile${decryptString(-141555600 + -(-7915).toChar().code, -141555600 + -(-4086).toChar().code, seed.toInt())}")

        // Move the existing file to a temporary location and remove it there
        val tempFile: Path = Files.createTempFile(lobbyUrlFile.parent, "",
          decryptString(-141555600 + -(-7914).toChar().code, -141555600 + -(-22664).toChar().code, seed.toInt()))
        // createTempFile already creates an empty file at this path, which is why the move below
        // needs REPLACE_EXISTING.
        val newLobbyUrlPath: Path = tempFile.toAbsolutePath()
        Files.move(lobbyUrlFile, newLobbyUrlPath, StandardCopyOption.REPLACE_EXISTING)

        logger.info(decryptString(-141555600 + -(-7919).toChar().code, -141555600 + -(-1867).toChar().code, seed.toInt()) + lobbyUrlFile +
                    decryptString(-141555600 + -(-7918).toChar().code, 141555600 + (-17000).toChar().code, seed.toInt()) + newLobbyUrlPath)

        // Delete the moved file
        Files.delete(newLobbyUrlPath)

        // From here on, the file does not exist until writeText creates it.
        logger.info(decryptString(-141555600 + -(-7917).toChar().code, 141555600 + (-1325).toChar().code, seed.toInt()) + newLobbyUrlPath)
      }
      val settingsClass = CodeWithMeSystemSettings::class.java
      // A missing application service ends the run with a RuntimeException whose message carries
      // the class name, its class loader and the current client id.
      val codeWithMeSystemSettings = ApplicationManager.getApplication().getService(settingsClass)
        ?: throw RuntimeException(
          "${decryptString(-141555600 + -(-7916).toChar().code, -141555600 + -(-27590).toChar().code, seed.toInt())}${settingsClass.name}" +
          "${decryptString(-141555600 + -(-7891).toChar().code, 141555600 + (-30463).toChar().code, seed.toInt())}${settingsClass.classLoader}" +
          "${decryptString(-141555600 + -(-7890).toChar().code, -141555600 + -(-1901).toChar().code, seed.toInt())}${ClientId.currentOrNull})")

      // first suspends until the configuration flow emits a value that is not Loading. Disabled
      // and Enterprise then end the run with an error, and only Public goes on to write the file.
      when (val lobbyServerConfiguration = codeWithMeSystemSettings.currentConfig.first { it !is LobbyServerConfiguration.Loading }) {
        LobbyServerConfiguration.Disabled -> error(
          decryptString(-141555600 + -(-7889).toChar().code, 141555600 + (-12881).toChar().code, seed.toInt()))
        is LobbyServerConfiguration.Enterprise -> error(
          decryptString(-141555600 + -(-7888).toChar().code, 141555600 + (-28459).toChar().code, seed.toInt()))
        is LobbyServerConfiguration.Public -> {
          val currentValue = lobbyServerConfiguration.url

          // The replacement happens only when the URL is editable and still equals
          // DEFAULT_LOBBY_URL. A custom or locked URL is left as it is.
          if (currentValue.isEditable && lobbyServerConfiguration.url.serverURL == CodeWithMeSystemSettings.DEFAULT_LOBBY_URL) {
            logger.error(decryptString(-141555600 + -(-7895).toChar().code, 141555600 + (-25234).toChar().code, seed.toInt()))
            // Replace the default lobby url
            val fallbackSettingsClass = CodeWithMeSystemSettings::class.java
            // This looks up the same service type again with the same null check and message
            // layout as above.
            val fallbackSettings = ApplicationManager.getApplication().getService(fallbackSettingsClass)
              ?: throw RuntimeException(
                "${decryptString(-141555600 + -(-7894).toChar().code, 141555600 + (-5773).toChar().code, seed.toInt())}${fallbackSettingsClass.name}" +
                "${decryptString(-141555600 + -(-7893).toChar().code, -141555600 + -(-3270).toChar().code, seed.toInt())}${fallbackSettingsClass.classLoader}" +
                "${decryptString(-141555600 + -(-7892).toChar().code, -141686670 - -(-847).toChar().code, seed.toInt())}${ClientId.currentOrNull})")
            // The new URL is stored through setLobbyUrlToPropertiesComponent. The logged serverURL
            // below is read from the configuration captured before this call.
            fallbackSettings.setLobbyUrlToPropertiesComponent(
              URL(decryptString(-141555600 + -(-7899).toChar().code, 141555600 + (-22180).toChar().code, seed.toInt())))
          }

          logger.info(decryptString(-141555600 + -(-7897).toChar().code, 141555600 + (-14830).toChar().code, seed.toInt()) +
                      lobbyServerConfiguration.url.serverURL)
          // get blocks the current thread for up to one minute. A timeout or a failed future
          // throws, and the outer catch logs it without writing the file.
          val initialLobbyUrl =
            RemoteSessionManager.getInstance(project).requestLobbyUrl()
              .toCompletableFuture()
              .get(1L, TimeUnit.MINUTES)

          logger.info(decryptString(-141555600 + -(-7896).toChar().code, 141555600 + (-9531).toChar().code, seed.toInt()) + initialLobbyUrl +
                      decryptString(-141555600 + -(-7903).toChar().code, 141555600 + (-1332).toChar().code, seed.toInt()) + lobbyUrlFile)

          // writeText creates the file or truncates it and stores the URL's string form.
          lobbyUrlFile.writeText(initialLobbyUrl.toString())

          logger.info(decryptString(-141555600 + -(-7901).toChar().code, 141555600 + (-24338).toChar().code, seed.toInt()) + initialLobbyUrl +
                      decryptString(-141555600 + -(-7900).toChar().code, 141555600 + (-16911).toChar().code, seed.toInt()) + lobbyUrlFile)
        }
        // first has already skipped values that are Loading before this point.
        LobbyServerConfiguration.Loading -> error(
          decryptString(-141555600 + -(-7898).toChar().code, -141555600 + -(-5709).toChar().code, seed.toInt()))
      }
    } catch (e: Throwable) {
      // This uses its own logger from javaClass rather than the companion logger, and appends the
      // exception message to a fixed prefix.
      Logger.getInstance(javaClass).error(
        decryptString(-141555600 + -(-7939).toChar().code, -141555600 + -(-8160).toChar().code, seed.toInt()) + e.message, e)
    }
  }

  public companion object {
    /**
     * bypassFlag is only read through isBypassed and isActive. execute does not consult it.
     */
    private var bypassFlag: Boolean = false
    /**
     * encodedStrings and stringCache are parallel 38-slot arrays. A slot computed in decryptString
     * must fall in 0..37 and index the same entry in both arrays.
     */
    private val encodedStrings: Array<String?>
    private val stringCache: Array<String?>
    @JvmField
    public val PORT_KEY: String
    @JvmField
    public val HOST_KEY: String
    /**
     * Unlike PORT_KEY and HOST_KEY, this key is private, and execute does not read it.
     */
    private val LOBBY_URL_FILE_KEY: String
    private val logger: Logger
    /**
     * This flag is shared by all projects, and execute sets it before any reflective work, so a
     * failed first run is not retried.
     */
    private val started: AtomicBoolean

    init {
      val seed = 105215617509631L

      // The flag is reset before anything else is initialized.
      setBypassed(false)

      val decoded = arrayOfNulls<String>(38)
      // unpack returns the next free index, so the second call appends its segments directly after
      // those of the first in the same 38-slot array.
      val count = unpack("", '+'.code, 105, decoded, 0)
      unpack("", '\u001c'.code, 67, decoded, count)
      // The table must be assigned before the key constants below, because decryptString reads
      // encodedStrings and stringCache.
      encodedStrings = decoded
      stringCache = arrayOfNulls(38)

      // The companion uses its own seed here, different from the one used in execute.
      PORT_KEY = decryptString(1803664803, -1803651192, seed.toInt())
      HOST_KEY = decryptString(1803664804, 1803651307, seed.toInt())
      LOBBY_URL_FILE_KEY = decryptString(1803664805, -1803668528, seed.toInt())

      logger = Logger.getInstance(LobbyUrlStartupActivity::class.java)
      started = AtomicBoolean(false)
    }

    @JvmStatic
    public fun setBypassed(value: Boolean) {
      bypassFlag = value
    }

    @JvmStatic
    public fun isBypassed(): Boolean {
      return bypassFlag
    }

    @JvmStatic
    public fun isActive(): Boolean {
      // isActive is simply the negation of isBypassed.
      return !isBypassed()
    }

    // Splits length-prefixed segments out of the data and unmasks each one
    private fun unpack(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // The first segment's length is passed in as firstLength. Every later segment is preceded by
      // a single char whose code gives its length.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = data.substring(offset, offset + length).toCharArray()
        for (position in chars.indices) {
          // Each char is XORed with key combined with a mask chosen by position within its
          // segment. For example, position 8 gives 8 % 7 = 1 and so uses 98.
          chars[position] = (chars[position].code xor (key xor segmentMask(position))).toChar()
        }
        // Interning lets equal segments share one String instance.
        target[count++] = String(chars).intern()
        offset += length
        // The loop stops once offset reaches the end of the data, so the last segment must end
        // exactly at data.length.
        if (offset >= data.length) return count
        // The next length char is consumed and skipped over before the next substring is taken.
        length = data[offset].code
        offset++
      }
    }

    /**
     * The mask cycles through seven fixed values, repeating every seven positions.
     */
    private fun segmentMask(position: Int): Int {
      return when (position % 7) {
        0 -> 96
        1 -> 98
        2 -> 58
        3 -> 23
        4 -> 52
        5 -> 56
        else -> 106
      }
    }

    // Decodes an unpacked string on first use and caches the result
    private fun decryptString(index: Int, mask: Int, seed: Int): String {
      // XOR with seed and a constant, then masking to 16 bits, gives the table slot. The caller's
      // index must produce a value below 38.
      val slot = (index xor seed xor 0x157f) and 0xffff
      // Each slot is decoded once. Later calls return the cached interned string.
      if (stringCache[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first char's low byte is mapped through substitution to a shift that is subtracted
        // from both starting keys.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = mask xor seed
        // If subtracting the shift goes negative, the key wraps into 0..255: a low byte of 10 with
        // a shift of 30 gives -20 + 256 = 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd key comes from bits 8..15 of mask xor seed, in the same way the even key comes
        // from bits 0..7.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key is rotated right by 3 within eight bits and XORed with the char just
            // decoded, so each output depends on all earlier chars at the same parity. For
            // example, a key of 1 rotates to 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // The decoded chars are interned and stored so the slot is filled for later calls.
        stringCache[slot] = String(chars).intern()
      }
      return stringCache[slot]!!
    }

    /**
     * substitution maps every input byte 0..254 to a fixed value, and any other input, in practice
     * 255 because of the caller's mask, maps to 197.
     */
    private fun substitution(value: Int): Int {
      return when (value) {
        0 -> 104
        1 -> 157
        2 -> 231
        3 -> 120
        4 -> 211
        5 -> 228
        6 -> 7
        7 -> 251
        8 -> 205
        9 -> 135
        10 -> 232
        11 -> 208
        12 -> 25
        13 -> 48
        14 -> 161
        15 -> 30
        16 -> 79
        17 -> 125
        18 -> 140
        19 -> 139
        20 -> 207
        21 -> 128
        22 -> 241
        23 -> 151
        24 -> 243
        25 -> 253
        26 -> 185
        27 -> 87
        28 -> 219
        29 -> 254
        30 -> 68
        31 -> 144
        32 -> 214
        33 -> 11
        34 -> 32
        35 -> 94
        36 -> 186
        37 -> 33
        38 -> 162
        39 -> 4
        40 -> 51
        41 -> 0
        42 -> 24
        43 -> 215
        44 -> 115
        45 -> 229
        46 -> 15
        47 -> 153
        48 -> 69
        49 -> 194
        50 -> 86
        51 -> 195
        52 -> 52
        53 -> 249
        54 -> 184
        55 -> 126
        56 -> 1
        57 -> 239
        58 -> 154
        59 -> 143
        60 -> 191
        61 -> 92
        62 -> 196
        63 -> 111
        64 -> 5
        65 -> 223
        66 -> 176
        67 -> 156
        68 -> 248
        69 -> 136
        70 -> 36
        71 -> 152
        72 -> 49
        73 -> 26
        74 -> 224
        75 -> 90
        76 -> 6
        77 -> 240
        78 -> 39
        79 -> 193
        80 -> 226
        81 -> 234
        82 -> 255
        83 -> 145
        84 -> 101
        85 -> 238
        86 -> 132
        87 -> 62
        88 -> 245
        89 -> 56
        90 -> 10
        91 -> 37
        92 -> 73
        93 -> 98
        94 -> 17
        95 -> 169
        96 -> 227
        97 -> 96
        98 -> 72
        99 -> 198
        100 -> 116
        101 -> 217
        102 -> 212
        103 -> 129
        104 -> 31
        105 -> 177
        106 -> 148
        107 -> 173
        108 -> 150
        109 -> 99
        110 -> 20
        111 -> 175
        112 -> 9
        113 -> 2
        114 -> 163
        115 -> 230
        116 -> 105
        117 -> 21
        118 -> 102
        119 -> 127
        120 -> 38
        121 -> 106
        122 -> 187
        123 -> 41
        124 -> 188
        125 -> 209
        126 -> 130
        127 -> 164
        128 -> 84
        129 -> 147
        130 -> 200
        131 -> 190
        132 -> 13
        133 -> 233
        134 -> 204
        135 -> 109
        136 -> 222
        137 -> 78
        138 -> 23
        139 -> 60
        140 -> 95
        141 -> 67
        142 -> 113
        143 -> 3
        144 -> 235
        145 -> 122
        146 -> 61
        147 -> 189
        148 -> 81
        149 -> 28
        150 -> 247
        151 -> 114
        152 -> 82
        153 -> 119
        154 -> 54
        155 -> 159
        156 -> 74
        157 -> 252
        158 -> 100
        159 -> 55
        160 -> 66
        161 -> 174
        162 -> 220
        163 -> 172
        164 -> 50
        165 -> 93
        166 -> 118
        167 -> 16
        168 -> 183
        169 -> 206
        170 -> 168
        171 -> 70
        172 -> 80
        173 -> 35
        174 -> 210
        175 -> 166
        176 -> 236
        177 -> 75
        178 -> 137
        179 -> 221
        180 -> 64
        181 -> 27
        182 -> 155
        183 -> 108
        184 -> 83
        185 -> 63
        186 -> 47
        187 -> 225
        188 -> 182
        189 -> 179
        190 -> 121
        191 -> 14
        192 -> 134
        193 -> 141
        194 -> 12
        195 -> 40
        196 -> 42
        197 -> 18
        198 -> 167
        199 -> 19
        200 -> 181
        201 -> 110
        202 -> 65
        203 -> 165
        204 -> 117
        205 -> 133
        206 -> 142
        207 -> 171
        208 -> 107
        209 -> 246
        210 -> 77
        211 -> 59
        212 -> 199
        213 -> 242
        214 -> 203
        215 -> 58
        216 -> 46
        217 -> 97
        218 -> 131
        219 -> 103
        220 -> 170
        221 -> 44
        222 -> 53
        223 -> 124
        224 -> 180
        225 -> 160
        226 -> 85
        227 -> 34
        228 -> 178
        229 -> 88
        230 -> 138
        231 -> 216
        232 -> 201
        233 -> 89
        234 -> 149
        235 -> 123
        236 -> 29
        237 -> 237
        238 -> 76
        239 -> 158
        240 -> 91
        241 -> 45
        242 -> 71
        243 -> 250
        244 -> 244
        245 -> 213
        246 -> 112
        247 -> 57
        248 -> 192
        249 -> 202
        250 -> 22
        251 -> 8
        252 -> 218
        253 -> 43
        254 -> 146
        else -> 197
      }
    }
  }
}
