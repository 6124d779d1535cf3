// Stand-in for the host platform: an {% include %} or {% extends %} tag, or another tag that names a file.
package com.intellij.jinja.template.tags;

import com.intellij.jinja.psi.Jinja2StringLiteral;
import com.intellij.jinja.ref.Jinja2ReferenceProvidingTag;
import com.intellij.jinja.tags.Jinja2Tag;
import com.intellij.jinja.template.Jinja2CustomizationProvider;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiReference;

public class Jinja2IncludeExtendsTag extends Jinja2Tag implements Jinja2ReferenceProvidingTag {
  public Jinja2IncludeExtendsTag(ASTNode node) {
    super(node);
  }

  public boolean isExtendsTag() {
    com.intellij.psi.PsiElement name = getPrevSibling();
    return name != null && "extends".equals(name.getText());
  }

  protected boolean isFirstStringLiteral(Jinja2StringLiteral literal) {
    return findChildByClass(Jinja2StringLiteral.class) == literal;
  }

  /** The template file references of the tag's first literal, from the registered dialect's reference-set provider. */
  @Override
  public PsiReference[] getStringLiteralReferences(Jinja2StringLiteral literal) {
    if (!isFirstStringLiteral(literal)) return PsiReference.EMPTY_ARRAY;
    for (Jinja2CustomizationProvider provider : Jinja2CustomizationProvider.EP_NAME.getExtensionList()) {
      return provider.getJinja2Customization(getProject()).getTemplateReferenceSetProvider(literal).getAllReferences();
    }
    return PsiReference.EMPTY_ARRAY;
  }
}
