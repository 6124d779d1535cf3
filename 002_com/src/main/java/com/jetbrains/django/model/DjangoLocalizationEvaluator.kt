/*
 * Gets a constant string from a Python expression, which is either a string literal or a call to
 * the Django gettext shortcut; otherwise it returns null.
 */
package com.jetbrains.django.model

import com.intellij.psi.PsiElement
import com.jetbrains.django.DjangoFQNamesProvider
import com.jetbrains.python.nameResolver.NameResolverTools
import com.jetbrains.python.psi.PyCallExpression
import com.jetbrains.python.psi.PyStringLiteralExpression
import com.jetbrains.python.psi.impl.PyEvaluator

object DjangoLocalizationEvaluator {
  fun evaluate(element: PsiElement): String? = when (element) {
    is PyStringLiteralExpression -> PyEvaluator.evaluate<String>(element, String::class.java)
    is PyCallExpression -> {
      if (NameResolverTools.isCalleeShortCut(element, DjangoFQNamesProvider.TRANSLATION_GETTEXT_FUNCTION)) {
        // Only a first argument that is a string literal is evaluated, so a call like gettext(var)
        // gives null.
        element.arguments
          .firstOrNull()
          ?.let { it as? PyStringLiteralExpression }
          ?.let { PyEvaluator.evaluate(it, String::class.java) }

      }
      else null
    }

    else -> null
  }
}
