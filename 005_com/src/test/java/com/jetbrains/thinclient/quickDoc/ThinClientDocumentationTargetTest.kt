/*
 * Stubs the backend's quick doc host model so that a session is started only for offset 7. It then
 * checks that the editor documentation target provider builds a target whose documentation and
 * presentation come from that session. Links on the target resolve through the session's
 * fetchInfoByLink. A second test shows that once a newer request replaces the first, resolving a
 * link on the first target gives null.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientDocumentationTargetTest {
  private val project = object : Project {}

  /**
   * Expects the target to return AsyncDocumentation, whose supplier gives a Documentation or null;
   * a null result yields a null html.
   */
  private suspend fun html(target: DocumentationTarget): String? =
    ((target.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier() as DocumentationResult.Documentation?)?.html

  @Test
  fun `the backend's quick doc session gives the documentation, and its links lead to other targets`() = runBlocking {
    val session = QuickDocSession(QuickDocElementInfo("f", null, descriptionHtml = "<b>f</b>", locationText = "a.kt"))
    // A link url is answered with an element whose html wraps the url in italics, so the link "g"
    // gives "<i>g</i>".
    session.fetchInfoByLink.set { url -> QuickDocElementInfo(url, null, descriptionHtml = "<i>$url</i>") }
    project.frontendProjectSession.protocolModel.quickDocHostModel.startQuickDocSession.set { request ->
      session.takeIf { request.offset == 7 }
    }
    val target = ThinClientEditorDocumentationTargetProvider(project).documentationTargets(TextControlId("editor"), 7).single()
    assertEquals("<b>f</b>", html(target))
    assertEquals("a.kt", target.computePresentation().locationText)
    val linked = ThinClientDocumentationLinkHandler().resolveLink(target, "g")!!.target
    assertEquals("<i>g</i>", html(linked))
  }

  @Test
  fun `a request ended by a newer one asks the backend nothing`() = runBlocking {
    val provider = ThinClientEditorDocumentationTargetProvider(project)
    // The second request for offset 2 on the same editor id follows this one, and is what is
    // expected to end this first target.
    val first = provider.documentationTargets(TextControlId("editor"), 1).single()
    (first as ThinClientDocumentationTarget).lifetime
    (provider.documentationTargets(TextControlId("editor"), 2).single() as ThinClientDocumentationTarget).lifetime
    assertNull(ThinClientDocumentationLinkHandler().resolveLink(first, "g"))
  }
}
