// Stand-in for the host platform: parses a Django template: text, {% tags %} by their registered parsers, {{ variables }} and comments.
package com.intellij.jinja.template.parsing.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.psi.tree.IElementType;

public abstract class DjangoTemplateParser implements PsiParser {
  protected abstract DjangoTemplateParsing createParsing(PsiBuilder builder);

  @Override
  public ASTNode parse(IElementType root, PsiBuilder builder) {
    PsiBuilder.Marker file = builder.mark();
    createParsing(builder).parseTemplate();
    file.done(root);
    return builder.getTreeBuilt();
  }
}
