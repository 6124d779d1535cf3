/*
 * Contract for a view manager: it builds a reference collector, lists template variables for a
 * found reference, and states which kinds of file it reads references from.
 */
package com.jetbrains.django.model.viewManagemenet;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.icons.AllIcons;
import com.intellij.psi.NavigatablePsiElement;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public interface ViewManager {
  Icon VARIABLE_ICON = AllIcons.Nodes.Variable;

  @NotNull
  TemplateReferenceCollector createCollector(@NotNull final TypeEvalContext context);

  @NotNull
  Set<LookupElement> getTemplateVariables(@NotNull NavigatablePsiElement templateReference);

  /**
   * The facade skips non-URL-conf files for a manager whose set equals exactly FROM_URL_FILE.
   */
  @NotNull
  Set<TemplateReferenceType> getSupportedReferenceTypes();
}
