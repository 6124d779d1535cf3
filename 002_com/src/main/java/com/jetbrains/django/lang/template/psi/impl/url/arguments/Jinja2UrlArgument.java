/*
 * PSI element for one url-tag argument that exposes its optional name child, its value child, and
 * its position among the enclosing tag's arguments.
 */
package com.jetbrains.django.lang.template.psi.impl.url.arguments;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceService;
import com.intellij.psi.impl.source.resolve.reference.ReferenceProvidersRegistry;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.django.lang.template.tags.Jinja2UrlTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Jinja2UrlArgument extends Jinja2ElementImpl {

  public Jinja2UrlArgument(@NotNull ASTNode astNode) {
    super(astNode);
  }

  @Override
  public PsiReference @NotNull [] getReferences() {
    // References come only from registered reference providers; this element adds none of its own.
    final PsiReference[] defaultRefs = ReferenceProvidersRegistry.getReferencesFromProviders(this, PsiReferenceService.Hints.NO_HINTS);
    return defaultRefs;
  }

  @Nullable
  public String getArgumentName() {
    final Jinja2UrlArgumentName nameObject = PsiTreeUtil.getChildOfType(this, Jinja2UrlArgumentName.class);
    if (nameObject != null) return nameObject.getName();
    return null;
  }

  /**
   * The index is this element's position in the enclosing Jinja2UrlTag's getArguments array, found
   * with equals; it is null outside such a tag or when the array does not contain this element.
   */
  @Nullable
  public Integer getArgumentIndex() {
    final Jinja2UrlTag tag = PsiTreeUtil.getParentOfType(this, Jinja2UrlTag.class);
    if (tag == null) return null;
    final Jinja2UrlArgument[] arguments = tag.getArguments();
    for (int i = 0; i < arguments.length; i++) {
      final Jinja2UrlArgument argument = arguments[i];
      if (argument.equals(this)) return i;
    }
    return null;
  }

  @Nullable
  public Jinja2UrlArgumentValue getValue() {
    return PsiTreeUtil.getChildOfType(this, Jinja2UrlArgumentValue.class);
  }
}
