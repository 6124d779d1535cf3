/*
 * Checks that a template's context holds the keys of the dictionary a view passes to render for
 * that template's name. The app and its view are declared first. The template is then written to
 * disk, found through the local file system, given Django template PSI and registered with the PSI
 * manager before its context is read.
 */
package com.jetbrains.django.model

import com.intellij.jinja.template.DjangoTemplateLanguage
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.psi.PsiManager
import com.intellij.psi.SingleRootFileViewProvider
import com.jetbrains.django.DjangoProject
import com.jetbrains.django.assign
import com.jetbrains.django.call
import com.jetbrains.django.ref
import com.jetbrains.django.str
import com.jetbrains.python.psi.impl.PyDictLiteralExpressionImpl
import com.jetbrains.python.psi.impl.PyFunctionImpl
import com.jetbrains.python.psi.impl.PyKeyValueExpressionImpl
import com.jetbrains.python.psi.impl.PyReturnStatementImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class DjangoTemplateContextTest {
  @Test
  fun `a template sees the variables its views render it with`(@TempDir root: Path) {
    val site = DjangoProject(root)
    site.appTemplateSettings("blog")
    site.file("blog/__init__.py", "blog")
    // The view returns render(request, 'blog/index.html', {'title': 'Hi'}); the key title is what
    // the template should see.
    site.file("blog/views.py", "blog.views", PyFunctionImpl("index", arrayOf("request"), PyReturnStatementImpl(
      call(ref("render"), ref("request"), str("blog/index.html"), PyDictLiteralExpressionImpl(PyKeyValueExpressionImpl(str("title"), str("Hi")))))))
    site.addDjangoFacet()
    // The template name blog/index.html is resolved under the app's templates directory.
    val path = root.resolve("blog/templates/blog/index.html")
    Files.createDirectories(path.parent)
    Files.writeString(path, "<h1>{{ title }}</h1>")
    val file = LocalFileSystem.getInstance().findFileByPath(path.toString())!!
    val template = SingleRootFileViewProvider(PsiManager.getInstance(site.project), file, DjangoTemplateLanguage.INSTANCE)
      .getPsi(DjangoTemplateLanguage.INSTANCE)
    PsiManager.getInstance(site.project).register(file, template)

    assertEquals(listOf("title"), TemplateParametersEvaluator.getTemplateContext(template).map { it.lookupString })
  }
}
