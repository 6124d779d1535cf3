/*
 * Holds one URL argument's PSI element through a smart pointer so it survives reparsing;
 * subclasses supply the pattern, the name and the check for argument text.
 */
package com.jetbrains.django.model.modelApi

import com.intellij.psi.PsiElement
import com.intellij.psi.SmartPointerManager
import com.intellij.psi.SmartPsiElementPointer

abstract class DjangoUrlArgumentDefinition<T : PsiElement>(element: T) {

  private val elementPointer: SmartPsiElementPointer<T> = SmartPointerManager.getInstance(element.project).createSmartPsiElementPointer(element)

  /**
   * This becomes null once the pointed-to element is gone.
   */
  val element : T?
    get() = elementPointer.element

  abstract val pattern : String?
  abstract val name : String?
  abstract fun isValid(text: String): Boolean?
}
