/*
 * Opens files through a guest's file editor manager and checks both the client-facing editor
 * models and the selection events on the project's message bus. openImpl builds a
 * BackendEditorComposite for the file. Then afterFileOpen registers that composite's model with
 * the session's file editor host and returns its id, and requestEditorOpeningOnClientAsync stores
 * the focus request on the composite model. Once startSelectionEvents has run, opening a second
 * file fires selectionChanged from the first file's editor to the second's. TestModelCreator
 * builds the client model only for editors of type "text".
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorManagerEvent
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.fileEditor.impl.EditorCompositeModel
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Makes the client models of text editors. */
class TestModelCreator : BackendFileEditorModelCreator {
  /**
   * Only providers whose editor type id is "text" are accepted; others get no model from this
   * creator.
   */
  override fun accept(session: ClientProjectSession, file: VirtualFile, provider: FileEditorProvider) = provider.editorTypeId == "text"
  /**
   * The model's type id is always "text", whatever editor is passed in.
   */
  override fun createModel(session: ClientProjectSession, lifetime: Lifetime, editorWithProvider: FileEditorWithProvider) = FileEditorModel("text")
}

class GuestFileEditorsTest {
  private val provider = object : FileEditorProvider {
    override val editorTypeId = "text"
    // Each editor is named by its file's URL, which lets the event checks tell a.txt from b.txt.
    override fun createEditor(project: Project, file: VirtualFile) = object : FileEditor { override val name = file.url }
  }

  /**
   * A virtual file that answers only its URL.
   */
  private fun file(url: String) = object : VirtualFile() { override fun getUrl() = url }

  @Test
  fun `a guest's file opens with its editor models on the client, and switching files fires a selection change`() {
    val project = object : Project {}
    val session = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), project)
    val manager = GuestFileEditorManager.getInstance(session)
    val scope = CoroutineScope(Dispatchers.Default)
    val events = LinkedBlockingQueue<FileEditorManagerEvent>()
    // Subscribes before any file opens, so no selection event is lost; events are queued for the
    // blocking poll below.
    project.messageBus.connect().subscribe(FileEditorManagerListener.FILE_EDITOR_MANAGER, object : FileEditorManagerListener {
      override fun selectionChanged(event: FileEditorManagerEvent) { events.add(event) }
    })
    // Selection events run on a Default-dispatcher scope, which the test cancels at its end.
    manager.startSelectionEvents(scope)
    // Opens a URL with default options and the test provider; the cast fails the test if the
    // composite is not a BackendEditorComposite.
    val open = { url: String ->
      manager.openImpl(file(url), FileEditorOpenOptions(), object : GuestFileEditorManagerListener {}, project,
                       FileEditorManagerEx.getInstanceEx(project), listOf(provider), true) as BackendEditorComposite
    }
    val a = open("file:///a.txt")
    val host = BackendFileEditorHost.getInstance(session)
    // afterFileOpen gets a model of all the composite's editors with their providers; a null id
    // fails at !!.
    val compositeId = runBlocking { a.afterFileOpen(EditorCompositeModel(a.allEditorsWithProviders)) }!!
    assertEquals(listOf("text"), host.getCompositeModel(compositeId)!!.editors.map { it.model.editorTypeId })
    runBlocking { host.requestEditorOpeningOnClientAsync(a, FileEditorOpenOptions(requestFocus = true)) }
    // The requestFocus = true sent above is read back from the composite model's openWithFocus
    // value.
    assertTrue(host.getCompositeModel(compositeId)!!.openWithFocus.value!!.requestFocus)

    Thread.sleep(200)
    open("file:///b.txt")
    // Waits up to 5 seconds for the event; a missing event fails at !!.
    val event = events.poll(5, TimeUnit.SECONDS)!!
    assertEquals("file:///a.txt", event.oldEditorWithProvider!!.fileEditor.name)
    assertEquals("file:///b.txt", event.newEditorWithProvider!!.fileEditor.name)
    // Both files stay open, and the provider makes one editor per file, so there are two editors.
    assertEquals(2, manager.allEditors.size)
    scope.cancel()
  }
}
