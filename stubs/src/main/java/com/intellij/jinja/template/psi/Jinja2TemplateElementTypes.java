// Stand-in for the host platform: the element types of template syntax tree nodes.
package com.intellij.jinja.template.psi;

import com.intellij.psi.tree.IElementType;

public interface Jinja2TemplateElementTypes {
  IElementType XML_TAG = new IElementType("XML_TAG", com.intellij.jinja.template.DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_TAG = new DjangoElementType("DJANGO_TAG");
  IElementType TAG_NAME = new DjangoElementType("TAG_NAME");
  IElementType TAG = new DjangoElementType("TAG");
  IElementType VAR = new DjangoElementType("VAR");
  IElementType STRING = new DjangoElementType("STRING");
  IElementType LITERAL = new DjangoElementType("LITERAL");
  IElementType MEMBER_NAME = new DjangoElementType("MEMBER_NAME");
  IElementType MEMBER_EXPRESSION = new DjangoElementType("MEMBER_EXPRESSION");
  IElementType FILTER_EXPRESSION = new DjangoElementType("FILTER_EXPRESSION");
  IElementType NAMED_EXPR = new DjangoElementType("NAMED_EXPR");
  IElementType AS_ID = new DjangoElementType("AS_ID");
  IElementType ASSIGNMENT = new DjangoElementType("ASSIGNMENT");
  IElementType FROM = new DjangoElementType("FROM");
  IElementType LOAD_TAG = new DjangoElementType("LOAD_TAG");
  IElementType INCLUDE_EXTENDS_TAG = new DjangoElementType("INCLUDE_EXTENDS_TAG");
  IElementType BLOCK_TAG = new DjangoElementType("BLOCK_TAG");
  IElementType BLOCK_NAME = new DjangoElementType("BLOCK_NAME");
  IElementType END_BLOCK_TAG = new DjangoElementType("END_BLOCK_TAG");
  IElementType WITH_TAG = new DjangoElementType("WITH_TAG");
  IElementType CYCLE_TAG = new DjangoElementType("CYCLE_TAG");
  IElementType REGROUP_TAG = new DjangoElementType("REGROUP_TAG");
  IElementType BLOCKTRANS_TAG = new DjangoElementType("BLOCKTRANS_TAG");
  IElementType STATIC_TAG = new DjangoElementType("STATIC_TAG");
  IElementType STATIC_PREFIX = new DjangoElementType("STATIC_PREFIX");
  IElementType FOR_TAG = new DjangoElementType("FOR_TAG");
  IElementType IF_TAG = new DjangoElementType("IF_TAG");
}
