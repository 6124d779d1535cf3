/*
 * Gathers diagnostic logs on the backend and hands them to a requesting client. getLogsFromBackend
 * drives the flow: it asks a non-owner user for consent in askForLogCollection, builds a temporary
 * archive in collectLogsBackend, then sends it through FileTransmissionService and deletes it once
 * the send settles. collectLogsBackend first fans out over distinct remote app sessions in
 * collectClientLogs, and archiveUserLogs merges each returned package into a zip under a unique
 * prefix. Message keys and texts come from two StringTable instances, decoded on demand with
 * per-call index, seed and key values.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.idea.AppMode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.platform.util.progress.reportProgress
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.application
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rdserver.SplitBackendBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Table read by every function below except askForLogCollection and getFingerprints; built from 24
 * unpacked slots, a 256-entry offset table indexed by a byte value, and a salt mixed into each
 * slot index.
 */
private val utilStrings = StringTable(
  unpackStrings(24, intArrayOf(111, 67, 73, 55, 50, 71, 95), listOf(Triple("", '"', 106), Triple("", ' ', 26))),
  intArrayOf(
    151, 96, 43, 8, 164, 77, 153, 196, 19, 58, 89, 112, 156, 14, 171, 211,
    204, 244, 125, 119, 147, 177, 149, 42, 48, 235, 102, 20, 35, 91, 27, 23,
    131, 6, 95, 115, 105, 59, 120, 15, 255, 205, 167, 51, 217, 117, 29, 50,
    62, 212, 60, 70, 133, 122, 163, 154, 144, 87, 249, 63, 2, 111, 69, 225,
    148, 12, 24, 187, 101, 3, 159, 140, 72, 240, 56, 209, 53, 17, 218, 184,
    208, 252, 123, 226, 194, 67, 229, 83, 206, 38, 65, 85, 26, 182, 155, 107,
    52, 37, 198, 40, 21, 18, 30, 98, 33, 136, 110, 223, 88, 94, 4, 250,
    238, 114, 248, 54, 75, 230, 68, 227, 233, 203, 231, 179, 228, 93, 216, 134,
    28, 78, 16, 99, 239, 47, 36, 176, 141, 174, 191, 130, 192, 162, 145, 57,
    243, 86, 166, 241, 213, 232, 170, 247, 126, 219, 39, 237, 5, 80, 246, 138,
    64, 253, 34, 242, 207, 49, 210, 82, 221, 41, 215, 161, 143, 214, 200, 118,
    46, 189, 74, 71, 202, 188, 165, 251, 116, 150, 79, 173, 124, 121, 152, 234,
    180, 224, 169, 103, 55, 31, 132, 185, 137, 76, 84, 1, 193, 100, 139, 97,
    45, 236, 73, 195, 109, 66, 129, 168, 178, 9, 158, 104, 142, 201, 7, 11,
    172, 157, 146, 128, 181, 90, 113, 160, 25, 254, 81, 245, 135, 92, 44, 22,
    220, 175, 32, 199, 106, 190, 197, 127, 0, 61, 183, 186, 13, 10, 222, 108,
  ),
  0x3cba,
)

/**
 * Logger is registered under BackendDiagnosticsHost's class, and being internal it is shared with
 * other files of this package.
 */
internal val logger = Logger.getInstance(BackendDiagnosticsHost::class.java)

