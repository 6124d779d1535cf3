/*
 * Checks whether a requested forwarded port can be added next to the ports already configured. It
 * returns null when the port is acceptable, or a PortForwardingResult naming the first problem
 * found. validatePort picks a check by configuration kind: global and per-client direct ports go
 * to validateDirectPort, per-client reversed ports to validateReversePort, and exposed ports get
 * only the range check. The direct and reverse checks run in a fixed order: range first, then a
 * duplicate on the same side, then a cycle test that pairs direct and reversed ports. Exception
 * and log texts come from a string table built once and cached in the object's shared state.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

/**
 * A singleton; its only mutable state is the decoded-string cache, which decryptString fills.
 */
object ForwardedPortValidator {

  // per-position masks used when unpacking the encoded string table
  private val chunkMasks = intArrayOf(123, 102, 32, 95, 42, 30, 90)

  // substitution table picked by the first char of an encoded string
  private val keyTable = intArrayOf(
    34, 5, 14, 163, 164, 156, 137, 181, 69, 239,
    160, 247, 234, 145, 102, 157, 180, 202, 238, 249,
    130, 200, 184, 254, 95, 168, 85, 25, 194, 196,
    165, 106, 67, 245, 37, 212, 47, 60, 93, 81,
    68, 201, 20, 134, 23, 117, 39, 230, 91, 250,
    206, 159, 166, 178, 62, 8, 126, 231, 209, 57,
    143, 103, 151, 119, 2, 50, 122, 138, 115, 21,
    195, 193, 187, 26, 161, 210, 19, 1, 80, 13,
    213, 211, 125, 54, 28, 82, 148, 74, 220, 12,
    237, 142, 30, 105, 31, 29, 61, 65, 79, 140,
    219, 44, 72, 27, 236, 150, 16, 144, 7, 203,
    112, 71, 158, 189, 139, 9, 147, 227, 42, 246,
    51, 179, 120, 218, 205, 136, 40, 86, 152, 188,
    3, 22, 248, 162, 109, 116, 59, 190, 100, 146,
    222, 243, 176, 223, 89, 251, 32, 224, 242, 76,
    240, 111, 185, 174, 36, 113, 167, 108, 255, 235,
    173, 114, 183, 253, 229, 38, 244, 149, 132, 241,
    135, 46, 214, 45, 155, 6, 92, 70, 128, 11,
    56, 170, 226, 97, 18, 66, 98, 225, 63, 207,
    252, 228, 175, 55, 101, 15, 177, 127, 121, 83,
    24, 118, 52, 154, 199, 10, 84, 216, 192, 232,
    75, 133, 221, 96, 49, 110, 131, 169, 87, 104,
    215, 198, 94, 17, 172, 186, 78, 217, 171, 107,
    208, 58, 99, 88, 141, 204, 41, 124, 48, 4,
    64, 0, 53, 77, 129, 35, 43, 90, 123, 73,
    191, 182, 33, 153, 197, 233
  )

  /**
   * Filled once by init and indexed by decryptString; decryptedStrings has the same size and
   * indexing and holds each entry after its first decode.
   */
  private val encryptedStrings: Array<String?>
  private val decryptedStrings: Array<String?>

