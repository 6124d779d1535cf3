// Stand-in for the host platform: the text styles of template tokens.
package com.intellij.jinja.template.highlighting;

import com.intellij.openapi.editor.colors.TextAttributesKey;

public interface Jinja2TemplateHighlighterColors {
  TextAttributesKey DJANGO_COMMENT = TextAttributesKey.createTextAttributesKey("DJANGO_COMMENT");
  TextAttributesKey DJANGO_KEYWORD = TextAttributesKey.createTextAttributesKey("DJANGO_KEYWORD");
  TextAttributesKey DJANGO_TAG_START_END = TextAttributesKey.createTextAttributesKey("DJANGO_TAG_START_END");
  TextAttributesKey DJANGO_TAG_NAME = TextAttributesKey.createTextAttributesKey("DJANGO_TAG_NAME");
  TextAttributesKey DJANGO_ID = TextAttributesKey.createTextAttributesKey("DJANGO_ID");
  TextAttributesKey DJANGO_STRING_LITERAL = TextAttributesKey.createTextAttributesKey("DJANGO_STRING_LITERAL");
  TextAttributesKey DJANGO_NUMBER = TextAttributesKey.createTextAttributesKey("DJANGO_NUMBER");
  TextAttributesKey DJANGO_FILTER = TextAttributesKey.createTextAttributesKey("DJANGO_FILTER");
}
