/*
 * Checks that a page template extending base.html is wired into the Django template support. The
 * extends string resolves to the parent file, and the block index holds the names of both
 * templates' blocks. The gutter marks the page's overriding block and points to base, the
 * highlighter colours tag names and identifiers, and the spell checker splits a trans string into
 * words. Everything works from one site, made in order: settings with APP_DIRS, the app package,
 * the facet, then the two templates.
 */
package com.jetbrains.django.lang.template

import com.intellij.codeInsight.daemon.LineMarkerInfo
import com.intellij.codeInsight.daemon.LineMarkerProvider
import com.intellij.jinja.template.highlighting.Jinja2TemplateHighlighterColors
import com.intellij.jinja.template.psi.impl.Jinja2BlockNameImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileTypes.SyntaxHighlighter
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.spellchecker.inspections.Splitter
import com.intellij.spellchecker.tokenizer.SpellcheckingStrategy
import com.intellij.spellchecker.tokenizer.TokenConsumer
import com.intellij.spellchecker.tokenizer.Tokenizer
import com.intellij.util.indexing.FileBasedIndex
import com.jetbrains.django.DjangoProject
import com.jetbrains.django.assign
import com.jetbrains.django.lang.template.psi.impl.DjangoStringLiteralImpl
import com.jetbrains.django.str
import com.jetbrains.django.util.DjangoCoreUtil
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoTemplateEditorTest {
  /** The extension the descriptors register on the point for the Django template language. */
  private inline fun <reified T> extension(point: String): T = ApplicationManager.getApplication().let { application ->
    application.extension(application.extensionBeans(point).single { it.attributes["language"] == "DjangoTemplate" }) as T
  }

  @Test
  fun `templates extend their parent, and the block index, the gutter, the highlighter and the spell checker read them`(@TempDir root: Path) {
    val site = DjangoProject(root)
    // APP_DIRS is on and blog is installed, so templates under blog/templates are found; the next
    // line makes blog a package.
    site.appTemplateSettings("blog")
    site.file("blog/__init__.py", "blog")
    site.addDjangoFacet()
    // The base template defines blocks title and content.
    val base = site.template("blog/templates/base.html", "<html>{% block title %}Site{% endblock %}{% block content %}{% endblock %}</html>")
    // The page extends base.html, overrides content, and holds a trans string with two misspelled
    // words.
    val page = site.template("blog/templates/page.html", "{% extends 'base.html' %}{% block content %}{% trans 'Helo wrold' %}{% endblock %}")

    assertTrue(DjangoCoreUtil.isDjangoTemplateDocument(FileDocumentManager.getInstance().getDocument(page.virtualFile)!!, site.project))
    // The first string literal is 'base.html', and its last reference resolves to the base
    // template file.
    assertEquals(base, PsiTreeUtil.findChildOfType(page, DjangoStringLiteralImpl::class.java)!!.references.last().resolve())
    // Keys from both templates, compared as a set since content occurs in each.
    assertEquals(setOf("title", "content"), FileBasedIndex.getInstance().getAllKeys(DjangoBlockInheritanceIndex.DJANGO_BLOCK_INHERITANCE_INDEX, site.project).toSet())

    val markers = mutableListOf<LineMarkerInfo<*>>()
    extension<LineMarkerProvider>("com.intellij.codeInsight.lineMarkerProvider")
      .collectSlowLineMarkers(PsiTreeUtil.findChildrenOfType(page, Jinja2BlockNameImpl::class.java).toList(), markers)
    assertEquals(listOf(page to "content"), markers.map { it.element!!.containingFile to it.element!!.text })
    // The index maps the marked block name to the base template, where the overridden block is
    // defined.
    assertEquals(listOf(base), DjangoBlockInheritanceIndex.getItemsByName(PsiTreeUtil.getParentOfType(markers.single().element, Jinja2BlockNameImpl::class.java, false)!!).map { it.containingFile })

    val highlighter = extension<SyntaxHighlighter>("com.intellij.lang.syntaxHighlighter")
    // The lexer runs over a single tag, not over a file.
    val lexer = highlighter.highlightingLexer.apply { start("{% block content %}") }
    // Each token text maps to its highlight keys; the sequence ends once tokenType is null, and a
    // repeated text keeps its last entry.
    val highlights = generateSequence { lexer.tokenType?.let { lexer.tokenText to highlighter.getTokenHighlights(it).toList() }?.also { lexer.advance() } }.toMap()
    assertEquals(listOf(Jinja2TemplateHighlighterColors.DJANGO_TAG_NAME), highlights["block"])
    assertEquals(listOf(Jinja2TemplateHighlighterColors.DJANGO_ID), highlights["content"])

    val words = mutableListOf<String>()
    // The last literal is 'Helo wrold'; the first is 'base.html'.
    val literal = PsiTreeUtil.findChildrenOfType(page, DjangoStringLiteralImpl::class.java).last()
    @Suppress("UNCHECKED_CAST")
    (extension<SpellcheckingStrategy>("com.intellij.spellchecker.support").getTokenizer(literal) as Tokenizer<PsiElement>).tokenize(literal, object : TokenConsumer() {
      override fun consumeToken(element: PsiElement, text: String, useRename: Boolean, offset: Int, rangeToCheck: TextRange, splitter: Splitter) {
        // Each range the splitter yields is cut out of the token text and collected.
        splitter.split(text, rangeToCheck) { words += it.substring(text) }
      }
    })
    // The quotes are left out and the text is split at the space into two words.
    assertEquals(listOf("Helo", "wrold"), words)
  }
}
