/*
 * Forwards one project's command and undo events to every remote client session as patch items on
 * that session's patch engine. commandStarted opens a patch session through withStartSession and
 * pushes a start descriptor. undoableActionAdded then pushes action updates carrying file ids.
 * commandFinished pushes update and finish descriptors and closes the session through
 * withCloseSession. withSession skips sessions whose engine has no current session when not
 * starting, so a start must come before adds and finishes to reach a client. Session and
 * descriptor labels are built from table strings returned by decryptString.
 */
package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
class BackendUndoSpy(private val project: Project) : UndoSpy {

  companion object {
    /**
     * Built once when the companion initializes; unpackStrings fills up to 20 slots in block
     * order.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Lazily filled cache indexed like encryptedStrings, so each entry goes through
     * decryptString's loop at most once.
     */
    private val decryptedStrings = arrayOfNulls<String>(20)
    /**
     * Evaluated during companion initialization, so it relies on encryptedStrings and
     * decryptedStrings being declared and initialized above it.
     */
    private val BACKEND_COMMAND_PREFIX: String = decryptString(1779911177, 1779916865, 112173440773330L.toInt())

    // Splits each packed block into length-prefixed chunks and unmasks every chunk with the block's key.
    private fun unpackStrings(): Array<String?> {
      val unpacked = arrayOfNulls<String>(20)
      var count = 0
      // Each triple holds packed data, the length of its first chunk and the block key. The count
      // index keeps running across blocks, so the second block's chunks follow the first block's
      // in the table.
      for ((data, firstLength, blockKey) in listOf(Triple("", 7, 34), Triple("", 80, 67))) {
        var start = 0
        var length = firstLength
        while (true) {
          val chars = data.substring(start, start + length).toCharArray()
          for (j in chars.indices) {
            // The mask cycles through seven values and restarts with each chunk. For example, j =
            // 8 gives 8 % 7 = 1, chunkMask 75, and with block key 34 the mask is 34 xor 75 = 105.
            chars[j] = (chars[j].code xor (blockKey xor chunkMask(j % 7))).toChar()
          }
          // Interned so equal entries share one instance.
          unpacked[count++] = String(chars).intern()
          val end = start + length
          // The character right after a chunk holds the next chunk's length. The loop ends when a
          // chunk reaches or passes the end of the data.
          if (end >= data.length) break
          length = data[end].code
          start = end + 1
        }
      }
      return unpacked
    }

    /**
     * Callers pass j % 7, so only 0 to 6 occur and 6 falls to the else branch.
     */
    private fun chunkMask(position: Int): Int = when (position) {
      0 -> 73
      1 -> 75
      2 -> 79
      3 -> 125
      4 -> 84
      5 -> 109
      else -> 107
    }

    // Decrypts the table entry selected by indexKey and salt and caches the result.
    private fun decryptString(indexKey: Int, charKey: Int, salt: Int): String {
      // The 16-bit result must land in 0 to 19 or the array access throws.
      val index = (indexKey xor salt xor 0x66c8) and 0xffff
      decryptedStrings[index]?.let { return it }
      // Throws if unpackStrings left this slot null.
      val chars = encryptedStrings[index]!!.toCharArray()
      // The low byte of the entry's first character picks an offset that shifts both starting
      // keys.
      val offset = keyOffset(chars[0].code and 0xff)
      val mixed = charKey xor salt
      // Two byte keys come from the low and second bytes of charKey xor salt, minus the offset,
      // wrapped into 0 to 255. For example, a low byte of 10 with offset 30 gives -20, which wraps
      // to 236.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by 3 within 8 bits and xored with the character just produced, so each output depends on
        // every earlier character of the same parity.
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      decryptedStrings[index] = decrypted
      return decrypted
    }

    /**
     * Maps selectors 0 to 254 to byte offsets; 255 and any other value fall to else.
     */
    private fun keyOffset(selector: Int): Int = when (selector) {
      0 -> 215; 1 -> 30; 2 -> 137; 3 -> 167; 4 -> 209; 5 -> 77; 6 -> 134; 7 -> 217
      8 -> 218; 9 -> 188; 10 -> 189; 11 -> 5; 12 -> 233; 13 -> 58; 14 -> 237; 15 -> 27
      16 -> 72; 17 -> 116; 18 -> 118; 19 -> 224; 20 -> 107; 21 -> 129; 22 -> 195; 23 -> 222
      24 -> 7; 25 -> 146; 26 -> 18; 27 -> 216; 28 -> 238; 29 -> 135; 30 -> 240; 31 -> 74
      32 -> 112; 33 -> 254; 34 -> 225; 35 -> 158; 36 -> 168; 37 -> 89; 38 -> 45; 39 -> 32
      40 -> 185; 41 -> 114; 42 -> 86; 43 -> 56; 44 -> 231; 45 -> 150; 46 -> 202; 47 -> 170
      48 -> 229; 49 -> 2; 50 -> 65; 51 -> 211; 52 -> 179; 53 -> 69; 54 -> 68; 55 -> 19
      56 -> 67; 57 -> 92; 58 -> 232; 59 -> 140; 60 -> 61; 61 -> 48; 62 -> 98; 63 -> 138
      64 -> 70; 65 -> 191; 66 -> 145; 67 -> 162; 68 -> 46; 69 -> 121; 70 -> 43; 71 -> 253
      72 -> 33; 73 -> 81; 74 -> 104; 75 -> 78; 76 -> 102; 77 -> 155; 78 -> 109; 79 -> 194
      80 -> 228; 81 -> 34; 82 -> 250; 83 -> 212; 84 -> 133; 85 -> 105; 86 -> 76; 87 -> 51
      88 -> 160; 89 -> 175; 90 -> 234; 91 -> 166; 92 -> 106; 93 -> 178; 94 -> 50; 95 -> 17
      96 -> 206; 97 -> 214; 98 -> 153; 99 -> 85; 100 -> 28; 101 -> 90; 102 -> 143; 103 -> 243
      104 -> 172; 105 -> 73; 106 -> 3; 107 -> 44; 108 -> 54; 109 -> 9; 110 -> 151; 111 -> 14
      112 -> 161; 113 -> 24; 114 -> 41; 115 -> 35; 116 -> 64; 117 -> 200; 118 -> 204; 119 -> 66
      120 -> 42; 121 -> 130; 122 -> 87; 123 -> 101; 124 -> 22; 125 -> 38; 126 -> 239; 127 -> 47
      128 -> 226; 129 -> 20; 130 -> 99; 131 -> 230; 132 -> 173; 133 -> 93; 134 -> 241; 135 -> 213
      136 -> 184; 137 -> 60; 138 -> 31; 139 -> 23; 140 -> 247; 141 -> 113; 142 -> 159; 143 -> 100
      144 -> 251; 145 -> 0; 146 -> 147; 147 -> 154; 148 -> 40; 149 -> 62; 150 -> 165; 151 -> 125
      152 -> 126; 153 -> 242; 154 -> 207; 155 -> 119; 156 -> 117; 157 -> 11; 158 -> 205; 159 -> 141
      160 -> 128; 161 -> 1; 162 -> 244; 163 -> 83; 164 -> 199; 165 -> 39; 166 -> 193; 167 -> 123
      168 -> 190; 169 -> 203; 170 -> 157; 171 -> 227; 172 -> 75; 173 -> 208; 174 -> 53; 175 -> 163
      176 -> 181; 177 -> 186; 178 -> 142; 179 -> 198; 180 -> 96; 181 -> 8; 182 -> 219; 183 -> 79
      184 -> 13; 185 -> 246; 186 -> 127; 187 -> 223; 188 -> 201; 189 -> 196; 190 -> 15; 191 -> 94
      192 -> 171; 193 -> 187; 194 -> 36; 195 -> 144; 196 -> 26; 197 -> 63; 198 -> 110; 199 -> 235
      200 -> 82; 201 -> 29; 202 -> 59; 203 -> 57; 204 -> 169; 205 -> 139; 206 -> 25; 207 -> 21
      208 -> 52; 209 -> 122; 210 -> 182; 211 -> 249; 212 -> 108; 213 -> 136; 214 -> 37; 215 -> 221
      216 -> 220; 217 -> 176; 218 -> 156; 219 -> 177; 220 -> 71; 221 -> 124; 222 -> 255; 223 -> 248
      224 -> 6; 225 -> 91; 226 -> 132; 227 -> 80; 228 -> 88; 229 -> 115; 230 -> 183; 231 -> 84
      232 -> 236; 233 -> 210; 234 -> 12; 235 -> 103; 236 -> 10; 237 -> 180; 238 -> 245; 239 -> 152
      240 -> 149; 241 -> 95; 242 -> 16; 243 -> 55; 244 -> 174; 245 -> 4; 246 -> 120; 247 -> 192
      248 -> 97; 249 -> 131; 250 -> 148; 251 -> 164; 252 -> 197; 253 -> 252; 254 -> 49
      else -> 111
    }
  }

