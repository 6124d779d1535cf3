// Stand-in for the host platform: the token types of XML files.
package com.intellij.psi.xml;

import com.intellij.lang.xml.XMLLanguage;
import com.intellij.psi.tree.IElementType;

public interface XmlTokenType {
  IElementType XML_NAME = new IElementType("XML_NAME", XMLLanguage.INSTANCE);
  IElementType XML_ATTRIBUTE_VALUE_TOKEN = new IElementType("XML_ATTRIBUTE_VALUE_TOKEN", XMLLanguage.INSTANCE);
  IElementType XML_COMMENT_START = new IElementType("XML_COMMENT_START", XMLLanguage.INSTANCE);
  IElementType XML_COMMENT_END = new IElementType("XML_COMMENT_END", XMLLanguage.INSTANCE);
  IElementType XML_WHITE_SPACE = new IElementType("XML_WHITE_SPACE", XMLLanguage.INSTANCE);
}
