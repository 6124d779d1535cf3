// Stand-in for the host platform: gives the variables a template sees (extension point com.intellij.templateContextProvider).
package com.intellij.template.lang.core.templateLanguages;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.psi.PsiFile;
import java.util.Collection;

public interface TemplateContextProvider {
  ExtensionPointName<TemplateContextProvider> EP_NAME = ExtensionPointName.create("com.intellij.templateContextProvider");

  Collection<LookupElement> getTemplateContext(PsiFile template);
}
