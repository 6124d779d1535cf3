// Stand-in for the host platform: collects the completion variants among the names a scope declares.
package com.jetbrains.python.psi.resolve;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.util.Condition;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompletionVariantsProcessor {
  private final PsiElement myContext;
  private final Condition<PsiElement> myNodeFilter;
  private final Map<String, LookupElement> myVariants = new LinkedHashMap<>();

  public CompletionVariantsProcessor(PsiElement context, Condition<PsiElement> nodeFilter, Condition<String> nameFilter) {
    myContext = context;
    // The name filter is ignored here, while the platform's processor drops the names it rejects.
    myNodeFilter = nodeFilter;
  }

  public boolean execute(PsiElement element) {
    if (element instanceof PsiNamedElement && (myNodeFilter == null || myNodeFilter.value(element))) {
      String name = ((PsiNamedElement)element).getName();
      if (name != null) myVariants.putIfAbsent(name, LookupElementBuilder.createWithIcon((PsiNamedElement)element));
    }
    return true;
  }

  public List<LookupElement> getResultList() {
    return new ArrayList<>(myVariants.values());
  }
}
