/*
 * Checks that binding a one-item lookup to a guest session yields a preview function keyed by item
 * index. Index 0 gives a preview whose html is the item's string "println", an index past the end
 * gives null, and the custom lookup model gives null even for index 0.
 */
package com.jetbrains.rdserver.completion

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class LookupPreviewTest {
  @Test
  fun `the client gets the preview of the completion item it points at`() = runBlocking {
    // The project session wraps an app session for client "guest" over a fresh Protocol, with an
    // empty anonymous Project.
    val session = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), object : Project {})
    val editor = object : Editor {
      override fun getDocument() = Document("")
      // Calling the caret model throws, so the test passing shows the preview path for this lookup
      // never touches the caret.
      override fun getCaretModel() = error("no caret here")
    }
    val previews = BackendClientLookupManagerListener(session).bindLookupModel(editor, LookupImpl(listOf(LookupElement("println"))))
    assertEquals("println", previews(Lifetime.Eternal, 0)?.html)
    // Index 3 lies past the only item, at index 0, and gives null rather than an exception.
    assertNull(previews(Lifetime.Eternal, 3))
    assertNull(BackendClientLookupManagerListener.createCustomLookupModel()(Lifetime.Eternal, 0))
  }
}
