/*
 * Registers one provider for load tags that builds references from the tag's member expressions
 * and, where it has them, its loaded names. Without loaded names each library gets its own
 * reference; with them only the last library does, and each loaded name gets a reference tied to
 * that same library reference.
 */
package com.jetbrains.django.lang.template.ref;

import com.intellij.jinja.template.psi.impl.Jinja2MemberExpressionImpl;
import com.intellij.jinja.template.psi.impl.Jinja2MemberNameImpl;
import com.intellij.jinja.template.tags.Jinja2LoadTag;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.ProcessingContext;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The references of a load tag: each library it names refers to its template tags module; with "from", the library is the last
 * one and each loaded name refers to the tag or filter of that library.
 */
public final class DjangoTemplateReferenceContributor extends PsiReferenceContributor {
  @Override
  public void registerReferenceProviders(@NotNull PsiReferenceRegistrar registrar) {
    registrar.registerReferenceProvider(PlatformPatterns.psiElement(Jinja2LoadTag.class), new PsiReferenceProvider() {
      @Override
      public PsiReference @NotNull [] getReferencesByElement(@NotNull PsiElement element, @NotNull ProcessingContext context) {
        Jinja2LoadTag tag = (Jinja2LoadTag)element;
        List<PsiReference> references = new ArrayList<>();
        List<Jinja2MemberExpressionImpl> libraries = PsiTreeUtil.getChildrenOfTypeAsList(tag, Jinja2MemberExpressionImpl.class);
        List<PsiElement> loadedNames = tag.getLoadedNames();
        // When the loaded names are null, each library expression gets one reference, so two
        // libraries give two references.
        if (loadedNames == null) {
          for (Jinja2MemberExpressionImpl library : libraries) references.add(new DjangoLoadTagsReference(tag, library.getNode()));
        }
        else if (!libraries.isEmpty()) {
          // Loaded names with no library expression give no references. For names a and b with
          // libraries x and y, the result is the y reference followed by the references of a and
          // b.
          DjangoLoadTagsReference library = new DjangoLoadTagsReference(tag, libraries.get(libraries.size() - 1).getNode());
          references.add(library);
          // Each loaded name is cast to Jinja2MemberNameImpl, so every loaded name has to be a
          // member name.
          for (PsiElement name : loadedNames) references.add(new DjangoLoadedNameReference(tag, (Jinja2MemberNameImpl)name, library));
        }
        return references.toArray(PsiReference.EMPTY_ARRAY);
      }
    });
  }
}
