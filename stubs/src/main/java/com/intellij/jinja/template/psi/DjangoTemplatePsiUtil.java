// Stand-in for the host platform: helpers between the template PSI and the data-language PSI.
package com.intellij.jinja.template.psi;

import com.intellij.lang.Language;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.templateLanguages.TemplateLanguageFileViewProvider;
import java.util.ArrayList;
import java.util.List;

public final class DjangoTemplatePsiUtil {
  private DjangoTemplatePsiUtil() {
  }

  /** The template elements whose text lies inside the outer-language element. */
  public static List<PsiElement> findAllDjangoElementsInsideOuterLanguageElement(PsiElement outer, TemplateLanguageFileViewProvider provider) {
    return findAllDjangoElementsInsideOuterLanguageElement(outer, provider.getPsi(provider.getBaseLanguage()));
  }

  public static List<PsiElement> findAllDjangoElementsInsideOuterLanguageElement(PsiElement outer, PsiElement template) {
    List<PsiElement> result = new ArrayList<>();
    if (template == null || outer.getTextRange() == null) return result;
    for (PsiElement child : template.getChildren()) {
      if (child.getTextRange() != null && outer.getTextRange().contains(child.getTextRange())) result.add(child);
    }
    return result;
  }
}