// Strings of the log collection dialog, unpacked on first use
private val logCollectionDialogStrings by lazy {
  // Only askForLogCollection reads this table, and only for non-owner sessions, so owner-only
  // flows never build it.
  StringTable(
    unpackStrings(5, intArrayOf(2, 90, 24, 19, 112, 8, 113), listOf(Triple("", '/', 96), Triple("", '\u0018', 55))),
    intArrayOf(
      222, 130, 147, 197, 254, 124, 164, 24, 245, 175, 170, 214, 143, 206, 144, 70,
      160, 159, 125, 77, 119, 27, 37, 53, 139, 155, 195, 21, 28, 65, 191, 154,
      1, 98, 246, 109, 201, 14, 3, 66, 252, 6, 32, 22, 113, 150, 50, 120,
      251, 23, 0, 18, 36, 235, 101, 4, 87, 49, 80, 48, 255, 33, 34, 239,
      38, 97, 7, 248, 169, 118, 225, 136, 102, 20, 141, 81, 78, 204, 217, 223,
      123, 161, 47, 237, 110, 229, 162, 219, 183, 58, 177, 236, 157, 39, 140, 189,
      133, 192, 158, 230, 134, 151, 106, 25, 171, 165, 184, 190, 68, 198, 19, 31,
      88, 71, 35, 253, 132, 149, 54, 51, 127, 180, 83, 216, 12, 55, 173, 76,
      72, 79, 63, 92, 186, 108, 221, 212, 226, 74, 122, 11, 45, 194, 40, 168,
      137, 86, 153, 193, 26, 213, 231, 84, 244, 135, 43, 67, 179, 90, 176, 91,
      96, 187, 104, 62, 103, 116, 172, 61, 44, 105, 89, 10, 152, 181, 242, 250,
      148, 126, 15, 247, 95, 185, 2, 29, 8, 205, 234, 138, 30, 64, 56, 220,
      129, 182, 93, 228, 178, 240, 203, 167, 227, 199, 59, 5, 9, 208, 131, 145,
      207, 46, 94, 241, 174, 115, 52, 243, 218, 99, 146, 196, 69, 211, 111, 166,
      210, 200, 188, 82, 209, 41, 128, 156, 117, 75, 121, 13, 42, 85, 112, 163,
      249, 215, 73, 107, 238, 114, 17, 202, 16, 142, 224, 60, 233, 100, 232, 57,
    ),
    0xfffffb46.toInt(),
  )
}

/** Splits the packed blobs into length-prefixed chunks and unscrambles each chunk into a string. */
private fun unpackStrings(count: Int, pattern: IntArray, blobs: List<Triple<String, Char, Int>>): Array<String?> {
  // Slots are filled in blob order, so the total number of chunks across all blobs must not exceed
  // count or the next write goes out of bounds; unfilled slots stay null.
  val strings = arrayOfNulls<String>(count)
  var next = 0
  for ((blob, firstLength, key) in blobs) {
    // The first chunk's length comes from the Triple's Char; each later length is read from the
    // blob itself, just after the previous chunk.
    var length = firstLength.code
    var position = -1
    while (true) {
      // Starting at -1 makes the first increment land on 0; on later rounds the increment steps
      // past the length character. For example, a 3-char chunk at 0 leaves position at 3, the
      // length is read there, and the next chunk starts at 4.
      position++
      val chars = blob.substring(position, position + length).toCharArray()
      for (i in chars.indices) {
        // Each character is XORed with the blob key combined with one of the seven pattern entries
        // in turn, so pattern must hold at least seven values.
        chars[i] = (chars[i].code xor (key xor pattern[i % 7])).toChar()
      }
      // Interning lets equal unpacked strings share one instance.
      strings[next++] = String(chars).intern()
      position += length
      // A chunk that ends exactly at the blob's end finishes that blob; a length prefix that runs
      // past the end makes substring throw.
      if (position >= blob.length) {
        break
      }
      length = blob[position].code
    }
  }
  return strings
}

/** Scrambled strings, descrambled and cached on first lookup. */
private class StringTable(private val packed: Array<String?>, private val offsets: IntArray, private val slotSalt: Int) {
  /**
   * Cache is keyed only by slot, so once a slot is decoded, later calls for it return the stored
   * value whatever seed they pass.
   */
  private val cache = arrayOfNulls<String>(packed.size)

  fun decode(index: Int, seed: Int, key: Int): String {
    // The slot must fall inside packed and point at a non-null entry, otherwise the index or the
    // !! below throws.
    val slot = (index xor key xor slotSalt) and 0xffff
    cache[slot]?.let { return it }
    val chars = packed[slot]!!.toCharArray()
    // The offset is chosen by the low byte of the first character in its still-scrambled form,
    // before any decoding.
    val offset = offsets[chars[0].code and 0xff]
    val mixed = seed xor key
    // The starting key is the low byte of seed xor key minus the offset, wrapped into 0..255; for
    // example a low byte of 10 with offset 30 gives -20, which becomes 236.
    var evenKey = (mixed and 0xff) - offset
    if (evenKey < 0) {
      evenKey += 256
    }
    // Odd positions use the second byte of the same mixed value, reduced and wrapped in the same
    // way.
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        // The key is rotated right by three bits within a byte and then XORed with the decoded
        // character, so each key depends on every earlier decoded character at that parity. For
        // example, key 1 rotates to 32 before the XOR.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    // Because the key is masked to eight bits, only the low byte of each character changes.
    val value = String(chars).intern()
    cache[slot] = value
    return value
  }
}

suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
  // toInt keeps only the low 32 bits of the literal; the resulting key is passed to every decode
  // call in this function.
  val stringKey = 35102771064827L.toInt()
  // Client logs are collected under a cancellable progress before the temp file exists; when they
  // are not requested the list is empty.
  val userLogs = if (collectClientLogs) {
    withProgress(project, IdeBundle.message(utilStrings.decode(3347265, 3358263, stringKey)), true) {
      collectClientLogs()
    }
  }
  else {
    emptyList()
  }

  // The file name prefix depends on whether the process runs as a remote development host.
  val prefix = if (AppMode.isRemoteDevHost()) utilStrings.decode(3347267, 3345170, stringKey) else utilStrings.decode(3347266, 3354251, stringKey)
  val date = SimpleDateFormat(utilStrings.decode(3347269, 3356269, stringKey)).format(Date())
  // The name joins the prefix, a separator and the current time in the decoded date pattern, and
  // the final true asks for deletion when the JVM exits.
  val path = FileUtil.createTempFile(prefix + utilStrings.decode(3347268, 3345703, stringKey) + date,
                                     utilStrings.decode(3347271, 3352661, stringKey), true)

  // This second progress cannot be cancelled; the IO closure receives the project, the target path
  // and the client results, and the path is returned only after it completes.
  withProgress(project, IdeBundle.message(utilStrings.decode(3347273, -3371646, stringKey)), false) {
    withContext(Dispatchers.IO, BackendDiagnosticsUtilCollectLogsBackendClosure2x1(project, path, userLogs))
  }
  return path
}

internal suspend fun askForLogCollection(projectId: RdProjectId?, session: ClientAppSession, clientDescription: String): Boolean {
  // The session owner skips the dialog and is treated as having agreed.
  if (session.isOwner) {
    return true
  }
  // The dialog runs on the EDT under the local client id, and the result is true only when the
  // user presses OK; Cancel or closing returns false.
  return withContext(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    writeIntentReadAction {
      val stringKey = 102459357375868L.toInt()
      // A null projectId gives a null project, so the dialog has no project parent.
      val project = projectId?.toProject()
      // The message text is filled with the requesting client's description and the backend log
      // directory path.
      val result = Messages.showOkCancelDialog(project,
                                               SplitBackendBundle.message(logCollectionDialogStrings.decode(1382438459, -1382437650, stringKey), clientDescription, PathManager.getLogPath()),
                                               PlatformSplitBundle.message(logCollectionDialogStrings.decode(1382438457, 1382435432, stringKey)),
                                               SplitBackendBundle.message(logCollectionDialogStrings.decode(1382438462, -1382444058, stringKey)),
                                               CommonBundle.getCancelButtonText(),
                                               Messages.getWarningIcon())
      return@writeIntentReadAction result == Messages.OK
    }
  }
}

private suspend fun collectClientLogs(): List<Triple<File?, String, String?>> {
  // Each result is a Triple of an optional package file, the client description and optional error
  // text, as archiveUserLogs unpacks it.
  val currentSession = ClientSessionsUtil.getCurrentSession(application)
  // When the current session is local, the id is null, so the filter below excludes no session
  // with a non-null id.
  val currentBackendClientId = if (currentSession.isRemote) currentSession.clientId else null
  // One app session can own several project sessions, so distinct makes each remote client be
  // asked once, concurrently, with the progress total set to the session count.
  return currentSession.projectSessions
    .flatMap { ClientSessionsManager.getProjectSessions(it.project, ClientKind.REMOTE) }
    .filter { it.clientId != currentBackendClientId }
    .map { it.appSession }
    .distinct()
    .let { sessions ->
      reportProgress(sessions.size) { reporter ->
        sessions.mapConcurrent(action = BackendDiagnosticsUtilCollectClientLogsClosure2x1(reporter))
      }
    }
    .toList()
}

