package com.jetbrains.django.lang.template

import com.intellij.jinja.template.DjangoTemplateLanguage
import com.intellij.jinja.template.highlighting.Jinja2TemplateHighlighterColors
import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiManager
import com.intellij.psi.SingleRootFileViewProvider
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.spellchecker.inspections.Splitter
import com.intellij.spellchecker.tokenizer.TokenConsumer
import com.intellij.util.indexing.FileBasedIndex
import com.jetbrains.django.lang.template.highlighting.DjangoTemplateFileHighlighter
import com.jetbrains.django.lang.template.psi.impl.DjangoStringLiteralImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class DjangoTemplateEditorTest {
  private val project = object : Project {}

  private fun template(root: Path, name: String, text: String) = Files.writeString(root.resolve(name), text).let {
    val file = LocalFileSystem.getInstance().findFileByPath(it.toString())!!
    val psi = SingleRootFileViewProvider(PsiManager.getInstance(project), file, DjangoTemplateLanguage.INSTANCE).getPsi(DjangoTemplateLanguage.INSTANCE)
    PsiManager.getInstance(project).register(file, psi)
    psi
  }

  @Test
  fun `the block inheritance index, the highlighter and the spell checker read Django templates`(@TempDir root: Path) {
    template(root, "base.html", "<html>{% block title %}Site{% endblock %}{% block content %}{% endblock %}</html>")
    val page = template(root, "page.html", "{% extends 'base.html' %}{% block content %}{% trans 'Helo wrold' %}{% endblock %}")

    assertEquals(setOf("title", "content"), FileBasedIndex.getInstance().getAllKeys(DjangoBlockInheritanceIndex.DJANGO_BLOCK_INHERITANCE_INDEX, project).toSet())

    val highlighter = DjangoTemplateFileHighlighter()
    assertEquals(listOf(Jinja2TemplateHighlighterColors.DJANGO_TAG_NAME), highlighter.getTokenHighlights(DjangoTemplateTokenTypes.DJANGO_TAG_NAME).toList())

    val words = mutableListOf<String>()
    val literal = PsiTreeUtil.findChildrenOfType(page, DjangoStringLiteralImpl::class.java).last()
    @Suppress("UNCHECKED_CAST")
    (DjangoTemplateSpellcheckerStrategy().getTokenizer(literal) as com.intellij.spellchecker.tokenizer.Tokenizer<PsiElement>).tokenize(literal, object : TokenConsumer() {
      override fun consumeToken(element: PsiElement, text: String, useRename: Boolean, offset: Int, rangeToCheck: TextRange, splitter: Splitter) {
        splitter.split(text, rangeToCheck) { words += it.substring(text) }
      }
    })
    assertEquals(listOf("Helo", "wrold"), words)
  }
}
