// Stand-in for the host platform: the token types of Django templates.
package com.intellij.jinja.template.parsing;

import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.psi.tree.IElementType;

public interface DjangoTemplateTokenTypes {
  IElementType TEMPLATE_CHARACTERS = new IElementType("TEMPLATE_CHARACTERS", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_TAG_START = new IElementType("DJANGO_TAG_START", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_TAG_END = new IElementType("DJANGO_TAG_END", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_TAG_NAME = new IElementType("DJANGO_TAG_NAME", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_VARIABLE_START = new IElementType("DJANGO_VARIABLE_START", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_VARIABLE_END = new IElementType("DJANGO_VARIABLE_END", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_COMMENT_START = new IElementType("DJANGO_COMMENT_START", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_COMMENT_END = new IElementType("DJANGO_COMMENT_END", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_COMMENT = new IElementType("DJANGO_COMMENT", DjangoTemplateLanguage.INSTANCE);
  IElementType DJANGO_UNCLOSED_BLOCK_COMMENT = new IElementType("DJANGO_UNCLOSED_BLOCK_COMMENT", DjangoTemplateLanguage.INSTANCE);
  IElementType ID = new IElementType("ID", DjangoTemplateLanguage.INSTANCE);
  IElementType INT_LITERAL = new IElementType("INT_LITERAL", DjangoTemplateLanguage.INSTANCE);
  IElementType SINGLE_QUOTED_STRING_LITERAL = new IElementType("SINGLE_QUOTED_STRING_LITERAL", DjangoTemplateLanguage.INSTANCE);
  IElementType I18N_STRING_LITERAL = new IElementType("I18N_STRING_LITERAL", DjangoTemplateLanguage.INSTANCE);
  IElementType DOUBLE_QUOTED_STRING_LITERAL = new IElementType("DOUBLE_QUOTED_STRING_LITERAL", DjangoTemplateLanguage.INSTANCE);
  IElementType AS = new IElementType("as", DjangoTemplateLanguage.INSTANCE);
  IElementType BY = new IElementType("by", DjangoTemplateLanguage.INSTANCE);
  IElementType IN = new IElementType("in", DjangoTemplateLanguage.INSTANCE);
  IElementType AND = new IElementType("and", DjangoTemplateLanguage.INSTANCE);
  IElementType OR = new IElementType("or", DjangoTemplateLanguage.INSTANCE);
  IElementType NOT = new IElementType("not", DjangoTemplateLanguage.INSTANCE);
  IElementType I = new IElementType("i", DjangoTemplateLanguage.INSTANCE);
  IElementType ASSIGN = new IElementType("=", DjangoTemplateLanguage.INSTANCE);
  IElementType COLON = new IElementType(":", DjangoTemplateLanguage.INSTANCE);
  IElementType COMMA = new IElementType(",", DjangoTemplateLanguage.INSTANCE);
  IElementType DOT = new IElementType(".", DjangoTemplateLanguage.INSTANCE);
  IElementType FILTER = new IElementType("|", DjangoTemplateLanguage.INSTANCE);
  IElementType SLASH = new IElementType("/", DjangoTemplateLanguage.INSTANCE);
}
