// Stand-in for the host platform: creates template elements from text (the stand-in has no template parser).
package com.intellij.jinja.template

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement

open class Jinja2TemplateElementGenerator {
  open fun createVariableReference(name: String): PsiElement =
    throw com.intellij.util.IncorrectOperationException("the stand-in parses no templates")

  companion object {
    fun getInstance(project: Project): Jinja2TemplateElementGenerator = Jinja2TemplateElementGenerator()
  }
}
