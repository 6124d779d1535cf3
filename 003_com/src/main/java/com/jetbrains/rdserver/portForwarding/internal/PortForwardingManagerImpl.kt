/*
 * Keeps the server-side registry of forwarded ports as an observable list, and is the one place
 * that adds ports to it or removes them. Creation runs on the event dispatch thread and only while
 * the enabled flag is set. A candidate port is built and checked by the validator against a
 * snapshot of the current list, and it is added only if no error comes back; reverse ports also
 * wait for the connected controller to approve. Removal marks a port invalid before dropping it,
 * and the getters return copies or filtered lists. Log and error texts are kept encoded in the
 * companion and decoded on first use into a per-index cache.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.controllerSessionOrNull

/**
 * This class provides unified access to port forwarding. It supports forwarding of:
 * - global ports
 * - per-client ports (forward and reverse).
 */
internal abstract class PortForwardingManagerImpl : LifetimedService(), PortForwardingManager {

  /**
   * Starts false. Both create methods fail through require with IllegalArgumentException until
   * something sets it to true, while the getters and removePort never consult it.
   */
  val portForwardingEnabled: Property<Boolean> = Property(false)
  /**
   * Only this class changes the list. Others get the read-only view below, so subscribers can
   * observe adds and removes but cannot make them.
   */
  private val mutableForwardedPortsList = ViewableList<ForwardedPortImpl>()
  internal val forwardedPorts: IViewableList<ForwardedPortImpl>
    get() = mutableForwardedPortsList


  /**
   * Turns the result-based API into exceptions. Callers that want to handle duplicates without
   * exceptions can use the result that createDirectPort returns.
   */
  @Deprecated("Please use tryCreatePort() method instead.")
  protected fun createPort(portNumber: Int, labels: Set<String>, configuration: PortConfiguration, presentation: PortPresentation): ForwardedPort {
    // Always takes the direct path, even for per-client reversed configurations, so no user
    // confirmation is requested here.
    return when (val result: PortForwardingResult = createDirectPort(portNumber, configuration, presentation, labels)) {
      is PortForwardingResult.Success -> {
        result.port
      }

      is PortForwardingResult.Error -> {
        when (result) {
          is PortForwardingResult.PortAlreadyForwarded -> throw PortAlreadyForwardedException(result.message, if (configuration.isPerClientReversedForwardedPort()) {
              with(ForwardedPortsFilter) { forwardedPorts.filterFrontendForwardedPorts(portNumber) }.single()
            } else {
              with(ForwardedPortsFilter) { forwardedPorts.filterBackendForwardedPorts(portNumber) }.single()
            })
        }
        // Every other error kind becomes an IllegalStateException carrying the result's message.
        throw IllegalStateException(result.message)
      }
    }
  }


  /**
   * Registers a port at once without asking anyone. The checks run in a fixed order (thread,
   * enabled flag, validation), and the list is touched only after all of them pass. A rejected
   * port therefore leaves the registry unchanged, and the validator's result is handed back to the
   * caller as it is.
   */
  internal fun createDirectPort(portNumber: Int,
                                 configuration: PortConfiguration,
                                 presentation: PortPresentation,
                                 labels: Set<String> = emptySet()): PortForwardingResult {
    // Each method derives its own seed by keeping the low 32 bits of a Long literal; decodeString
    // needs the matching seed to locate and unmask its entries.
    val seed = 14902061797824L.toInt()
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()
    val newPort = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    // The validator gets a copy of the current ports and returns null when the new port is
    // acceptable, otherwise the error result to return.
    val invalidResult1 = ForwardedPortValidator.validatePort(forwardedPorts.toList(), newPort)
    if (invalidResult1 != null) return invalidResult1

    // Building this message calls getMoniker, which throws IllegalStateException for
    // configurations other than URL exposure or TCP forwarding. That happens before the add, so
    // such a port is never registered.
    logger.info("${decodeString(-1474692145, -1474710865, seed)}$portNumber${decodeString(-1474692160, 1474715132, seed)}${newPort.configuration.javaClass.simpleName}${decodeString(-1474692159, -1474700990, seed)}${getMoniker(configuration)}${decodeString(-1474692158, -1474694316, seed)}$labels")
    mutableForwardedPortsList.add(newPort)
    logger.info("${decodeString(-1474692157, 1474699433, seed)}$portNumber")
    return PortForwardingResult.Success(newPort)
  }

