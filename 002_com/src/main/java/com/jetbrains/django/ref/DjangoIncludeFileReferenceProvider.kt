/*
 * Gives file references to the first string literal inside an include(...) call that is the second
 * argument of a path-style call. getReferencesByElement finds that call, then
 * getIncludeReferenceFromPathCall checks the callee and the literal's position before building
 * references through DjangoItemReferenceSet.
 */
package com.jetbrains.django.ref

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiReference
import com.intellij.psi.PsiReferenceProvider
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.util.ProcessingContext
import com.jetbrains.django.DjangoFQNamesProvider
import com.jetbrains.django.util.DjangoPsiUtil
import com.jetbrains.python.nameResolver.NameResolverTools
import com.jetbrains.python.psi.PyArgumentList
import com.jetbrains.python.psi.PyCallExpression
import com.jetbrains.python.psi.PyExpression
import com.jetbrains.python.psi.PyStringLiteralExpression

class DjangoIncludeFileReferenceProvider : PsiReferenceProvider() {
  override fun getReferencesByElement(psiElement: PsiElement, processingContext: ProcessingContext): Array<PsiReference> {
    var pathCall = DjangoPsiUtil.getPathCall(psiElement)
    // Index 1 is the view argument, as in path('blog/', include('blog.urls')). A call with fewer
    // arguments yields no references.
    pathCall?.arguments?.getOrNull(1)?.let {
      return getIncludeReferenceFromPathCall(psiElement, it).toTypedArray()
    }
    return PsiReference.EMPTY_ARRAY
  }

  private fun getIncludeReferenceFromPathCall(stringLiteralExpression: PsiElement, expression: PyExpression): MutableList<PsiReference> {
    val result = mutableListOf<PsiReference>()
    if (expression is PyCallExpression && stringLiteralExpression is PyStringLiteralExpression) {
      // This matches the callee against the include function's qualified name.
      if (NameResolverTools.isCalleeShortCut(expression, DjangoFQNamesProvider.INCLUDE_FUNCTION)) {
        // The search is strict and stops at nested argument lists, so it finds only the first
        // literal directly inside include.
        PsiTreeUtil.findChildOfType(expression.argumentList, PyStringLiteralExpression::class.java, true, PyArgumentList::class.java)
          ?.let {
            // Other literals, such as a later namespace string, get no references.
            if(it == stringLiteralExpression) {
              DjangoItemReferenceSet.createFilesReferenceSet(it).allReferencesAsList.let { result.addAll(it) }
            }
          }
      }
    }
    return result
  }

}
