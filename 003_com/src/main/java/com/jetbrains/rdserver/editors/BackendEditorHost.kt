package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.RdCaretItem
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.requests.getEngine
import java.util.concurrent.ConcurrentHashMap

/** The editors a client shows, by text control, each with its caret kept in step. */
class BackendEditorHost(private val session: ClientAppSession) {
  /** Keeps one editor's caret in step with the client. */
  inner class EditorSynchronizer(val id: TextControlId, val editor: Editor, @Volatile var caretOffset: Int = 0) {
    /**
     * Pushes the offset held here, which is 0 until set, into the engine's current change scope.
     */
    fun sendInitialCaretState() = session.getEngine().currentChangeScope.pushChange(RdCaretItem(id, caretOffset))
  }

  private val synchronizers = ConcurrentHashMap<TextControlId, EditorSynchronizer>()

  fun bindEditor(lifetime: Lifetime, id: TextControlId, editor: Editor): EditorSynchronizer {
    val synchronizer = EditorSynchronizer(id, editor)
    // Binding an id again replaces its entry. The old lifetime's end leaves the newer
    // synchronizer, because removal checks it.
    synchronizers[id] = synchronizer
    // Also records the editor in the map read by getTextControlId. Ending the lifetime does not
    // undo that record.
    editor.bindTextControlId(id)
    lifetime.onTermination { synchronizers.remove(id, synchronizer) }
    return synchronizer
  }

  fun tryGetSynchronizer(id: TextControlId): EditorSynchronizer? = synchronizers[id]

  companion object {
    fun getInstance(session: ClientAppSession): BackendEditorHost = session.service()

    /** The text control under which [session]'s client shows [editor], if it shows it. */
    fun textControlIdForSession(editor: Editor, session: ClientAppSession): TextControlId? =
      getInstance(session).synchronizers.values.firstOrNull { it.editor == editor }?.id

    /** Whether the consistency checks of editor states are skipped; they are not. */
    @JvmStatic fun skipChecks(): Boolean = false

    /** Whether an inconsistency in editor states stops the recovery of every editor after the first; it does not. */
    @JvmStatic fun strictMode(): Boolean = false
  }
}
