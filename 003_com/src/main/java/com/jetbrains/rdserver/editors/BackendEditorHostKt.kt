/*
 * Builds a patch with the initial text and caret state of a list of text controls for one client
 * session, then schedules markup recovery on the UI thread. getEditorStates opens an accumulating
 * session on the session's patch engine. Each document synchronizer emits its initial text change
 * and each editor synchronizer its caret state, and the patch is built from what accumulated. Any
 * patch this call leaves active is closed, whether it succeeded or failed. Log and assertion
 * messages come from a table that unpackStrings fills at load time and decryptString decodes
 * lazily by index.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.rd.ide.document.PatchEngineDocumentSynchronizer
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.requests.PatchEngine
import com.jetbrains.rdserver.daemon.BackendMarkupHost
import com.jetbrains.rdserver.document.toSynchronizerOrNull
import com.jetbrains.rdserver.requests.getEngine
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// per-character masks applied while unpacking the string chunks
private val CHUNK_MASKS = intArrayOf(66, 27, 111, 58, 25, 55, 53)

// start offsets for the string keys, selected by the first character of an encrypted string
private val KEY_SHIFTS = intArrayOf(
  200, 24, 67, 170, 132, 78, 25, 250, 41, 144,
  191, 108, 103, 89, 21, 211, 244, 58, 91, 98,
  104, 168, 198, 166, 126, 43, 173, 204, 227, 125,
  205, 117, 114, 202, 127, 95, 15, 124, 137, 219,
  223, 9, 30, 171, 143, 57, 240, 249, 174, 210,
  177, 4, 51, 74, 39, 102, 145, 59, 165, 201,
  1, 122, 52, 230, 184, 61, 162, 135, 115, 38,
  176, 164, 93, 150, 243, 158, 192, 109, 23, 238,
  11, 19, 222, 167, 189, 111, 18, 152, 163, 178,
  190, 14, 136, 62, 53, 212, 22, 154, 63, 188,
  100, 253, 234, 50, 16, 92, 207, 182, 40, 142,
  106, 10, 82, 13, 64, 175, 251, 48, 12, 99,
  183, 146, 35, 73, 107, 220, 31, 101, 225, 133,
  139, 42, 141, 160, 149, 45, 121, 118, 169, 231,
  155, 17, 195, 241, 226, 196, 187, 49, 29, 87,
  90, 131, 194, 83, 252, 77, 54, 71, 37, 60,
  20, 128, 0, 79, 6, 209, 34, 218, 214, 32,
  56, 245, 27, 36, 47, 113, 221, 88, 86, 254,
  206, 85, 232, 69, 216, 255, 161, 138, 55, 46,
  153, 28, 96, 181, 186, 233, 76, 237, 242, 246,
  70, 130, 148, 172, 110, 65, 129, 72, 199, 228,
  7, 159, 119, 140, 8, 116, 185, 66, 26, 120,
  180, 3, 247, 239, 80, 229, 84, 157, 224, 248,
  217, 151, 197, 105, 215, 134, 213, 179, 33, 97,
  94, 112, 81, 68, 147, 156, 208, 236, 235, 193,
  2, 5, 203, 75, 123, 44
)

/**
 * Filled once when the file is initialized. decryptString reads an entry here and caches its
 * decoded form at the same index in decryptedStrings, so both arrays have 17 slots.
 */
private val encryptedStrings: Array<String?> = unpackStrings()
/**
 * A null slot means that entry has not been decoded yet.
 */
private val decryptedStrings = arrayOfNulls<String>(17)

private val LOG = logger<BackendEditorHost>()