  /**
   * Runs the same checks as createDirectPort, then suspends for the controller's approval before
   * adding the port. Validation comes first, so users are never asked about a port that would be
   * rejected anyway. A decline returns DeclinedByUsers with the port number; a missing controller
   * session surfaces as the exception from isForwardingConfirmed.
   */
  internal suspend fun createReversePort(portNumber: Int,
                                          configuration: PortConfiguration,
                                          presentation: PortPresentation,
                                          labels: Set<String> = emptySet()): PortForwardingResult {
    val seed = 128506029843340L.toInt()
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()
    val newPort = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    val invalidResult = ForwardedPortValidator.validatePort(forwardedPorts.toList(), newPort)
    if (invalidResult != null) return invalidResult
    if (!isForwardingConfirmed(portNumber)) return PortForwardingResult.DeclinedByUsers(portNumber)
    mutableForwardedPortsList.add(newPort)
    logger.info("${decodeString(608356745, -608338611, seed)}$portNumber")
    return PortForwardingResult.Success(newPort)
  }

  override fun isPortForwardingEnabled(): Boolean {
    return portForwardingEnabled.value

  }

  /**
   * Returns true only when the port was in the list and got removed. Unknown or already removed
   * ports give false and a debug log.
   */
  @RequiresEdt
  override fun removePort(port: ForwardedPort): Boolean {
    val seed = 63602426791296L.toInt()
    logger.info("${decodeString(-1743900775, 1743894530, seed)}${port.targetPortNumber}")
    return if (mutableForwardedPortsList.contains(port)) {
      (port as ForwardedPortImpl).valid = false
      mutableForwardedPortsList.remove(port)
    } else {
      if (logger.isDebugEnabled) logger.debug("${decodeString(-1743900774, 1743884405, seed)}${port.targetPortNumber}${decodeString(-1743900773, -1743882026, seed)}", null)
      false
    }
  }

  @RequiresEdt
  override fun getPorts(label: String): List<ForwardedPort> {
    // A port matches when its label set contains the given string. The result is a new list, empty
    // when nothing matches.
    return mutableForwardedPortsList.filter { it.labels.contains(label) }
  }

  @RequiresEdt
  override fun getPorts(): List<ForwardedPort> {
    // Returns a copy, so later additions or removals do not show up in a list already handed out.
    return mutableForwardedPortsList.toList()
  }