internal suspend fun <T> withProgress(
  project: Project?,
  title: String,
  cancellable: Boolean,
  action: suspend CoroutineScope.() -> T,
): T {
  // Without a project there is no progress UI, and title and cancellable are ignored; the action
  // just runs in a child coroutine scope.
  return if (project != null) {
    withBackgroundProgress(project, title, cancellable, action)
  }
  else {
    coroutineScope(action)
  }
}

internal fun archiveUserLogs(userLogs: List<Triple<File?, String, String?>>, prefixGenerator: UniqueNameGenerator, compressor: Compressor.Zip) {
  val stringKey = 95065332226391L.toInt()
  for ((package_, clientDescription, errors) in userLogs) {
    // The generator makes the sanitized name unique, so two clients with the same description land
    // in separate zip folders.
    val sessionNamePrefix = prefixGenerator.generateUniqueName(FileUtil.sanitizeFileName(clientDescription))
    if (package_ != null) {
      compressor.addAllFromZip(package_.toPath(), sessionNamePrefix)
      // A client's temporary package is removed right after its contents are copied into the zip.
      deleteTempDirectory(package_.toPath())
    }
    // Errors are logged even when a package was also returned, so partial results are both
    // archived and reported.
    if (errors != null) {
      logger.error(utilStrings.decode(526099939, -526114906, stringKey) + clientDescription +
                   utilStrings.decode(526099938, -526096520, stringKey) + errors)
    }
  }
}

suspend fun getLogsFromBackend(projectId: RdProjectId?, session: ClientAppSession): LogFileData? {
  val stringKey = 13876989200119L.toInt()
  // One message is shared by both failure paths below, and either failure returns null instead of
  // throwing.
  val errorMessage = utilStrings.decode(-50120098, -50133430, stringKey)
  logger.info(utilStrings.decode(-50120099, 50112087, stringKey))
  // The session name serves as the client description shown in the consent dialog.
  val isUserAgreed = askForLogCollection(projectId, session, session.name)
  if (!isUserAgreed) {
    return null
  }
  val file = try {
    val project = projectId?.toProject()
    collectLogsBackend(project, true)
  }
  catch (e: Throwable) {
    logger.warn(errorMessage, e)
    return null
  }
  return try {
    // The transmission service is obtained on the EDT through a closure bound to this session.
    val service: FileTransmissionService = withContext(Dispatchers.EDT, BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(session))
    // Each request pairs a fixed decoded name with a fresh random UUID, and both are echoed back
    // in the returned LogFileData.
    val request = FileTransmissionRequest(utilStrings.decode(-50120100, 50118206, stringKey), UUID.randomUUID())
    // the temporary archive is removed whether or not the transfer succeeded
    service.sendFileAsync(file, request).handleAsync { _, _ ->
      deleteTempDirectory(file.toPath())
    }
    // The result is returned without waiting for the transfer, so a later send failure never
    // reaches the caller.
    LogFileData(request.name, request.uuid)
  }
  catch (e: Throwable) {
    logger.warn(errorMessage, e)
    null
  }
}

internal suspend fun getLogsFromClient(session: ClientAppSession): File {
  val stringKey = 48480654823819L.toInt()
  val clientDescription = session.name
  val host = BackendDiagnosticsHost.getInstance(session)
  // A null reply from the client's host aborts with LogTransmissionException before any progress
  // is shown.
  val fileTransmissionRequest = host.getLog() ?: throw LogTransmissionException(utilStrings.decode(-936006364, 936003246, stringKey))
  // The transfer runs as an indeterminate progress step, and the file the closure produces is
  // returned.
  return indeterminateStep(IdeBundle.message(utilStrings.decode(-936006361, -936015415, stringKey)),
                           BackendDiagnosticsUtilGetLogsFromClientClosure2(fileTransmissionRequest, clientDescription, session))
}

fun getFingerprints(): FingerprintsData {
  val fingerprintJsonManager = FingerprintJsonManager()
  val fingerprintFilePath = fingerprintJsonManager.projectFingerprintFilePath
  val fingerprints = fingerprintJsonManager.getFingerprints(fingerprintFilePath, true)
  // Only each entry's fingerprint value is kept, in the order the manager returned them.
  return FingerprintsData(fingerprints.map { it.fingerprint })
}
