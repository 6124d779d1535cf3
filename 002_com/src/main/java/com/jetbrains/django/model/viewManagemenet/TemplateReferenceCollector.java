/*
 * Base visitor that walks Python trees and gathers template references into a multimap keyed by
 * string; subclasses fill it and the facade reads it after each walk.
 */
package com.jetbrains.django.model.viewManagemenet;

import com.intellij.openapi.util.io.FileUtilRt;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.util.containers.MultiMap;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyRecursiveElementVisitor;

import org.jetbrains.annotations.NotNull;

public abstract class TemplateReferenceCollector extends PyRecursiveElementVisitor {
  @NotNull protected final MultiMap<String, NavigatablePsiElement> myReferences = new MultiMap<>();

  public boolean noReferenceFromFileToTemplate(@NotNull PyFile file, @NotNull String templateName) {
    // A cheap text pre-check: for index.html the file is searched for index, so absence rules a
    // reference out while presence proves nothing.
    final String nameWithoutExt = FileUtilRt.getNameWithoutExtension(templateName);
    return !file.getText().contains(nameWithoutExt);
  }
}