  override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {
    // Events for other projects are ignored. Events raised while an undo or redo runs are also
    // ignored, but only when backend-first undo is supported.
    if (this.project != project || isUndoRedoBackendFirstInProgress()) return

    // orEmpty means a command without a name contributes only the prefix to the labels.
    val commandName = CommandProcessor.getInstance().currentCommandName.orEmpty()

    withStartSession(decryptString(-347988479, -347992155, 4109935737035L.toInt()) + commandName) { session ->
      val rdProjectId = project.getOrCreateRdProjectId()
      // A transparent group id is attached only if an undo-transparent action is running when the
      // command starts.
      val rdUndoTransparentCmdGroupId =
        if (CommandProcessor.getInstance().isUndoTransparentActionInProgress) RdTrnspGroupId() else null
      val cmdDescriptor = RdPatchCmdDescriptorStart(decryptString(984166651, 984183571, 75261696103993L.toInt()) + commandName,
                                                    rdUndoTransparentCmdGroupId, rdProjectId)
      session.pushChange(RdCmdItem(cmdDescriptor))
    }
  }

  override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {
    if (this.project != project || isUndoRedoBackendFirstInProgress()) return
    withSession { session ->
      val fileIds: List<RdFileId>? = action.affectedDocuments?.mapNotNull { docRef -> session.getFileId(docRef) }?.toList()
      // When every affected document was dropped, this client gets no update for the action.
      if (fileIds != null && fileIds.isEmpty()) return@withSession

      val patchDescriptor = RdPatchUndoableActionUpdate(type.toString(), fileIds, action.isGlobal, project.getOrCreateRdProjectId())
      session.pushChange(RdCmdItem(patchDescriptor))
    }
  }

