/*
 * Builds settings, a root URL conf with an include, and two packages, keeping the three string
 * literals. Once the Django facet is on, it checks what their references resolve to. The include
 * string resolves to the blog URL module, the ROOT_URLCONF string to the site URL module, and the
 * INSTALLED_APPS entry to the blog package directory.
 */
package com.jetbrains.django.ref

import com.jetbrains.django.DjangoProject
import com.jetbrains.django.assign
import com.jetbrains.django.call
import com.jetbrains.django.ref
import com.jetbrains.django.str
import com.jetbrains.python.psi.impl.PyListLiteralExpressionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoReferenceContributorTest {
  @Test
  fun `strings of included URL confs, installed apps and the root URL conf refer to the modules and packages they name`(@TempDir root: Path) {
    val site = DjangoProject(root)
    val blogUrls = site.file("blog/urls.py", "blog.urls")
    site.file("blog/__init__.py", "blog")
    site.file("site/__init__.py", "site")
    val included = str("blog.urls")
    val app = str("blog")
    val rootUrlConf = str("site.urls")
    val siteUrls = site.file("site/urls.py", "site.urls", assign("urlpatterns", PyListLiteralExpressionImpl(
      call(ref("path"), str("blog/"), call(ref("include"), included)))))
    site.file("site/settings.py", "site.settings", assign("INSTALLED_APPS", PyListLiteralExpressionImpl(app)),
              assign("ROOT_URLCONF", rootUrlConf))
    site.addDjangoFacet()

    // The dotted name blog.urls gives one reference per part, in order, and the last one names the
    // module.
    assertEquals(listOf("blog", "urls"), included.references.map { it.canonicalText })
    assertEquals(blogUrls, included.references.last().resolve())
    assertEquals(siteUrls, rootUrlConf.references.last().resolve())
    assertEquals(site.dir("blog"), (app.references.single().resolve() as com.intellij.psi.PsiDirectory).virtualFile)
  }
}
