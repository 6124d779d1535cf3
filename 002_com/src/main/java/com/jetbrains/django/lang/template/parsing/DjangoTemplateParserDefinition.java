/*
 * Plugs Django template files into the IDE's parsing pipeline by extending the Jinja2 parser
 * definition and overriding only the parts that differ. DjangoTemplateLexer turns text into
 * tokens. The parser built here drives DjangoTemplateParsing with the tag parsers registered in
 * DjangoJinja2Customization. The tree root gets the DJANGO_TEMPLATE_FILE type, and createElement
 * turns each AST node into its PSI element through DjangoExpressionASTFactory.
 */
package com.jetbrains.django.lang.template.parsing;

import com.intellij.jinja.parsing.Jinja2ParserDefinition;
import com.intellij.jinja.template.DjangoTemplateFileType;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParser;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.psi.impl.DjangoTemplateFileImpl;
import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.IStubFileElementType;
import com.jetbrains.django.lang.template.DjangoJinja2Customization;
import com.jetbrains.django.lang.template.parsing.lexer.DjangoTemplateLexer;
import com.jetbrains.django.lang.template.psi.impl.DjangoExpressionASTFactory;

import org.jetbrains.annotations.NotNull;

public class DjangoTemplateParserDefinition extends Jinja2ParserDefinition {
  /**
   * Stub-capable file element type returned by getFileNodeType and passed to createFile, so the
   * root node and the file PSI use the same type instance.
   */
  public static final IFileElementType DJANGO_TEMPLATE_FILE = new IStubFileElementType("DJANGO_TEMPLATE_FILE", DjangoTemplateLanguage.INSTANCE);

  @Override
  @NotNull
  public Lexer createLexer(Project project) {
    return new DjangoTemplateLexer();
  }

  @Override
  @NotNull
  public IFileElementType getFileNodeType() {
    return DJANGO_TEMPLATE_FILE;
  }

  @NotNull
  @Override
  public PsiFile createFile(@NotNull FileViewProvider fileViewProvider) {
    return new DjangoTemplateFileImpl(fileViewProvider, DJANGO_TEMPLATE_FILE, DjangoTemplateFileType.INSTANCE);
  }

  @NotNull
  @Override
  public PsiElement createElement(ASTNode node) {
    return DjangoExpressionASTFactory.create(node);
  }

  @NotNull
  @Override
  public PsiParser createParser(Project project) {
    // The anonymous subclass exists only to hand the Django tag parser registry to each parsing
    // object; the registry is fetched every time createParsing is called with a builder.
    return new DjangoTemplateParser() {
      @Override
      protected DjangoTemplateParsing createParsing(PsiBuilder builder) {
        return new DjangoTemplateParsing(builder, DjangoJinja2Customization.INSTANCE.getTagParserRegistry());
      }
    };
  }
}
