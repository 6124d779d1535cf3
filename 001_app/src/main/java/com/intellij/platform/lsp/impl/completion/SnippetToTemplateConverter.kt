package com.intellij.platform.lsp.impl.completion

import com.intellij.codeInsight.template.Template
import com.intellij.codeInsight.template.TemplateManager
import com.intellij.openapi.project.Project

/**
 * Turns an LSP snippet into a live template: `$1`, `${1}` and `${1:default}` become variables (a repeated number is
 * the same variable), `$0` or `${0}` the end, and `\$`, `\}`, `\\` the escaped characters. A placeholder's default
 * text is taken as written; placeholders nested in it are not expanded.
 */
internal class SnippetToTemplateConverter(private val project: Project, private val snippet: String) {
  fun computeTemplate(): Template {
    val template = TemplateManager.getInstance(project).createTemplate("", "")
    val text = StringBuilder()
    val defined = mutableSetOf<String>()
    var i = 0
    fun flushText() {
      if (text.isNotEmpty()) template.addTextSegment(text.toString())
      text.setLength(0)
    }
    fun addTabStop(number: String, defaultText: String) {
      flushText()
      if (number == "0") {
        template.addEndVariable()
      }
      else {
        val name = "tabstop$number"
        // A repeated tab stop mirrors the first one: it has no default of its own and is not stopped at.
        val quoted = defaultText.replace("\\", "\\\\").replace("\"", "\\\"")
        template.addVariable(name, "", "\"$quoted\"".takeIf { name !in defined } ?: "", name !in defined)
        defined.add(name)
      }
    }
    while (i < snippet.length) {
      val c = snippet[i]
      if (c == '\\' && i + 1 < snippet.length && snippet[i + 1] in "\\$}") {
        text.append(snippet[i + 1])
        i += 2
      }
      else if (c == '$' && i + 1 < snippet.length && snippet[i + 1].isDigit()) {
        val end = (i + 1 until snippet.length).firstOrNull { !snippet[it].isDigit() } ?: snippet.length
        addTabStop(snippet.substring(i + 1, end), "")
        i = end
      }
      else if (c == '$' && snippet.startsWith("{", i + 1) && i + 2 < snippet.length && snippet[i + 2].isDigit()) {
        val numberEnd = (i + 2 until snippet.length).firstOrNull { !snippet[it].isDigit() } ?: snippet.length
        val close = findClosingBrace(numberEnd)
        if (close < 0) {
          text.append(c)
          i++
          continue
        }
        val defaultText = if (snippet[numberEnd] == ':') unescape(snippet.substring(numberEnd + 1, close)) else ""
        addTabStop(snippet.substring(i + 2, numberEnd), defaultText)
        i = close + 1
      }
      else {
        text.append(c)
        i++
      }
    }
    flushText()
    return template
  }

  private fun findClosingBrace(from: Int): Int {
    var depth = 1
    var i = from
    while (i < snippet.length) {
      when (snippet[i]) {
        '\\' -> i++
        '{' -> depth++
        '}' -> if (--depth == 0) return i
      }
      i++
    }
    return -1
  }

  private fun unescape(text: String): String = text.replace(Regex("""\\([\\$}])"""), "$1")
}
