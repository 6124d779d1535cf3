/*
 * Wires the DjangoUrlPath lexer, parser, element factory and file class into the platform. Text of
 * this language is tokenized, parsed into a tree rooted at djangoUrlElementType and wrapped as a
 * DjangoUrlPathFile.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.lang.ASTNode
import com.intellij.lang.ParserDefinition
import com.intellij.openapi.project.Project
import com.intellij.psi.FileViewProvider
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.tree.IFileElementType
import com.intellij.psi.tree.TokenSet

class DjangoUrlPathParserDefinition: ParserDefinition {
  override fun createLexer(project: Project?): DjangoUrlPathLexer = DjangoUrlPathLexer()

  override fun createParser(project: Project?): DjangoUrlPathParser = DjangoUrlPathParser()

  override fun getFileNodeType(): IFileElementType = djangoUrlElementType
  /**
   * The language has no comment tokens.
   */
  override fun getCommentTokens(): TokenSet = TokenSet.EMPTY
  /**
   * The platform treats LITERAL tokens as string literals.
   */
  override fun getStringLiteralElements(): TokenSet = TokenSet.create(DjangoUrlPathTypes.LITERAL)

  /**
   * Every node that is not the file becomes PSI through DjangoUrlPathTypes.Factory.
   */
  override fun createElement(node: ASTNode?): PsiElement = DjangoUrlPathTypes.Factory.createElement(node)

  override fun createFile(viewProvider: FileViewProvider): PsiFile = DjangoUrlPathFile(viewProvider)

  /**
   * Spaces are neither required nor forbidden between any pair of tokens.
   */
  override fun spaceExistenceTypeBetweenTokens(left: ASTNode?, right: ASTNode?): ParserDefinition.SpaceRequirements {
    return ParserDefinition.SpaceRequirements.MAY
  }
}
