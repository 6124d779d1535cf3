// Stand-in for the host platform: creates pointers to PSI elements (the stand-in PSI is never reparsed, so a pointer holds its element).
package com.intellij.psi;

import com.intellij.openapi.project.Project;

public class SmartPointerManager {
  private static final SmartPointerManager INSTANCE = new SmartPointerManager();

  /**
   * One shared manager for every project here.
   */
  public static SmartPointerManager getInstance(Project project) {
    return INSTANCE;
  }

  public static <E extends PsiElement> SmartPsiElementPointer<E> createPointer(E element) {
    return () -> element.isValid() ? element : null;
  }

  public <E extends PsiElement> SmartPsiElementPointer<E> createSmartPsiElementPointer(E element) {
    return createPointer(element);
  }
}
