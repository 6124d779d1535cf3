// Stand-in for the host platform: what a block evaluator has seen: the files it visited.
package com.jetbrains.python.psi.impl.blockEvaluator;

import com.intellij.psi.PsiFile;
import java.util.LinkedHashSet;
import java.util.Set;

public class PyEvaluationContext {
  final Set<PsiFile> myVisitedFiles = new LinkedHashSet<>();
}
