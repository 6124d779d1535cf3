/*
 * Parses Django template text into PSI through the platform file factory and checks the tree the
 * parser builds: which tag elements appear and their names, the typed nodes made for the load and
 * static tags, a string literal's value, and how far a blocktrans opening tag reaches. The last
 * test builds a tag through the project's element generator. Each template is made from text with
 * a fixed file name and the Django template language, so no file on disk is needed.
 */
package com.jetbrains.django.lang.template

import com.intellij.jinja.template.DjangoTemplateLanguage
import com.intellij.jinja.template.Jinja2CustomizationProvider
import com.intellij.jinja.template.psi.DjangoTagName
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl
import com.intellij.jinja.template.tags.Jinja2LoadTag
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFileFactory
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.django.lang.template.psi.impl.DjangoStringLiteralImpl
import com.jetbrains.django.lang.template.tags.Jinja2StaticTag
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class DjangoTemplateParserTest {
  /**
   * An anonymous Project with no members overridden; each factory and generator here is looked up
   * for it.
   */
  private val project = object : Project {}

  @Test
  fun `a template parses into the tags its registered tag parsers describe`() {
    val template = PsiFileFactory.getInstance(project).createFileFromText(
      "page.html", DjangoTemplateLanguage.INSTANCE, "{% load static %}<link href=\"{% static 'css/site.css' %}\">{{ user.name }}")

    val tags = PsiTreeUtil.findChildrenOfType(template, DjangoTagElementImpl::class.java)
    // The variable block {{ user.name }} makes no tag element, so only the load and static tags
    // are listed, in text order.
    assertEquals(listOf("load", "static"), tags.map { PsiTreeUtil.getChildOfType(it, DjangoTagName::class.java)!!.tagName })
    assertEquals(1, PsiTreeUtil.findChildrenOfType(template, Jinja2LoadTag::class.java).size)
    val static = PsiTreeUtil.findChildOfType(template, Jinja2StaticTag::class.java)!!
    assertEquals("css/site.css", PsiTreeUtil.findChildOfType(static, DjangoStringLiteralImpl::class.java)!!.stringValue)
    // single() fails unless exactly one customization provider is registered.
    assertSame(DjangoJinja2Customization, Jinja2CustomizationProvider.EP_NAME.extensionList.single().getJinja2Customization(project))
  }

  @Test
  fun `a blocktrans tag that ends on a keyword keeps the text after it out of the tag`() {
    val template = PsiFileFactory.getInstance(project).createFileFromText(
      "page.html", DjangoTemplateLanguage.INSTANCE, "{% blocktrans with %}Hello{% endblocktrans %}")

    val tag = PsiTreeUtil.findChildrenOfType(template, DjangoTagElementImpl::class.java).first()
    // Only the opening tag is in the element: the keyword with ends it, and Hello and the closing
    // tag stay outside.
    assertEquals("{% blocktrans with %}", tag.text)
  }

  @Test
  fun `the element generator of the project makes tags from text`() {
    val tag = DjangoTemplateElementGenerator.getInstance(project).createTag("with", "total=business.employees.count")
    assertEquals("with", PsiTreeUtil.getChildOfType(tag, DjangoTagName::class.java)!!.tagName)
  }
}
