/*
 * Mirrors per-client forwarded port events into the port forwarding tab's state. Every listener
 * callback first drops ports that ForwardedPortUtil classifies as non-user TCP ports. It then
 * finds the matching ForwardedPortUiData through findForwardedPortUiDataForPort, which searches
 * the reverse, exposed or direct list of the shared PortForwardingTabState according to the port's
 * configuration. An added port creates new UI data tied to the constructor's lifetime, and a
 * removed port drops its matched entry. The other callbacks write the new name, description, icon,
 * tooltip, read-only flag, exposed URL or socket state into the matched entry's properties.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import javax.swing.Icon

/**
 * Holds no port data of its own; all reads and writes go to the shared state, and lifetime is
 * passed only to UI data created on addition.
 */
class PortForwardingTabStateUpdater (
    private val lifetime: Lifetime,
    private val state: PortForwardingTabState
) : PerClientPortListener {

  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    // While state reports that it is saving, new ports are not added to any list.
    if (state.isSaving) {
      return
    }

    // A port that already matches an entry is not added twice, so duplicate addition events leave
    // one row.
    val uiData: ForwardedPortUiData? = findForwardedPortUiDataForPort(port)
    if (uiData != null) {
      return
    }

    val targetUiData: ForwardedPortUiData = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, port)

    state.addForwardedPort(targetUiData)
  }

  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    // A port with no matching entry is only logged, so removing an unknown port changes nothing.
    val uiData: ForwardedPortUiData? = findForwardedPortUiDataForPort(port)

    if (uiData == null) {
      logger.info(decodeString(143652720 - 501, -143652720 - -25756, 43138795147536L.toInt()))
      return
    }

    state.removeForwardedPort(uiData)
  }

  override fun nameChanged(
      session: ClientAppSession,
      port: ForwardedPort,
      oldName: String?,
      newName: String?
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    // A null new name is stored as an empty string, and a port with no matching entry is ignored
    // without logging.
    findForwardedPortUiDataForPort(port)?.nameProperty?.set(newName ?: "")
  }

  override fun descriptionChanged(
      session: ClientAppSession,
      port: ForwardedPort,
      oldDescription: String?,
      newDescription: String?
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    // As with the name, a null description becomes an empty string.
    findForwardedPortUiDataForPort(port)?.descriptionProperty?.set(newDescription ?: "")
  }

  override fun iconChanged(
      session: ClientAppSession,
      port: ForwardedPort,
      oldIcon: Icon?,
      newIcon: Icon?
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    // A null icon is skipped, so the previous icon stays shown rather than being cleared.
    if (newIcon == null) {
      return
    }

    findForwardedPortUiDataForPort(port)?.statusProperty?.icon?.set(newIcon)
  }

  override fun tooltipChanged(
      session: ClientAppSession,
      port: ForwardedPort,
      oldTooltip: String?,
      newTooltip: String?
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    // Unlike name and description, a null tooltip is passed through unchanged.
    findForwardedPortUiDataForPort(port)?.tooltipProperty?.set(newTooltip)
  }

  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    val uiData: ForwardedPortUiData? = findForwardedPortUiDataForPort(port)

    if (uiData == null) {
      logger.info(
          decodeString(
              945599117,
              945593319,
              89632618108647L.toInt()
          )
      )
      return
    }
    // The read-only flag is set to true and never cleared here; the reason replaces any earlier
    // tooltip, and a null reason clears it.
    uiData.isReadOnlyProperty.set(true)

    uiData.tooltipProperty.set(reason)
  }

  override fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    // The exposed URL goes into the local port value field of the matched entry.
    findForwardedPortUiDataForPort(port)?.localPortValueProperty?.set(newUrl)
  }

  override fun stateChanged(
      session: ClientAppSession,
      port: ForwardedPort,
      newState: ServerSocketPortState
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    // The entry recomputes its own state-dependent fields from the new socket state.
    findForwardedPortUiDataForPort(port)?.updateStateDependentData(newState)
  }

  /**
   * The list is chosen in a fixed order: per-client reverse ports first, then exposed ports, and
   * any other configuration falls back to the direct list.
   */
  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    val portList: ViewableList<ForwardedPortUiData> =
        if (isPerClientReversedForwardedPort(port.configuration)) {
          state.getReverseForwardPorts()
        } else if (isExposedPort(port.configuration)) {
          state.getExposedPorts()
        } else {
          state.getDirectForwardPorts()
        }

    // The first entry that passes either test wins; in the second test, remote port text "8080"
    // matches a target number of 8080, while empty or non-numeric text parses to null and never
    // matches.
    val foundData = portList.find {
      val forwardedPort = it.forwardedPortProperty.value

      forwardedPort?.targetPortNumber?.equals(port) == true ||
          it.remotePortValueProperty.value.toIntOrNull()?.equals(port.targetPortNumber) == true
    }

    val foundDataUiName = foundData?.name
    val foundDataForwardedPort = foundData?.forwardedPortProperty?.value

    // Every lookup is logged, including misses, in which case the name and forwarded port print as
    // null.
    logger.info(
        "${decodeString(1602068610 - 10895, 1602068610 - 9334, 82907355746708L.toInt())}$foundDataUiName" +
            "${decodeString(1602068610 - 10896, 1602068610 - 31252, 82907355746708L.toInt())}$foundDataForwardedPort"
    )

    return foundData
  }
  /**
   * Shared by all instances: the lookup tables, both string caches and the logger live here once
   * per class.
   */
  companion object {
    // Per-position XOR keys used when unpacking the string table.
    private val SEGMENT_KEYS = intArrayOf(59, 86, 121, 104, 31, 50, 34)

    // Substitution table selecting the initial key from the first character of an entry.
    private val CHAR_KEYS = intArrayOf(
        151, 181, 3, 146, 106, 67, 205, 202, 251, 164, 15, 0, 128, 171, 129, 188,
        20, 116, 208, 84, 96, 145, 104, 30, 111, 176, 119, 34, 198, 132, 90, 85,
        247, 52, 100, 131, 243, 184, 227, 29, 21, 224, 170, 98, 9, 26, 24, 5,
        58, 130, 48, 246, 194, 245, 192, 57, 177, 40, 173, 75, 216, 158, 81, 121,
        242, 204, 11, 230, 109, 159, 114, 156, 28, 210, 78, 155, 253, 16, 213, 225,
        10, 23, 97, 220, 39, 138, 219, 185, 141, 133, 168, 22, 12, 76, 167, 44,
        163, 14, 82, 118, 93, 79, 61, 60, 71, 73, 195, 139, 68, 6, 237, 254,
        212, 27, 228, 32, 160, 157, 66, 250, 162, 144, 53, 7, 244, 103, 49, 222,
        42, 166, 47, 229, 223, 33, 165, 207, 179, 51, 65, 41, 19, 248, 187, 35,
        120, 122, 161, 206, 147, 200, 143, 197, 199, 234, 31, 239, 249, 87, 95, 105,
        113, 1, 88, 69, 255, 136, 123, 172, 62, 108, 89, 153, 218, 175, 231, 217,
        209, 190, 211, 63, 102, 92, 37, 189, 140, 2, 154, 150, 127, 148, 215, 86,
        191, 64, 115, 77, 55, 80, 46, 193, 183, 101, 110, 18, 56, 142, 38, 182,
        152, 50, 201, 241, 186, 25, 125, 137, 196, 54, 45, 74, 180, 135, 117, 134,
        36, 70, 233, 178, 214, 59, 43, 83, 107, 174, 13, 99, 4, 149, 240, 17,
        221, 236, 91, 124, 8, 94, 203, 235, 252, 238, 72, 232, 112, 226, 126, 169
    )

    private val encodedStrings: Array<String?> = arrayOfNulls<String>(13).also {
      val count = unpackSegment("", 8, 57, it, 0)
      unpackSegment("", 13, 28, it, count)
    }

    /**
     * Has the same 13 slots as encodedStrings; a slot stays null until decodeString fills it.
     */
    private val decodedStrings = arrayOfNulls<String>(13)

    private val logger = Logger.getInstance(Companion::class.java)

    // Splits a length-prefixed packed segment into entries, storing them from the given position on.
    private fun unpackSegment(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // Each entry is XORed character by character with key combined with SEGMENT_KEYS at the
      // character's position modulo 7, so the mask repeats every seven characters. After an entry,
      // the next character gives the length of the following one. The return value is the next
      // free slot, which lets a second call continue the same array.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor SEGMENT_KEYS[j % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) {
          return count
        }
        length = packed[offset].code
        offset++
      }
    }

    // Resolves an entry of the packed string table, caching the result.
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // The index comes from id, salt and a constant, masked to 16 bits; it must fall in 0 to 12,
      // or the array access throws.
      val index = (id xor salt xor 0x646d) and 0xffff
      decodedStrings[index]?.let { return it }

      val chars = encodedStrings[index]!!.toCharArray()
      // The base key is taken from CHAR_KEYS using the low byte of the entry's first character.
      val base = CHAR_KEYS[chars[0].code and 0xff]
      val mixed = seed xor salt
      // The even key is the low byte of seed xor salt minus base, wrapped into 0 to 255; for
      // example, a low byte of 10 with base 20 gives -10, then 246.
      var evenKey = (mixed and 0xff) - base
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd key uses the second byte of seed xor salt in the same way.
      var oddKey = ((mixed and 0xffff) ushr 8) - base
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each use, the key is rotated right by
      // three bits within a byte and mixed with the decoded character; for example, 9 rotates to
      // 33 before the XOR, so each character depends on earlier ones of the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // The result is interned and cached, so later calls with the same index return without
      // decoding again.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
