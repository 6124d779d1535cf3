/*
 * Checks that the registered script injection blocker stops JSON from being injected into a script
 * tag of a Python file, but only once the module has the Django facet. JavaScript stays allowed
 * either way.
 */
package com.jetbrains.django

import com.intellij.json.JsonLanguage
import com.intellij.lang.Language
import com.intellij.openapi.application.ApplicationManager
import com.intellij.psi.impl.source.html.HtmlScriptInjectionBlocker
import com.intellij.psi.xml.XmlTag
import com.jetbrains.python.psi.PyStatement
import com.jetbrains.python.psi.impl.PyElementImpl
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoJsonInjectionBlockerTest {
  /**
   * A PSI element that is both an XML script tag and a Python statement, so it can sit in a Python
   * file; it has no attributes.
   */
  private class ScriptTag : PyElementImpl("<script>"), XmlTag, PyStatement {
    override fun getName() = "script"
    override fun getAttributeValue(qname: String): String? = null
  }

  @Test
  fun `JSON is not injected into script tags of Django modules`(@TempDir root: Path) {
    val site = DjangoProject(root)
    val tag = ScriptTag()
    // The tag is placed inside a file under blog/templates of the module.
    site.file("blog/templates/page.py", "blog.templates.page", tag)
    val application = ApplicationManager.getApplication()
    val blocker = application.extension(application.extensionBeans("com.intellij.html.scriptInjectionBlocker").single()) as HtmlScriptInjectionBlocker

    // Without the facet nothing is denied; the same tag is checked again after addDjangoFacet.
    assertFalse(blocker.isLanguageInjectionDenied(tag, JsonLanguage.INSTANCE))
    site.addDjangoFacet()
    assertTrue(blocker.isLanguageInjectionDenied(tag, JsonLanguage.INSTANCE))
    assertFalse(blocker.isLanguageInjectionDenied(tag, object : Language("JavaScript") {}))
  }
}
