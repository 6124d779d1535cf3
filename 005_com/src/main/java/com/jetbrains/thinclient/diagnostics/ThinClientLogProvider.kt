/*
 * Builds the extra log entries for an IDE log upload by grouping client session log directories.
 * It finds the folder that holds the session log directories, reads each matching directory's
 * sessions file for fingerprints, and compares them with the fingerprints fetched for the current
 * project. The directory-name pattern, entry names and error text come from packed strings that
 * the companion object unpacks once and decodes on first use into a shared cache. A failure
 * anywhere in the scan is logged and yields an empty list.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.ide.logsUploader.LogProvider.LogsEntry
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import java.nio.file.Path
import kotlin.io.path.name
import kotlinx.coroutines.coroutineScope

private val LOG = logger<ThinClientLogProvider>()

class ThinClientLogProvider : LogProvider {
  companion object {
    const val GET_FINGERPRINTS_TIMEOUT: Int = 10

    // Strings are stored encrypted and decoded lazily on first use
    private val encodedStrings = unpackStrings()
    /**
     * One cache slot per unpacked string; null means the slot has not been decoded yet, so each
     * slot index used by decodeString must be 0 to 4.
     */
    private val decodedStrings = arrayOfNulls<String>(5)

    /**
     * Fills the array in two passes, each with its own first length and key; the second pass
     * starts at the slot count returned by the first.
     */
    private fun unpackStrings(): Array<String?> {
      val result = arrayOfNulls<String>(5)
      var count = 0
      count = unpackChunks("", '5'.code, 113, result, count)
      unpackChunks("", 5, 43, result, count)
      return result
    }

    // Reads length-prefixed chunks from the data string and unmasks each of them
    private fun unpackChunks(data: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        val chars = data.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          // The mask repeats every 7 chars, and positions 5 and 6 share the mask 32.
          val mask = when (j % 7) {
            0 -> 19
            1 -> 117
            2 -> 58
            3 -> 106
            4 -> 63
            else -> 32
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
        }
        into[count++] = String(chars).intern()
        pos += length
        // Stops once the read position reaches the end; otherwise the next char is consumed as the
        // next chunk's length prefix.
        if (pos >= data.length) return count
        length = data[pos].code
        pos++
      }
    }

    /**
     * The slot is the low 16 bits of key xor keyIndex xor a constant, and the decoded text is
     * cached in that slot.
     */
    private fun decodeString(key: Int, index: Int, keyIndex: Int): String? {
      val intKey = key xor keyIndex xor -0x6678
      val charKey = intKey and 0xFFFF
      if (decodedStrings[charKey] == null) {
        val encodedCharArray = encodedStrings[charKey]!!.toCharArray()
        // DECODE_TABLE holds 255 entries, so a first char whose low byte is 255 falls back to
        // 'A'.code (65).
        val tableValue = DECODE_TABLE.getOrElse(encodedCharArray[0].code and 0xFF) { 'A'.code }
        val mixedKey = index xor keyIndex
        // Two keys come from the low and high bytes of index xor keyIndex, less the table value,
        // wrapped into 0 to 255. For example, 5 - 9 = -4 becomes 252.
        var evenKey = (mixedKey and 0xFF) - tableValue
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixedKey and 0xFFFF) ushr 8) - tableValue
        if (oddKey < 0) oddKey += 256
        // Even positions use evenKey and odd positions use oddKey. After each char, its key is
        // rotated, XORed with the decoded char and cut to 8 bits, so every output depends on
        // earlier chars of the same parity.
        for (i in encodedCharArray.indices) {
          val j = (i % 2)
          val decodedChar = encodedCharArray[i]
          if (j == 0) {
            encodedCharArray[i] = (decodedChar.code xor evenKey).toChar()
            evenKey = (evenKey shl 5) or (evenKey ushr 3)
            evenKey = ((evenKey xor encodedCharArray[i].code) and 0xFF)
          }
          else {
            encodedCharArray[i] = (decodedChar.code xor oddKey).toChar()
            oddKey = (oddKey shl 5) or (oddKey ushr 3)
            oddKey = ((oddKey xor encodedCharArray[i].code) and 0xFF)
          }
        }
        decodedStrings[charKey] = String(encodedCharArray).intern()
      }
      return decodedStrings[charKey]
    }

    private val DECODE_TABLE = intArrayOf(
          0x4C, 0x99, 0x66, 0x20, 0xBD, 0xC2, 0xB4, 0xB0,
          0x7A, 0xC4, 0xA5, 0xAF, 0x1A, 0x97, 0x2D, 0x00,
          0x92, 0xB2, 0x46, 0x16, 0x72, 0xF5, 0x3A, 0xDC,
          0xE6, 0xCE, 0x54, 0x39, 0x43, 0xA4, 0x58, 0x95,
          0x34, 0xF1, 0x27, 0x64, 0xAD, 0x9E, 0x23, 0xA0,
          0x57, 0x83, 0x8E, 0x24, 0x4F, 0x85, 0x02, 0x1D,
          0x3F, 0xB9, 0x75, 0x6C, 0xA2, 0x3E, 0xD4, 0xE3,
          0x33, 0x28, 0xF4, 0xC8, 0xE5, 0x6F, 0x9B, 0x77,
          0xE1, 0x3C, 0x21, 0xA3, 0x0A, 0xD5, 0xFD, 0x9C,
          0xEF, 0x09, 0xBB, 0xC1, 0xE9, 0x63, 0x3D, 0x12,
          0x5E, 0x38, 0x18, 0x8B, 0x51, 0x71, 0x03, 0xF7,
          0x17, 0x0D, 0x59, 0x04, 0x2F, 0xDE, 0x19, 0xB3,
          0xAE, 0xC5, 0xB1, 0x73, 0xC9, 0x2A, 0x8C, 0xB5,
          0x13, 0xD3, 0x76, 0x26, 0x78, 0xC7, 0xDF, 0x2C,
          0x4E, 0x07, 0x8D, 0x2B, 0xEB, 0x44, 0x8F, 0x49,
          0xD6, 0x87, 0x86, 0xA8, 0xB6, 0x22, 0xBF, 0x6B,
          0xD8, 0x91, 0xAA, 0xF3, 0x1E, 0x01, 0x05, 0xB8,
          0x6D, 0x4D, 0x96, 0xFA, 0xF8, 0xC0, 0x81, 0x88,
          0x9A, 0x70, 0x45, 0x93, 0xCA, 0x48, 0x89, 0xA6,
          0x98, 0x55, 0x82, 0x56, 0x94, 0x9F, 0xE0, 0x6E,
          0xED, 0xF6, 0x50, 0x5F, 0xDB, 0xD2, 0x5A, 0xDD,
          0xBA, 0x7C, 0x90, 0xFB, 0x25, 0x60, 0x79, 0x42,
          0xEE, 0xFF, 0xD7, 0x3B, 0x0F, 0x8A, 0x35, 0x65,
          0xA7, 0xFE, 0xD1, 0x11, 0x0B, 0x7F, 0x67, 0x40,
          0x53, 0xF0, 0x06, 0x4B, 0x6A, 0x61, 0xF9, 0xF2,
          0xA9, 0x08, 0x37, 0xBE, 0x9D, 0x68, 0x47, 0x36,
          0x4A, 0xE8, 0xE4, 0xCB, 0xCD, 0xFC, 0xA1, 0x84,
          0xB7, 0x5C, 0x5B, 0x32, 0xCC, 0x1B, 0x69, 0x31,
          0xD0, 0x29, 0x7E, 0x30, 0xDA, 0xBC, 0x10, 0x15,
          0x52, 0xE7, 0xAC, 0xE2, 0x7B, 0xCF, 0x14, 0x80,
          0xC3, 0xC6, 0xAB, 0xD9, 0x1F, 0x62, 0xEC, 0x0C,
          0x0E, 0xEA, 0x7D, 0x5D, 0x1C, 0x74, 0x2E,
    )
  }

  override fun getAdditionalLogFiles(project: Project?): List<LogsEntry> {
    // toInt keeps only the low 32 bits of the Long.
    val stringKey = 2572709902177L.toInt()
    val logDirPattern = decodeString(-24510090 - -11635, -24510090 - -21964, stringKey)!!.toRegex()
    val logDir = PathManager.getLogDir()
    // If the current log directory matches the pattern, its parent is scanned and it counts as the
    // client's own directory. Otherwise the log directory itself is scanned and there is no own
    // directory.
    val (clientLogDir, logParentDir) = if (logDirPattern.matches(logDir.name)) {
      logDir to logDir.parent
    } else {
      null to logDir
    }

    try {
      // Fingerprints are fetched only when a project is given, blocking this thread in a way that
      // can be cancelled.
      val fpData = project?.let { currentProject -> runBlockingCancellable { fetchFingerprints(currentProject) } }
      val hostFingerprints = fpData?.fingerprints

      val matchedLogs = mutableListOf<Path>()
      val otherLogs = mutableListOf<Path>()

      // listFiles returns null when the path is not a readable directory, and then the whole
      // folder is returned as one unnamed entry.
      val files = logParentDir!!.toFile().listFiles()
        ?: return listOf(LogsEntry("", listOf(logParentDir)))

      files.forEach {
        if ((it.isDirectory) && logDirPattern.matches(it.name)) {
          val sessionsFile = it.resolve(FingerprintJsonManager.SESSIONS_JSON)
          val fps = if (sessionsFile.exists()) {
            FingerprintJsonManager().getFingerprints(sessionsFile.toPath(), false)
          }
          else {
            emptyList()
          }
          // A directory is matched when it shares any fingerprint with the host, or when the host
          // fingerprints are null and it is the client's own directory. An empty host list matches
          // nothing, so every directory goes to otherLogs.
          if (fps.hasMatchingFp(hostFingerprints)
              || ((hostFingerprints == null) && (it.name == clientLogDir?.name))
          ) {
            matchedLogs.add(it.toPath())
          }
          else {
            otherLogs.add(it.toPath())
          }
        }
      }

      // matched file goes first
      val entries = buildList {
        // Both entries are always added, even when their lists are empty.
        add(LogsEntry(decodeString(-24510090 - -11637, -24510090 - -20800, stringKey)!!, matchedLogs))
        add(LogsEntry(decodeString(-24510090 - -11636, -24510090 - -14549, stringKey)!!, otherLogs))
      }

      return entries
    }
    catch (e: Exception) {
      LOG.error(decodeString(-24510090 - -11639, -24510090 - -25965, stringKey)!!, e)
    }

    return emptyList()
  }

  // Returns false for a null receiver and for a null or empty host list.
  private fun List<Fingerprint>?.hasMatchingFp(hostFingerprints: List<String>?): Boolean {
    if (hostFingerprints == null || hostFingerprints.isEmpty()) return false
    return this?.any { hostFingerprints.contains(it.fingerprint) } == true
  }

  // coroutineScope returns only after the closure and any children it starts have finished.
  private suspend fun fetchFingerprints(project: Project): FingerprintsData? =
    coroutineScope { ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(project)(this) }
}