  /**
   * Walks data in chunks. The first chunk is 5 chars long, and each later chunk's length is the
   * code of the char right after the previous chunk. Each chunk is stored in order. Once the first
   * part is used up, the loop switches to a second part with a new key and starts again, then
   * stops after that part.
   */
  init {
    val strings = arrayOfNulls<String>(8)
    var count = 0
    var data = ""
    var chunkLength = 5
    var xorKey = 41
    var lastPart = false
    var position = -1
    while (true) {
      position++
      val chars = data.substring(position, position + chunkLength).toCharArray()
      for (index in chars.indices) {
        // Each char is XORed with the part's key combined with a per-position mask, which cycles
        // every 7 positions; for example, position 8 uses chunkMasks[1] because 8 % 7 = 1.
        chars[index] = (chars[index].code xor (xorKey xor chunkMasks[index % 7])).toChar()
      }
      strings[count++] = String(chars).intern()
      position += chunkLength
      if (position < data.length) {
        chunkLength = data[position].code
        continue
      }
      if (lastPart) {
        break
      }
      // the table is stored in two parts with different keys
      data = ""
      chunkLength = 'C'.code
      xorKey = 105
      lastPart = true
      position = -1
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(8)
  }

  private val logger: Logger = Logger.getInstance(ForwardedPortValidator::class.java)

  /**
   * Returns null when the port may be forwarded, otherwise the first failed check for its kind.
   */
  fun validatePort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
    val stringKey = 46676455490236L
    val configuration = port.configuration

    // Predicates are tried top to bottom and the first match wins; any other configuration class
    // throws IllegalStateException with its simple name appended.
    val result = when {
      isGlobalForwardedPort(configuration) -> {
        validateDirectPort(ports, port)
      }
      isPerClientDirectForwardedPort(configuration) -> {
        validateDirectPort(ports, port)
      }
      isPerClientReversedForwardedPort(configuration) -> {
        validateReversePort(ports, port)
      }
      isExposedPort(configuration) -> {
        validateExposedPort(port)
      }
      else -> throw IllegalStateException(
        decryptString(1249097100 - (-24389).toChar().code, 1249097100 - (-29623).toChar().code, stringKey.toInt()) +
        configuration::class.simpleName)
    }

    // The lambda form builds the message, which includes a null result for a valid port, only when
    // debug logging is on.
    logger.debug {
      decryptString(1249097100 - (-24388).toChar().code, -1249097100 - -25588, stringKey.toInt()) + result
    }

    return result
  }

