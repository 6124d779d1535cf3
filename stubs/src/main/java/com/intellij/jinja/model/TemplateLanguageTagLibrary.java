// Stand-in for the host platform: the tags and filters of a template language (extension point com.intellij.jinja.tagLibrary).
package com.intellij.jinja.model;

import com.intellij.openapi.util.Pair;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyFunction;
import java.util.Collection;
import java.util.Set;

public interface TemplateLanguageTagLibrary {
  Set<String> getCoreTags();

  boolean isBlockTag(String name);

  String[] getInnerTags(String tagName);

  String getForLoopIterator();

  String[] getForLoopAttributes();

  Collection<String> collectLoadedTags(PsiFile template);

  Collection<Pair<String, PyFunction>> collectLoadedFilters(PsiFile template);

  PsiElement resolveTag(PsiFile template, String tagName);

  PsiElement resolveFilter(PsiFile template, String name);
}