  @RequiresEdt
  @Deprecated("Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
  override fun getPorts(hostPortNumber: Int): List<ForwardedPort> {
    // Returns only DIRECT-type ports whose target number equals the argument.
    return with(ForwardedPortsFilter) { forwardedPorts.filterForwardedPortsByTargetPortNumber(PortDirectionType.DIRECT, hostPortNumber) }
  }

  private fun assertPortForwardingEnabled() {
    val seed = 23242174687074L.toInt()
    // Fails with IllegalArgumentException from require, not with IllegalStateException.
    require(isPortForwardingEnabled()) { decodeString(2106625407, 2106648125, seed) }
  }

  /**
   * Supplies the configuration-specific part of the creation log: the exposed URL for URL
   * exposure, the forwarding type for TCP forwarding.
   */
  private fun getMoniker(configuration: PortConfiguration): String {
    val seed = 67555845809658L.toInt()
    return when (configuration) {
      is PortConfiguration.UrlExposure -> {
        configuration.exposedUrl
      }

      is PortConfiguration.TcpForwarding -> {
        configuration.type.toString()
      }
      else -> {
        throw IllegalStateException("${decodeString(305221604, -305207581, seed)}${configuration.javaClass}")
      }
    }
  }

  @Suppress("SameParameterValue")
  private fun checkPort(port: ForwardedPort, isPerClient: Boolean) {
    val seed = 66185205999982L.toInt()
    val validPortsRange = PortForwardingConfiguration.validPortsRange
    check(port.targetPortNumber in validPortsRange) { "${decodeString(-240057487, -240048834, seed)}${port.targetPortNumber}${decodeString(-240057474, 240034395, seed)}" }
    when (val configuration = port.configuration) {
      is PerClientTcpForwardingConfigurationImpl if isPerClient -> {
        assertPortNumber(configuration.attributes.preferredPortNumber); assertPortNotForwarded(port.targetPortNumber)
      }

      is PerClientTcpReversedForwardingConfigurationImpl if isPerClient -> {
        assertPortNumber(configuration.attributes.preferredPortNumber); assertPortNotForwarded(port.targetPortNumber)
      }

      else -> when {
        configuration.isGlobalForwardedPort() && !isPerClient -> assertPortNotForwarded(port.targetPortNumber)
        configuration.isExposedPort() -> return
        else -> throw IllegalStateException("${decodeString(-240057473, 240041482, seed)}${configuration.javaClass.name}")
      }
    }
  }

  private fun assertPortNumber(portNumber: Int) {
    val seed = 23958836486130L.toInt()
    val validPortsRange = PortForwardingConfiguration.validPortsRange
    check(portNumber in validPortsRange) { "${decodeString(1508931040, 1508917417, seed)}$portNumber" }
  }

  @Suppress("SameParameterValue")
  private fun assertPortNumberInRange(portNumber: Int) {
    val seed = 12767723169262L.toInt()
    val validPortsRange = PortForwardingConfiguration.validPortsRange
    check(portNumber in validPortsRange) {
      "${decodeString(-1214590979, 1214610130, seed)}${PortForwardingConfiguration.validPortsRange}${decodeString(-1214590982, 1214588540, seed)}$portNumber"
    }
  }

  private fun assertPortNotForwarded(portNumber: Int) {
    val seed = 47127680937423L.toInt()
    val ports = with(ForwardedPortsFilter) { forwardedPorts.filterBackendForwardedPorts(portNumber) }
    if (ports.isNotEmpty()) throw PortAlreadyForwardedException(decodeString(-995227686, 995227924, seed) + portNumber + decodeString(-995227687, 995207833, seed), ports.first())
  }

  /**
   * Asks the controller session over the protocol and suspends until it answers. With no
   * controller session it throws IllegalStateException instead of returning false, so "nobody
   * connected" is never treated as a decline.
   */
  private suspend fun isForwardingConfirmed(portNumber: Int): Boolean {
    val seed = 27970024978566L.toInt()
    return application.controllerSessionOrNull?.let { session: ClientAppSession ->
      val isApproved = session.protocol.portForwardingModel.askReverseForwardingConfirmation.startSuspending(portNumber)
      logger.info("${decodeString(1197953710, 1197952120, seed)}$portNumber${decodeString(1197953711, -1197956725, seed)}$isApproved")
      isApproved
    } ?: throw IllegalStateException("${decodeString(1197953681, 1197964081, seed)}$portNumber")
  }

  companion object {
    /**
     * Built once when the companion is initialised; decodeString reads raw entries from it by
     * index.
     */
    private val encodedStrings: Array<String?> = readStringTable()
    /**
     * A lazily filled cache of decoded texts, one slot per table entry. An index outside 0..35
     * ends in ArrayIndexOutOfBoundsException.
     */
    private val decodedStrings = arrayOfNulls<String>(36)
    private val logger: Logger = Logger.getInstance(PortForwardingManagerImpl::class.java)

    // Splits the two packed blocks into length-prefixed chunks and unmasks each of them.
    private fun readStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(36)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 6
      var position = -1
      var chunkKey = 12
      var isLastBlock = false
      while (true) {
        // Steps over the length character that comes before each chunk. Because position starts at
        // -1, the first pass begins at index 0 with the preset length and key.
        position++
        table[count++] = unmaskChunk(data.substring(position, position + chunkLength), chunkKey)
        position += chunkLength
        if (position < dataLength) {
          // The char code at the current position gives the length of the next chunk in the same
          // block.
          chunkLength = data[position].code
          continue
        }
        // The second block runs through the same loop with its own first length and key, and
        // finishing it returns the filled table.
        if (isLastBlock) return table
        data = ""
        dataLength = data.length
        chunkLength = '/'.code
        position = -1
        chunkKey = 41
        isLastBlock = true
      }
    }

    /**
     * Each character is XORed with chunkKey combined with one of seven masks picked by index
     * modulo 7, so the mask sequence repeats every seven characters; index 9, for example, uses
     * the mask for 2. Because XOR undoes itself, applying this twice gives back the input.
     */
    private fun unmaskChunk(chunk: String, chunkKey: Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 56
          1 -> 88
          2 -> 20
          3 -> 4
          4 -> 122
          5 -> 82
          else -> 103
        }
        chars[index] = (chars[index].code xor (chunkKey xor mask)).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // Decodes an entry of the string table once and caches the result.
    private fun decodeString(id: Int, key: Int, seed: Int): String {
      // The table slot comes from id, seed and a fixed constant, keeping only the low 16 bits, and
      // the result must land within the 36 table entries.
      val index = (id xor seed xor 0x6a08) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first encoded character selects an offset, which is subtracted from
        // both starting keys.
        val offset = substitutionOffset(chars[0].code and 0xff)
        val mixedKey = key xor seed
        // The low byte of key xor seed starts the key for even positions, and the second byte
        // starts the key for odd positions. A negative difference wraps by adding 256: a low byte
        // of 10 with offset 30 gives 10 − 30 + 256 = 236.
        var evenKey = (mixedKey and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character, its key is rotated right by three bits within a byte and mixed
            // with the decoded character, so every character depends on all earlier ones of the
            // same parity. For example, 236 (11101100) rotates to 157 (10011101) before the XOR.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded text is interned and stored, so later calls with the same index skip
        // decoding.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Maps the low byte of the first encoded character to the key offset. The argument is already
     * masked to 0..255, so only 255 reaches the else branch.
     */
    private fun substitutionOffset(value: Int): Int = when (value) {
      0 -> 196
      1 -> 11
      2 -> 113
      3 -> 33
      4 -> 19
      5 -> 110
      6 -> 89
      7 -> 99
      8 -> 140
      9 -> 30
      10 -> 80
      11 -> 0
      12 -> 218
      13 -> 255
      14 -> 137
      15 -> 247
      16 -> 175
      17 -> 240
      18 -> 205
      19 -> 115
      20 -> 119
      21 -> 172
      22 -> 118
      23 -> 65
      24 -> 249
      25 -> 12
      26 -> 39
      27 -> 75
      28 -> 85
      29 -> 138
      30 -> 212
      31 -> 167
      32 -> 95
      33 -> 145
      34 -> 237
      35 -> 178
      36 -> 191
      37 -> 238
      38 -> 184
      39 -> 45
      40 -> 230
      41 -> 66
      42 -> 94
      43 -> 162
      44 -> 214
      45 -> 14
      46 -> 209
      47 -> 25
      48 -> 123
      49 -> 144
      50 -> 17
      51 -> 253
      52 -> 132
      53 -> 8
      54 -> 53
      55 -> 47
      56 -> 128
      57 -> 185
      58 -> 15
      59 -> 48
      60 -> 244
      61 -> 57
      62 -> 88
      63 -> 197
      64 -> 111
      65 -> 215
      66 -> 126
      67 -> 42
      68 -> 52
      69 -> 146
      70 -> 188
      71 -> 107
      72 -> 134
      73 -> 56
      74 -> 200
      75 -> 166
      76 -> 227
      77 -> 41
      78 -> 92
      79 -> 234
      80 -> 156
      81 -> 44
      82 -> 163
      83 -> 55
      84 -> 179
      85 -> 9
      86 -> 73
      87 -> 171
      88 -> 210
      89 -> 190
      90 -> 83
      91 -> 223
      92 -> 120
      93 -> 76
      94 -> 216
      95 -> 168
      96 -> 40
      97 -> 192
      98 -> 136
      99 -> 34
      100 -> 228
      101 -> 232
      102 -> 6
      103 -> 36
      104 -> 155
      105 -> 235
      106 -> 251
      107 -> 117
      108 -> 245
      109 -> 142
      110 -> 93
      111 -> 2
      112 -> 152
      113 -> 202
      114 -> 64
      115 -> 148
      116 -> 158
      117 -> 236
      118 -> 254
      119 -> 1
      120 -> 84
      121 -> 159
      122 -> 213
      123 -> 109
      124 -> 49
      125 -> 23
      126 -> 207
      127 -> 108
      128 -> 43
      129 -> 173
      130 -> 206
      131 -> 59
      132 -> 5
      133 -> 231
      134 -> 16
      135 -> 195
      136 -> 100
      137 -> 241
      138 -> 51
      139 -> 61
      140 -> 201
      141 -> 243
      142 -> 147
      143 -> 104
      144 -> 224
      145 -> 35
      146 -> 239
      147 -> 187
      148 -> 220
      149 -> 222
      150 -> 28
      151 -> 87
      152 -> 50
      153 -> 229
      154 -> 154
      155 -> 221
      156 -> 122
      157 -> 183
      158 -> 63
      159 -> 102
      160 -> 79
      161 -> 81
      162 -> 105
      163 -> 226
      164 -> 186
      165 -> 233
      166 -> 217
      167 -> 78
      168 -> 131
      169 -> 219
      170 -> 29
      171 -> 141
      172 -> 157
      173 -> 27
      174 -> 181
      175 -> 10
      176 -> 165
      177 -> 58
      178 -> 98
      179 -> 252
      180 -> 38
      181 -> 182
      182 -> 67
      183 -> 208
      184 -> 180
      185 -> 193
      186 -> 60
      187 -> 116
      188 -> 203
      189 -> 106
      190 -> 194
      191 -> 68
      192 -> 18
      193 -> 135
      194 -> 242
      195 -> 169
      196 -> 77
      197 -> 20
      198 -> 161
      199 -> 153
      200 -> 31
      201 -> 69
      202 -> 112
      203 -> 130
      204 -> 72
      205 -> 124
      206 -> 37
      207 -> 3
      208 -> 127
      209 -> 86
      210 -> 129
      211 -> 225
      212 -> 13
      213 -> 46
      214 -> 4
      215 -> 149
      216 -> 91
      217 -> 101
      218 -> 125
      219 -> 189
      220 -> 90
      221 -> 82
      222 -> 114
      223 -> 151
      224 -> 103
      225 -> 22
      226 -> 97
      227 -> 246
      228 -> 164
      229 -> 70
      230 -> 133
      231 -> 26
      232 -> 121
      233 -> 96
      234 -> 198
      235 -> 248
      236 -> 199
      237 -> 170
      238 -> 250
      239 -> 176
      240 -> 211
      241 -> 54
      242 -> 139
      243 -> 174
      244 -> 204
      245 -> 160
      246 -> 150
      247 -> 7
      248 -> 62
      249 -> 21
      250 -> 177
      251 -> 32
      252 -> 74
      253 -> 24
      254 -> 71
      else -> 143
    }
  }
}
