package com.jetbrains.django.model

import com.intellij.jinja.tags.Jinja2TagLibrary
import com.jetbrains.django.DjangoProject
import com.jetbrains.django.call
import com.jetbrains.django.ref
import com.jetbrains.django.statement
import com.jetbrains.django.str
import com.jetbrains.python.psi.PyElement
import com.jetbrains.python.psi.impl.PyFunctionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoTagLibraryTest {
  @Test
  fun `the tag library knows the core tags and the tags and filters a tag module registers`(@TempDir root: Path) {
    assertTrue(DjangoTagLibrary().coreTags.containsAll(listOf("load", "static", "url", "block")))

    val site = DjangoProject(root)
    val tags = site.file("blog/templatetags/blog_tags.py", "blog.templatetags.blog_tags",
                         PyFunctionImpl("shout", arrayOf("value")),
                         PyFunctionImpl("greeting", arrayOf()),
                         statement(call(ref("filter", ref("register")), str("shout"), ref("shout"))),
                         statement(call(ref("simple_tag", ref("register")), ref("greeting"))))
    val registered = mutableListOf<String>()
    DjangoTagLibrary.processRegisteredTags(tags, object : Jinja2TagLibrary.TagProcessor() {
      override fun processTag(name: String, declaration: PyElement) {
        registered += "tag $name"
      }

      override fun processFilter(name: String, declaration: PyElement) {
        registered += "filter $name"
      }
    })
    assertEquals(listOf("filter shout", "tag greeting"), registered)
  }
}
