/*
 * Collects the variables a template can use by finding the views that reference the template and
 * merging the variables each of them passes.
 */
package com.jetbrains.django.model;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.template.lang.core.templateLanguages.TemplateContextProvider;
import com.jetbrains.django.facet.DjangoFacet;
import com.jetbrains.django.model.viewManagemenet.ViewManagementFacade;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * The variables a template of a Django module sees: those the views that render it pass.
 */
public final class DjangoTemplateContextProvider implements TemplateContextProvider {
  @Override
  public @Nullable Collection<LookupElement> getTemplateContext(PsiFile template) {
    Module module = ModuleUtilCore.findModuleForPsiElement(template);
    // Returns null instead of an empty collection when the template's module has no Django facet.
    if (!DjangoFacet.isPresent(module)) return null;
    // A LinkedHashSet drops variables passed by several views and keeps them in the order they
    // were first seen.
    Set<LookupElement> result = new LinkedHashSet<>();
    // One code-analysis type context is shared by every lookup of this call.
    TypeEvalContext context = TypeEvalContext.codeAnalysis(template.getProject(), template);
    for (NavigatablePsiElement reference : DjangoTemplateManager.getTemplateReferences(template, null, context)) {
      result.addAll(ViewManagementFacade.getTemplateVariables(reference));
    }
    return result;
  }
}
