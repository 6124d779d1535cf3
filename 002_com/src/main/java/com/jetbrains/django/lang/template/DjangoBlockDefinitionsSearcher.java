/*
 * Answers definition searches for a named template block. It reads the block inheritance index for
 * the block's name, opens each listed file other than the block's own, and passes every block-name
 * element of the same name to the consumer. Returning false stops the search as soon as the
 * consumer declines a result, while true lets other searchers go on.
 */
package com.jetbrains.django.lang.template;

import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.jinja.template.psi.impl.Jinja2BlockNameImpl;
import com.intellij.jinja.template.tags.Jinja2BlockTag;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.searches.DefinitionsScopedSearch;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.Processor;
import com.intellij.util.QueryExecutor;
import com.intellij.util.indexing.FileBasedIndex;

import org.jetbrains.annotations.NotNull;

/**
 * The definitions of a block name: the blocks of the same name in the other templates that the block inheritance index lists.
 */
public final class DjangoBlockDefinitionsSearcher implements QueryExecutor<PsiElement, DefinitionsScopedSearch.SearchParameters> {
  @Override
  public boolean execute(@NotNull DefinitionsScopedSearch.SearchParameters parameters, @NotNull Processor<? super PsiElement> consumer) {
    // Elements that are not block names, and unnamed blocks, are left to other searchers by
    // returning true with no results.
    if (!(parameters.getElement() instanceof Jinja2BlockNameImpl block) || block.getName() == null) return true;
    PsiManager manager = PsiManager.getInstance(block.getProject());
    VirtualFile own = block.getContainingFile().getVirtualFile();
    for (VirtualFile file : FileBasedIndex.getInstance().getContainingFiles(DjangoBlockInheritanceIndex.DJANGO_BLOCK_INHERITANCE_INDEX,
                                                                              block.getName(), GlobalSearchScope.allScope(block.getProject()))) {
      // Skipping the block's own file keeps the block from being reported as its own definition;
      // other blocks of that name in the same file are skipped as well.
      if (file.equals(own)) continue;
      for (Jinja2BlockTag tag : PsiTreeUtil.findChildrenOfType(DjangoTemplateLanguage.getDjangoTemplateFile(manager.findFile(file)), Jinja2BlockTag.class)) {
        Jinja2BlockNameImpl name = PsiTreeUtil.getChildOfType(tag, Jinja2BlockNameImpl.class);
        if (name != null && block.getName().equals(name.getName()) && !consumer.process(name)) return false;
      }
    }
    return true;
  }
}