  /**
   * Returns null inside PortForwardingConfiguration.validPortsRange; outside it, the result
   * carries both the rejected number and the range so the caller can report both.
   */
  fun validatePortInRange(portNumber: Int): PortForwardingResult? {
    val validPortsRange = PortForwardingConfiguration.validPortsRange
    return when (portNumber in validPortsRange) {
      true -> null
      false -> PortForwardingResult.PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange)
    }
  }

  /**
   * require throws IllegalArgumentException for any kind other than global or per-client direct,
   * so only validatePort's matching branches should reach this.
   */
  private fun validateDirectPort(ports: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
    val stringKey = 26028490311759L
    require(isGlobalForwardedPort(forwardedPort.configuration) ||
            isPerClientDirectForwardedPort(forwardedPort.configuration)) {
      decryptString(-988529940 - -(-23752).toChar().code, -988529940 - -(-15921).toChar().code, stringKey.toInt()) +
      forwardedPort.configuration.javaClass.simpleName
    }
    val targetPortValue = forwardedPort.targetPortNumber
    // also { return it } leaves the function with the range error, so the later checks run only on
    // in-range numbers.
    validatePortInRange(targetPortValue)?.also { return it }
    // A non-empty match from filterBackendForwardedPorts for the target number is reported as
    // PortAlreadyForwarded, before the cycle test runs.
    if (with(ForwardedPortsFilter) { ports.filterBackendForwardedPorts(targetPortValue) }.isNotEmpty()) {
      return PortForwardingResult.PortAlreadyForwarded(targetPortValue)
    }
    if (isBackendCyclicForwarding(ports, targetPortValue)) {
      return PortForwardingResult.CyclicForwardingError(targetPortValue)
    }
    return null
  }

  /**
   * Mirrors validateDirectPort, but uses the frontend filter and the frontend cycle test.
   */
  private fun validateReversePort(ports: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
    val stringKey = 81065307017799L
    require(isPerClientReversedForwardedPort(forwardedPort.configuration)) {
      decryptString(-2094236460 + -(-1881).toChar().code, 2094236460 + (-29910).toChar().code, stringKey.toInt()) +
      forwardedPort.configuration.javaClass.simpleName
    }
    val targetPortValue: Int = forwardedPort.targetPortNumber

    validatePortInRange(targetPortValue)?.also { return it }
    if (with(ForwardedPortsFilter) { ports.filterFrontendForwardedPorts(targetPortValue) }.isNotEmpty()) {
      return PortForwardingResult.PortAlreadyForwarded(targetPortValue)
    }
    if (isFrontendCyclicForwarding(ports, targetPortValue)) {
      return PortForwardingResult.CyclicForwardingError(targetPortValue)
    }
    return null
  }

  /**
   * Exposed ports are checked for range only; they get no duplicate or cycle test.
   */
  private fun validateExposedPort(forwardedPort: ForwardedPort): PortForwardingResult? {
    val stringKey = 84970513280688L
    require(isExposedPort(forwardedPort.configuration)) {
      decryptString(1119731010 - (-31639).toChar().code, 1119731010 - 27336, stringKey.toInt()) +
      forwardedPort.configuration::class.simpleName
    }
    val targetPortValue: Int = forwardedPort.targetPortNumber

    return validatePortInRange(targetPortValue)
  }

  @Suppress("unused")
  private fun isCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    if (isBackendCyclicForwarding(ports, portNumber)) {
      return true
    }
    if (isFrontendCyclicForwarding(ports, portNumber)) {
      return true
    }

    return false
  }

  /**
   * Takes the DIRECT ports that ForwardedPortsFilter matches by target number and the REVERSED
   * ports it matches by counterpart number. It reports a cycle if any pairing of the two lists
   * passes isPortsCauseCyclicForwarding. Returning early on an empty list skips the pairwise loop.
   */
  private fun isBackendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.DIRECT, portNumber) }
    if (directPorts.isEmpty()) {
      return false
    }
    val reversedPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.REVERSED, portNumber) }
    if (reversedPorts.isEmpty()) {
      return false
    }
    return (directPorts).any { p1 ->
      (reversedPorts).any { p2 ->
        isPortsCauseCyclicForwarding(p1, p2)
      }
    }
  }

  /**
   * Same as isBackendCyclicForwarding, but the filters are swapped: DIRECT ports are matched by
   * counterpart number and REVERSED ports by target number.
   */
  private fun isFrontendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.DIRECT, portNumber) }
    if (directPorts.isEmpty()) {
      return false
    }
    val reversedPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.REVERSED, portNumber) }
    if (reversedPorts.isEmpty()) {
      return false
    }
    return (directPorts).any { p1 ->
      (reversedPorts).any { p2 ->
        isPortsCauseCyclicForwarding(p1, p2)
      }
    }
  }

  /**
   * Both numbers must agree. For example, direct 8080/3000 with reversed 8080/3000 gives true,
   * while a reversed counterpart of 3001 gives false.
   */
  private fun isPortsCauseCyclicForwarding(directPort: ForwardedPort, reversePort: ForwardedPort): Boolean =
      directPort.targetPortNumber == reversePort.targetPortNumber &&
      directPort.counterpartPortNumber == reversePort.counterpartPortNumber

  /**
   * The cache slot is the low 16 bits of key xor seed xor a fixed mask. On a miss, the first
   * stored char selects an offset from keyTable. The low byte and second byte of mix xor seed,
   * each minus that offset and wrapped into 0..255, seed separate keys for even and odd positions.
   * For example, a byte of 10 with an offset of 30 gives -20, which becomes 236.
   */
  private fun decryptString(key: Int, mix: Int, seed: Int): String {
    val index = (key xor seed xor 0xffff966f.toInt()) and 0xffff
    if (decryptedStrings[index] == null) {
      val chars = encryptedStrings[index]!!.toCharArray()
      val offset = keyTable[chars[0].code and 0xff]
      val combined = mix xor seed
      var evenKey = (combined and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((combined and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 and folds in the decoded char, so each key depends on
          // every earlier char at its parity; for example, a key of 1 rotates to 32 before the
          // XOR.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interning and caching mean later calls with the same index return the stored instance
      // without decoding again.
      decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
  }
}
