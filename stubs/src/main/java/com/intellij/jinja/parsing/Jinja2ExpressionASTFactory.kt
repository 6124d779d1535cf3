// Stand-in for the host platform: makes the PSI of template syntax tree nodes.
package com.intellij.jinja.parsing

import com.intellij.extapi.psi.ASTWrapperPsiElement
import com.intellij.jinja.psi.Jinja2ElementImpl
import com.intellij.jinja.psi.Jinja2NamedExpressionImpl
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl
import com.intellij.jinja.template.psi.impl.DjangoTagNameImpl
import com.intellij.jinja.template.psi.impl.Jinja2AsExpressionImpl
import com.intellij.jinja.template.psi.impl.Jinja2BlockNameImpl
import com.intellij.jinja.template.psi.impl.Jinja2MemberExpressionImpl
import com.intellij.jinja.template.psi.impl.Jinja2MemberNameImpl
import com.intellij.jinja.template.tags.Jinja2BlockTag
import com.intellij.jinja.template.tags.Jinja2IncludeExtendsTag
import com.intellij.jinja.template.tags.Jinja2LoadTag
import com.intellij.jinja.tags.Jinja2Tag
import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement

open class Jinja2ExpressionASTFactory : Jinja2TemplateElementTypes {
  companion object {
    fun create(node: ASTNode): PsiElement = when (node.elementType) {
      Jinja2TemplateElementTypes.DJANGO_TAG -> DjangoTagElementImpl(node)
      Jinja2TemplateElementTypes.TAG_NAME -> DjangoTagNameImpl(node)
      Jinja2TemplateElementTypes.MEMBER_NAME -> Jinja2MemberNameImpl(node)
      Jinja2TemplateElementTypes.MEMBER_EXPRESSION -> Jinja2MemberExpressionImpl(node)
      Jinja2TemplateElementTypes.NAMED_EXPR -> Jinja2NamedExpressionImpl(node)
      Jinja2TemplateElementTypes.AS_ID -> Jinja2AsExpressionImpl(node)
      Jinja2TemplateElementTypes.LOAD_TAG -> Jinja2LoadTag(node)
      Jinja2TemplateElementTypes.INCLUDE_EXTENDS_TAG -> Jinja2IncludeExtendsTag(node)
      Jinja2TemplateElementTypes.BLOCK_TAG -> Jinja2BlockTag(node)
      Jinja2TemplateElementTypes.BLOCK_NAME -> Jinja2BlockNameImpl(node)
      Jinja2TemplateElementTypes.TAG, Jinja2TemplateElementTypes.WITH_TAG, Jinja2TemplateElementTypes.CYCLE_TAG,
      Jinja2TemplateElementTypes.FOR_TAG, Jinja2TemplateElementTypes.IF_TAG, Jinja2TemplateElementTypes.END_BLOCK_TAG -> Jinja2Tag(node)
      else -> Jinja2ElementImpl(node)
    }
  }
}
