// Stand-in for the host platform: the element type of XML tags.
package com.intellij.psi.xml;

import com.intellij.lang.xml.XMLLanguage;
import com.intellij.psi.tree.IElementType;

public class IXmlTagElementType extends IElementType {
  public IXmlTagElementType(String debugName) {
    super(debugName, XMLLanguage.INSTANCE);
  }
}