  override fun commandFinished(project: Project?, commandName: String?, commandGroupId: Any?, isTransparent: Boolean) {
    if (this.project != project || isUndoRedoBackendFirstInProgress()) return
    val currentCommandName = CommandProcessor.getInstance().currentCommandName
    // currentCommandName may be null, and string concatenation then inserts the text "null". The
    // update descriptor below uses the commandName parameter instead.
    withCloseSession(decryptString(-1237042623, -1237042297, 125952973888652L.toInt()) + currentCommandName) { session ->
      val patchCmdUpdate = RdPatchCmdDescriptorUpdate(decryptString(-1174226571, -1174232377, 11578057613233L.toInt()) + commandName,
                                                      session.getGroupId(commandGroupId, isTransparent),
                                                      project.getOrCreateRdProjectId())
      // The update is pushed before the finish, and withCloseSession closes the engine session
      // only after both are in its change scope.
      session.pushChange(RdCmdItem(patchCmdUpdate))
      val patchCmdFinish = RdPatchCmdDescriptorFinish(project.getOrCreateRdProjectId())
      session.pushChange(RdCmdItem(patchCmdFinish))

    }
  }

  override fun commandMergerFlushed(project: Project?) {

  }

  override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {
    // Proceeds only when isBackendFirstUndoSupported returns true and the undo manager is not
    // handling a frontend request.
    if (this.project != project || !isBackendFirstUndoSupported() || undoManager().isFrontendRequestProcessing()) return

    val textEditor = editor as? TextEditor
    val id = textEditor?.editor?.getTextControlId()
    // A non-text editor, or one without a text control id, stops here. A null editor goes on with
    // a null id.
    if (editor != null && id == null) return;

    val projectId = project.getOrCreateRdProjectId()
    // Opens a session, pushes a start descriptor carrying the undo or redo group id, immediately
    // finishes it, and then closes the session with an empty body.
    withStartSession(decryptString(34076040, -34075006, 44251082101574L.toInt())) { session ->
      val startCommand = RdPatchCmdDescriptorStart("", RdUndoGroupId(id, isUndo), projectId)
      session.pushChange(RdCmdItem(startCommand))
      session.pushChange(RdCmdItem(RdPatchCmdDescriptorFinish(projectId)))
    }
    withCloseSession(decryptString(34076041, -34051883, 44251082101574L.toInt())) { }
  }

