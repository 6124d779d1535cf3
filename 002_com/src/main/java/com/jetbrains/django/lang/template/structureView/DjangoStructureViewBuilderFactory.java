/*
 * Supplies a structure view builder only for Django template files whose template data language is
 * XML or a language derived from it. For any other file it returns null, so this factory
 * contributes no structure view. The builder creates its model lazily, pairing the markup tree
 * with the Django tree of the same file.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.ide.structureView.StructureViewBuilder;
import com.intellij.ide.structureView.StructureViewModel;
import com.intellij.ide.structureView.TreeBasedStructureViewBuilder;
import com.intellij.jinja.template.psi.impl.DjangoTemplateFileImpl;
import com.intellij.lang.PsiStructureViewFactory;
import com.intellij.lang.xml.XMLLanguage;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.templateLanguages.TemplateLanguageFileViewProvider;
import com.intellij.psi.xml.XmlFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoStructureViewBuilderFactory implements PsiStructureViewFactory {
  @Override
  @Nullable
  public StructureViewBuilder getStructureViewBuilder(@NotNull PsiFile psiFile) {
    // The pattern binding gives the template view provider, which is needed to fetch both language
    // trees, so files without one are rejected first.
    if (!(psiFile.getViewProvider() instanceof TemplateLanguageFileViewProvider vProvider)) {
      return null;
    }
    if (psiFile instanceof DjangoTemplateFileImpl &&
        (vProvider).getTemplateDataLanguage() instanceof XMLLanguage) {
      return new TreeBasedStructureViewBuilder() {
        @Override
        @NotNull
        public StructureViewModel createStructureViewModel(@Nullable Editor editor) {
          // The XmlFile cast relies on the XMLLanguage check above. Both trees are fetched each
          // time a model is created, not when the builder is made.
          return new DjangoStructureViewTreeModel((XmlFile)vProvider.getPsi(vProvider.getTemplateDataLanguage()),
                                                  vProvider.getPsi(vProvider.getBaseLanguage()), editor);
        }
      };

    }
    return null;
  }
}
