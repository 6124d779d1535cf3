// Stand-in for the host platform: one highlighting pass over a file; keeps user data for the pass.
package com.intellij.lang.annotation;

import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.psi.PsiFile;

public class AnnotationSession extends UserDataHolderBase {
  public AnnotationSession(PsiFile file) {
  }
}
