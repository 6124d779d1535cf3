/*
 * PSI element for a quoted string in a Django template. It exposes the unquoted value and the text
 * range of the contents. It takes its references from the enclosing tag when that tag supplies
 * them, and otherwise from the registered reference providers.
 */
package com.jetbrains.django.lang.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.jinja.psi.Jinja2StringLiteral;
import com.intellij.jinja.psi.Jinja2TemplateVisitor;
import com.intellij.jinja.ref.Jinja2ReferenceProvidingTag;
import com.intellij.jinja.tags.Jinja2Tag;
import com.intellij.jinja.template.psi.impl.DjangoLiteral;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceService;
import com.intellij.psi.impl.source.resolve.reference.ReferenceProvidersRegistry;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.template.lang.core.templateLanguages.psi.TemplateStringLiteral;

import org.jetbrains.annotations.NotNull;

public class DjangoStringLiteralImpl extends Jinja2ElementImpl implements Jinja2StringLiteral, TemplateStringLiteral, DjangoLiteral {
  public DjangoStringLiteralImpl(@NotNull ASTNode astNode) {
    super(astNode);
  }


  @Override
  public String toString() {
    return "DjangoStringLiteral";
  }

  @Override
  @NotNull
  public String getStringValue() {
    // unquoteString removes the surrounding quotes from the raw text; getValue returns the same
    // result.
    return StringUtil.unquoteString(getText());
  }

  @NotNull
  @Override
  public String getValue() {
    return getStringValue();
  }

  @Override
  public TextRange getStringValueTextRange() {
    final String s = getText();
    // The range is relative to the element's own text. Text shorter than two characters is covered
    // whole. Otherwise a leading quote and a trailing quote of either kind are excluded
    // independently: 'abc' gives (1,4), and the unterminated 'ab gives (1,3).
    if (s.length() < 2) return new TextRange(0, s.length());
    int start = 0;
    int end = s.length();
    if (s.startsWith("'") || s.startsWith("\"")) {
      start++;
    }
    if (s.endsWith("'") || s.endsWith("\"")) {
      end--;
    }
    return new TextRange(start, end);
  }

  @NotNull
  @Override
  public PsiReference[] getReferences() {
    // Only the nearest enclosing Jinja2Tag is asked. If it implements Jinja2ReferenceProvidingTag,
    // its references are returned in place of provider-based ones; otherwise the registered
    // providers are queried with no hints.
    final Jinja2Tag parentTag = PsiTreeUtil.getParentOfType(this, Jinja2Tag.class);
    if (parentTag instanceof Jinja2ReferenceProvidingTag) {
      return ((Jinja2ReferenceProvidingTag)parentTag).getStringLiteralReferences(this);
    }
    return ReferenceProvidersRegistry.getReferencesFromProviders(this, PsiReferenceService.Hints.NO_HINTS);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    // Template visitors are sent to visitStringLiteral; any other visitor sees this as a plain
    // element.
    if (visitor instanceof Jinja2TemplateVisitor) {
      ((Jinja2TemplateVisitor)visitor).visitStringLiteral(this);
    } else {
      visitor.visitElement(this);
    }
  }
}