internal suspend fun getEditorStates(session: ClientAppSession, ids: List<TextControlId>): RdPatch {
  val key = 21874935635695L
  // When skipChecks is true, the assertion and the entry warning are skipped, and each cleanup
  // loop below calls closeCurrentSession at most once.
  val skipChecks = BackendEditorHost.skipChecks()

  if (!skipChecks) {
    // The assertion is only checked when JVM assertions are enabled, and its message lambda is
    // only evaluated on failure.
    assert(ids.isNotEmpty()) {
      decryptString(667194827, 667201547, key.toInt())
    }
    val clientId = session.clientId
    LOG.warn(decryptString(667194826, -667212030, key.toInt()) + clientId + decryptString(667194825, 667200406, key.toInt()) + ids)
  }

  val patch = try {
    val editorHost = BackendEditorHost.getInstance(session)
    val engine = session.getEngine()

    val sessionId = decryptString(667194824, -667196811, key.toInt())
    engine.softAssertThereIsNoActivePatch(decryptString(667194831, 667214290, key.toInt()))
    // Recorded before opening the session, so the later checks only close sessions this call left
    // open, never one that was already active.
    val hadNoActivePatch = !engine.hasActivePatch
    val builtPatch = try {
      // use closes the token whether the block returns or throws. The block's last value, the
      // built patch, becomes builtPatch.
      engine.openAccumulatingSession(false, sessionId).use { token ->
        // the logger class is resolved reflectively
        val lookupArguments = ReflectionLookup.packEmpty()
        // The first resolved method is invoked with a null receiver, so it must be static. Its
        // result becomes the receiver of the second method, whose result is cast to Class and used
        // to name the logger.
        val lookupMethod: Method = ReflectionLookup.resolveMethod(-7109352615789826646L, key)
        val lookupResult = try {
          lookupMethod.invoke(null, *lookupArguments)
        }
        catch (e: InvocationTargetException) {
          // Rethrows the exception from the invoked method itself rather than the reflection
          // wrapper.
          throw e.targetException
        }
        val classArguments = ReflectionLookup.packEmpty()
        val classMethod: Method = ReflectionLookup.resolveMethod(-7121611112706278871L, key)
        val loggerClass = try {
          classMethod.invoke(lookupResult, *classArguments) as Class<*>
        }
        catch (e: InvocationTargetException) {
          throw e.targetException
        }
        val logger: Logger = Logger.getInstance(loggerClass)

        // A failure for one id is logged and stops the remaining ids, but the patch is still built
        // from whatever had accumulated.
        runCatching {
          token.session.changeScope
          ids.forEach { id ->
            val synchronizer = id.documentId.toSynchronizerOrNull(session) ?: return@forEach
            when (synchronizer) {
              is PatchEngineDocumentSynchronizer -> synchronizer.sendInitialTextChange()
            }

            editorHost.tryGetSynchronizer(id)?.sendInitialCaretState()
          }
        }.getOrLogException(logger)

        token.session.buildPatchAndClear()
      }
    }
    catch (e: Throwable) {
      // Runs on the failure path. The engine is drained until no patch is active, then the
      // original exception is rethrown.
      if (hadNoActivePatch && engine.hasActivePatch) {
        logger<PatchEngine>().error(decryptString(667194818, -667215927, key.toInt()))
        while (engine.hasActivePatch) {
          engine.closeCurrentSession(decryptString(667194817, 667196390, key.toInt()) + sessionId)
          if (skipChecks) {
            break
          }
        }
      }
      throw e
    }

    // Same cleanup on the success path, so a nested session left open by a synchronizer does not
    // leak into later requests.
    if (hadNoActivePatch && engine.hasActivePatch) {
      logger<PatchEngine>().error(decryptString(667194828, 667195784, key.toInt()))
      while (engine.hasActivePatch) {
        engine.closeCurrentSession(decryptString(667194819, 667190815, key.toInt()) + sessionId)
        if (skipChecks) {
          break
        }
      }
    }

    // Runs later on the event thread, after the patch has been returned. The session may already
    // be disposed by then, hence the check below.
    application.invokeLater {
      val shouldFailOnInconsistency = BackendEditorHost.strictMode()

      if (session.isDisposed) {
        return@invokeLater
      }

      // Sets, so a document or editor shared by several ids is recovered only once.
      val affectedDocuments = HashSet<Document>()
      val affectedEditors = HashSet<Editor>()

      for (id in ids) {
        val synchronizer = id.documentId.toSynchronizerOrNull(session) ?: continue
        affectedDocuments.add(synchronizer.document)

        val editor = editorHost.tryGetSynchronizer(id)?.editor ?: continue
        affectedEditors.add(editor)

        if (!shouldFailOnInconsistency) {
          continue
        }
      }

      val markupHost = BackendMarkupHost.getInstance(session)
      // A document's markup is recovered once per project session that has a contributor for it.
      for (document in affectedDocuments) {
        for (projectSession in session.projectSessions) {
          val contributor = markupHost.getContributor(document, projectSession.project) ?: continue
          contributor.recoverMarkupState()
        }
      }

      for (editor in affectedEditors) {
        val contributor = markupHost.getContributor(editor) ?: continue
        contributor.recoverMarkupState()
      }
    }

    builtPatch
  }
  catch (e: Throwable) {
    // Logged and rethrown, so callers still see the failure.
    LOG.warn(decryptString(667194823, -667192790, key.toInt()))
    throw e
  }

  LOG.warn(decryptString(667194816, -667196231, key.toInt()))
  return patch
}

