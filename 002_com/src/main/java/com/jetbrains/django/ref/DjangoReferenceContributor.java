/*
 * Registers three reference providers, all on Python string literals, each with its own pattern
 * and reference builder. The first has no extra condition and leaves the choice of strings to its
 * provider. The other two add a condition on where the string sits, and turn the string into
 * package or file references.
 */
package com.jetbrains.django.ref;

import com.intellij.patterns.PlatformPatterns;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.util.ProcessingContext;
import com.jetbrains.django.util.DjangoPsiUtil;
import com.jetbrains.python.psi.PyStringLiteralExpression;

import org.jetbrains.annotations.NotNull;

/**
 * The references in Python strings of Django modules: files named in include() of a URL path, the packages of
 * INSTALLED_APPS and the module of ROOT_URLCONF.
 */
public final class DjangoReferenceContributor extends PsiReferenceContributor {
  @Override
  public void registerReferenceProviders(@NotNull PsiReferenceRegistrar registrar) {
    registrar.registerReferenceProvider(PlatformPatterns.psiElement(PyStringLiteralExpression.class),
                                        new DjangoIncludeFileReferenceProvider());
    // andOr adds the INSTALLED_APPS condition: only strings inside a tuple or list assigned to
    // that name get the references of a packages reference set built from the string.
    registrar.registerReferenceProvider(PlatformPatterns.psiElement(PyStringLiteralExpression.class)
                                          .andOr(DjangoPsiUtil.valueInsideTupleOrListAssignedTo("INSTALLED_APPS")),
                                        new PsiReferenceProvider() {
                                          @Override
                                          public PsiReference @NotNull [] getReferencesByElement(@NotNull PsiElement element,
                                                                                                 @NotNull ProcessingContext context) {
                                            return DjangoItemReferenceSet.createPackagesReferenceSet(element).getAllReferences();
                                          }
                                        });
    // Only strings assigned to ROOT_URLCONF match here, and they get the references of a files
    // reference set built from the string.
    registrar.registerReferenceProvider(PlatformPatterns.psiElement(PyStringLiteralExpression.class)
                                          .andOr(DjangoPsiUtil.assignedTo("ROOT_URLCONF")),
                                        new PsiReferenceProvider() {
                                          @Override
                                          public PsiReference @NotNull [] getReferencesByElement(@NotNull PsiElement element,
                                                                                                 @NotNull ProcessingContext context) {
                                            return DjangoItemReferenceSet.createFilesReferenceSet(element).getAllReferences();
                                          }
                                        });
  }
}