  private fun ClientAppSession.getFileId(docRef: DocumentReference): RdFileId? {
    return undoManager().getFileId(this, docRef)
  }

  private fun ClientAppSession.getGroupId(commandGroupId: Any?, isTransparent: Boolean): RdCmdGroupId? {
    if (isTransparent) return RdTrnspGroupId()
    // Identity comparison, so only the exact shared constants map to edit or delete groups.
    // isTransparent takes precedence over every other check.
    if (commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP) return RdEdtGroupId()
    if (commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP) return RdDelGroupId()
    if (commandGroupId is DocCommandGroupId) return null
    if (commandGroupId is String) return RdStringGroupId(commandGroupId)
    if (commandGroupId is Int) return RdIntGroupId(commandGroupId)
    // Yields null when the document has no backing file or the file cannot be bound for this
    // client.
    if (commandGroupId is Document) return getDocumentGroupId(commandGroupId)
    return null
  }

  private fun ClientAppSession.getDocumentGroupId(document: Document): RdDocGroupId? {
    val file = FileDocumentManager.getInstance().getFile(document) ?: return null
    val id = file.bind(this) ?: return null
    return RdDocGroupId(id)
  }

  private fun withStartSession(name: String, f: (session: ClientAppSession) -> Unit) {
    // isStart makes this visit every remote session, even one with no open patch session.
    withSession(true) { session ->
      val clientId = session.clientId
      val sessionName = decryptString(-1010096127, 1010086463, 133903185301191L.toInt()) + name +
                        decryptString(-1010096128, -1010095957, 133903185301191L.toInt()) + clientId

      BackendPatchEngineHost.getInstance(session).scope.launch(Dispatchers.EDT + ClientId.coroutineContext(),
                                                               start = CoroutineStart.UNDISPATCHED) {
        val engine = session.getEngine()
        engine.startNewSession(sessionName, session)
        try {
          f(session)
        }
        catch (t: Throwable) {
          // Cancels the session just started and rethrows, so a half-filled session does not
          // remain current.
          engine.cancelLastSession(t)
          throw t
        }
      }
    }
  }

  private fun withCloseSession(name: String, f: (session: ClientAppSession) -> Unit) {
    // Runs f and then closes, only for sessions that already have a current patch session.
    withSession { session ->
      f(session)
      val engine = session.getEngine()
      val clientId = session.clientId
      engine.closeCurrentSession(decryptString(90860741, 90855961, 121818248251933L.toInt()) + name +
                                 decryptString(90860740, 90862172, 121818248251933L.toInt()) + clientId)
    }
  }

  private fun withSession(isStart: Boolean = false, f: (session: ClientAppSession) -> Unit) {

    val app = application
    // Only REMOTE clients are visited; local sessions never receive patch items.
    ClientSessionsUtil.forEachSession(app, ClientKind.REMOTE) { session ->

      if (!isStart) {
        val engine = session.getEngine()
        // The cast throws if a session's engine is not an RdPatchEngine.
        val currentSession = (engine as RdPatchEngine).currentSession
        if (currentSession == null) return@forEachSession
      }

      f(session)
    }
  }

  private fun ClientAppSession.pushChange(step: RdPatchItem) {
    val engine = this.getEngine()
    // Adds to the current change scope, so it assumes a session was started on this engine.
    engine.currentChangeScope.pushChange(step)
  }

  private fun isBackendFirstUndoSupported(): Boolean {
    return false
  }

  /**
   * Throws ClassCastException if the project's UndoManager is not a BackendUndoManager.
   */
  private fun undoManager(): BackendUndoManager = UndoManager.getInstance(project) as BackendUndoManager

  private fun isUndoRedoBackendFirstInProgress(): Boolean {
    // While unsupported this returns false, so command events are forwarded even during undo or
    // redo.
    if (!isBackendFirstUndoSupported()) return false
    return undoManager().isUndoInProgress || undoManager().isRedoInProgress
  }
}
