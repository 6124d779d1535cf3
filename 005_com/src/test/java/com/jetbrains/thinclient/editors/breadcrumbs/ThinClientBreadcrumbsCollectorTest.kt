/*
 * Binds a stub editor to a TextControlModel and checks that computeCrumbs for offset 7 leaves a
 * crumbs session of (7, 0) on the model. The stub's caret model throws, so the test passes only if
 * the collector uses the offset passed in and never reads the caret.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.getCrumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.document.bindTextControlModel
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientBreadcrumbsCollectorTest {
  @Test
  fun `a caret move in a bound editor asks the backend for the crumbs at its offset`() = runBlocking<Unit> {
    val editor = object : Editor {
      override fun getDocument() = Document("")
      override fun getCaretModel() = error("no caret here")
    }
    val model = TextControlModel()
    val lifetime = LifetimeDefinition()
    editor.bindTextControlModel(lifetime, model)
    // join waits for the job launched in this runBlocking scope, so the model is read only after
    // the crumbs request has been set.
    ThinClientBreadcrumbsCollector(this).computeCrumbs(editor, 7).join()
    assertEquals(CrumbSession(7, 0), model.getCrumbsSession()!!.value)
    lifetime.terminate()
  }
}
