/*
 * Restricts which mod commands a guest client in a remote session may run. The interactive and
 * batch entry points first work out whether the calling client is a guest. For guests they check
 * the whole command tree against a per-mode allow rule. They then forward either the original
 * command or a fixed error command to the base executor. The error text and registry key come from
 * the companion's string table, which is decoded on demand and cached.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

class RemoteModCommandExecutor : ModCommandExecutorImpl() {
  /**
   * Built once per executor instance, so every rejected guest call reuses this same error command,
   * whose message is looked up in the bundle under a decoded key.
   */
  private val commandIsNotAvailable: ModCommand = ModCommand.error(SplitBackendBundle.message(
    decryptString(1564844730 + 290, -1564844730 - 6429, 115394451185015L.toInt())))

  /**
   * A getter rather than a stored value, so each check queries the registry again and a flag
   * change applies without recreating the executor.
   */
  private val canShowDialog: Boolean
    get() = Registry.`is`(decryptString(-444008290, -444011520, 32963429975607L.toInt()))

  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    // Non-guests skip the allow check entirely; when an editor is given, the guest test uses that
    // editor's client instead of the current one.
    if (isGuest(editor) && !isAvailableForInteractive(command)) {
      // guests get an error instead of a command that cannot run for them
      super.executeInteractively(context, commandIsNotAvailable, editor)
    } else {
      super.executeInteractively(context, command, editor)
    }
  }

  /**
   * A composite passes only if every child passes, so a ModUpdateSystemOptions nested anywhere
   * rejects the whole composite, while an empty composite passes. With no else branch, this when
   * must name every command type, so a new type needs a case here and in the batch check.
   */
  private fun isAvailableForInteractive(command: ModCommand): Boolean = when (command) {
    is ModCompositeCommand -> command.commands().all { isAvailableForInteractive(it) }
    is ModUpdateSystemOptions -> false
    is ModShowConflicts, is ModEditOptions -> canShowDialog
    is ModChooseAction, is ModCopyToClipboard, is ModOpenUrl, is ModCreateFile, is ModDeleteFile,
    is ModMoveFile, is ModDisplayMessage, is ModHighlight, is ModNavigate,
    is ModNothing, is ModStartRename, is ModStartTemplate, is ModUpdateFileText, is ModUpdateReferences -> true
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    // No editor exists in batch mode, so the guest test falls back to the current ClientId.
    return if (isGuest() && !isAvailableForBatch(command)) {
      // guests get an error instead of a command that cannot run for them
      super.executeInBatch(context, commandIsNotAvailable)
    } else {
      super.executeInBatch(context, command)
    }
  }

  /**
   * Same as the interactive rule except that ModShowConflicts and ModEditOptions are allowed
   * regardless of the registry flag.
   */
  private fun isAvailableForBatch(command: ModCommand): Boolean = when (command) {
    is ModCompositeCommand -> command.commands().all { isAvailableForBatch(it) }
    is ModUpdateSystemOptions -> false
    is ModShowConflicts, is ModChooseAction, is ModCopyToClipboard, is ModOpenUrl,
    is ModCreateFile, is ModDeleteFile, is ModMoveFile, is ModDisplayMessage,
    is ModHighlight, is ModNavigate, is ModNothing, is ModStartRename, is ModStartTemplate,
    is ModUpdateFileText, is ModEditOptions, is ModUpdateReferences -> true
  }

  /**
   * A client with no application session counts as not a guest, so its commands pass through
   * unchecked.
   */
  private fun isGuest(editor: Editor? = null): Boolean {
    val id = editor?.let { ClientEditorManager.getClientId(it) } ?: ClientId.current
    return ClientSessionsManager.getAppSession(id).let { it != null && it.isGuest }
  }

  companion object {
    /**
     * Cycled by character position modulo 7 while unpacking, then combined with the per-literal
     * key.
     */
    private val KEY_MASKS = intArrayOf(107, 26, 83, 22, 3, 121, 127)

    /**
     * 256 entries, indexed by the low byte of a stored string's first character to give that
     * string's key offset.
     */
    private val CHAR_SHIFTS = intArrayOf(
      79, 16, 198, 45, 167, 50, 206, 3, 197, 133, 138, 251, 163, 214, 115, 235,
      59, 70, 96, 119, 219, 31, 2, 205, 230, 53, 35, 139, 152, 156, 56, 217,
      37, 78, 190, 255, 30, 28, 26, 209, 249, 104, 10, 221, 77, 201, 227, 186,
      58, 71, 88, 100, 55, 62, 32, 95, 105, 48, 97, 11, 43, 109, 149, 157,
      127, 196, 68, 248, 9, 232, 137, 154, 51, 151, 191, 242, 181, 66, 121, 72,
      208, 135, 80, 29, 113, 245, 141, 40, 194, 19, 114, 5, 81, 46, 148, 87,
      49, 192, 0, 240, 207, 229, 218, 132, 241, 183, 200, 117, 234, 47, 98, 173,
      118, 54, 222, 60, 91, 6, 193, 130, 174, 199, 244, 39, 143, 172, 254, 65,
      42, 24, 145, 7, 160, 184, 61, 159, 14, 52, 126, 189, 233, 34, 75, 63,
      99, 21, 176, 136, 83, 106, 20, 67, 253, 204, 203, 247, 210, 102, 168, 180,
      171, 93, 86, 238, 85, 110, 128, 17, 224, 123, 226, 147, 74, 243, 216, 158,
      1, 25, 187, 134, 170, 33, 92, 13, 178, 144, 23, 90, 116, 125, 237, 211,
      164, 84, 179, 165, 120, 12, 4, 69, 41, 57, 188, 131, 140, 73, 146, 231,
      76, 195, 182, 101, 112, 111, 124, 246, 122, 202, 150, 142, 155, 223, 8, 228,
      129, 185, 236, 108, 89, 18, 107, 175, 177, 36, 161, 169, 64, 215, 103, 252,
      15, 220, 239, 22, 44, 250, 225, 162, 27, 212, 213, 82, 94, 38, 153, 166
    )

    private val encryptedStrings: Array<String?>
    /**
     * Parallel to encryptedStrings, so a computed index must stay below 11 or the lookup throws.
     */
    private val decryptedStrings = arrayOfNulls<String>(11)

    // Unpacks two literals, each a run of length-prefixed chunks masked with its own key
    init {
      val strings = arrayOfNulls<String>(11)
      var count = 0
      var packed = ""
      // Holds the length of the chunk being read. After each chunk, the character that follows
      // supplies the next length, and the offset++ at the loop top steps past it.
      var chunkLength = 26
      var key = 31
      var offset = -1
      var lastPack = false
      while (true) {
        offset++
        val chars = packed.substring(offset, offset + chunkLength).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (key xor KEY_MASKS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < packed.length) {
          chunkLength = packed[offset].code
          continue
        }
        // When a literal is exhausted, the loop switches once to the second literal with its own
        // first-chunk length and key, and stops after that literal is exhausted.
        if (lastPack) break
        packed = ""
        chunkLength = 19
        key = 44
        offset = -1
        lastPack = true
      }
      encryptedStrings = strings
    }

    // Decodes a stored string on first use and caches it
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0x3eab) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = CHAR_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Both keys are wrapped back into 0..255. For example, a low byte of 10 with a shift of 20
        // gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // Odd positions use the second byte of seed xor key, so each parity starts from its own
        // key.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and mixes in the just-decoded character, so each
            // character's key depends on the previous decoded character of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