// splits the packed blobs into length-prefixed chunks and unmasks each chunk
private fun unpackStrings(): Array<String?> {
  // Chunks from both blobs go into one array, so count carries over and the second blob's entries
  // follow the first's.
  val unpacked = arrayOfNulls<String>(17)
  var count = 0
  for ((blob, firstLength, blobKey) in listOf(Triple("", 27, 103), Triple("", 13, 53))) {
    var position = 0
    var length = firstLength
    while (true) {
      // The first chunk's length comes from the Triple. Each later length is the character just
      // before its chunk, and position skips that character.
      val chars = blob.substring(position, position + length).toCharArray()
      for (index in chars.indices) {
        // The mask index restarts at zero for every chunk and cycles through all seven CHUNK_MASKS
        // values.
        chars[index] = (chars[index].code xor (blobKey xor CHUNK_MASKS[index % 7])).toChar()
      }
      unpacked[count++] = String(chars).intern()
      position += length
      if (position >= blob.length) {
        break
      }
      length = blob[position].code
      position++
    }
  }
  return unpacked
}

// decodes one entry of the string table on first use and caches it
private fun decryptString(id: Int, seed: Int, key: Int): String {
  // The index keeps only the low 16 bits of id xor key xor the constant, and the same index
  // addresses both arrays.
  val index = (id xor key xor 0xb24) and 0xffff
  decryptedStrings[index]?.let { return it }

  val chars = encryptedStrings[index]!!.toCharArray()
  // The shift is chosen by the low byte of the entry's first character.
  val shift = KEY_SHIFTS[chars[0].code and 0xff]
  val mixed = seed xor key
  // Subtracting shift can go negative, so the value is wrapped back into 0..255. For example, a
  // low byte of 10 with shift 24 gives -14, which becomes 242.
  var evenKey = (mixed and 0xff) - shift
  if (evenKey < 0) {
    evenKey += 256
  }
  var oddKey = ((mixed and 0xffff) ushr 8) - shift
  if (oddKey < 0) {
    oddKey += 256
  }
  for (i in chars.indices) {
    if (i % 2 == 0) {
      chars[i] = (chars[i].code xor evenKey).toChar()
      // The key rotates right by 3 within 8 bits, then mixes in the decoded character. For
      // example, 242 rotates to 94. Each character therefore depends on every earlier character of
      // the same parity.
      evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
    }
    else {
      chars[i] = (chars[i].code xor oddKey).toChar()
      oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
    }
  }
  // Interned and cached, so later calls with the same index return this instance without decoding
  // again.
  val result = String(chars).intern()
  decryptedStrings[index] = result
  return result
}
