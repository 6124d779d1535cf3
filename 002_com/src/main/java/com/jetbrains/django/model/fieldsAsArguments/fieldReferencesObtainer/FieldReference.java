/*
 * Holds one lookup entry: its type, a weak reference to its declaring element (which does not keep
 * that element from being collected), and whether the obtainer lists the entry or only keeps it
 * for following relations.
 */
package com.jetbrains.django.model.fieldsAsArguments.fieldReferencesObtainer;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.types.PyType;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

class FieldReference<T extends PyType> {
  @NotNull private final T myType;
  @NotNull private final WeakReference<PsiElement> myElement;
  private final boolean myAddToResult;

  FieldReference(@NotNull T type, @NotNull PsiElement element, boolean addToResult) {
    myType = type;
    myElement = new WeakReference<>(element);
    myAddToResult = addToResult;
  }

  @NotNull
  final T getType() {
    return myType;
  }

  @NotNull
  final WeakReference<PsiElement> getElement() {
    return myElement;
  }

  final boolean isAddToResult() {
    return myAddToResult;
  }
}
