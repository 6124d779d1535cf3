/*
 * Builds a small Django project in a temporary directory, with a settings module listing one app
 * and a tag module that registers a filter and a simple tag. It then asks the single registered
 * tag library what each template can see. A tag resolves only in a template that loads its module,
 * and the load-from form makes the named tag and filter visible.
 */
package com.jetbrains.django.model

import com.intellij.jinja.model.TemplateLanguageTagLibrary
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.django.DjangoProject
import com.jetbrains.django.assign
import com.jetbrains.django.call
import com.jetbrains.django.ref
import com.jetbrains.django.statement
import com.jetbrains.django.str
import com.jetbrains.python.psi.impl.PyFunctionImpl
import com.jetbrains.python.psi.impl.PyListLiteralExpressionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoTagLibraryTest {
  @Test
  fun `a template knows the core tags and the tags and filters its load tags bring from an app's tag module`(@TempDir root: Path) {
    val library = ExtensionPointName.create<TemplateLanguageTagLibrary>("com.intellij.jinja.tagLibrary").extensionList.single()
    // containsAll, so the core set may hold more tags than these four.
    assertTrue(library.coreTags.containsAll(listOf("load", "static", "url", "block")))

    val site = DjangoProject(root)
    site.file("site/settings.py", "site.settings", assign("INSTALLED_APPS", PyListLiteralExpressionImpl(str("blog"))))
    site.file("blog/__init__.py", "blog")
    val shout = PyFunctionImpl("shout", arrayOf("value"))
    val greeting = PyFunctionImpl("greeting", arrayOf())
    // Registers shout as the filter named shout and greeting as a simple tag under its function
    // name.
    site.file("blog/templatetags/blog_tags.py", "blog.templatetags.blog_tags", shout, greeting,
              statement(call(ref("filter", ref("register")), str("shout"), ref("shout"))),
              statement(call(ref("simple_tag", ref("register")), ref("greeting"))))
    site.addDjangoFacet()
    val page = site.template("blog/templates/page.html", "{% load blog_tags %}{% greeting %}{{ name|shout }}")
    assertEquals(greeting, library.resolveTag(page, "greeting"))
    assertEquals(shout, library.resolveFilter(page, "shout"))
    // Without a load tag, the same tag name resolves to null.
    assertNull(library.resolveTag(site.template("blog/templates/plain.html", "{% greeting %}"), "greeting"))
    val named = site.template("blog/templates/named.html", "{% load greeting shout from blog_tags %}")
    // Only greeting is listed as a loaded tag; shout, named in the same load, resolves as a filter
    // on the next line.
    assertEquals(listOf("greeting"), library.collectLoadedTags(named).toList())
    assertEquals(shout, library.resolveFilter(named, "shout"))
  }
}
