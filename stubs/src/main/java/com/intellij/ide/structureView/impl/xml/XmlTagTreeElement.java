// Stand-in for the host platform: a structure view node of an XML tag.
package com.intellij.ide.structureView.impl.xml;

import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.psi.xml.XmlTag;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class XmlTagTreeElement extends PsiTreeElementBase<XmlTag> {
  public XmlTagTreeElement(XmlTag tag) {
    super(tag);
  }

  @Override
  public Collection<StructureViewTreeElement> getChildrenBase() {
    List<StructureViewTreeElement> result = new ArrayList<>();
    for (XmlTag subTag : getElement().getSubTags()) result.add(new XmlTagTreeElement(subTag));
    return result;
  }

  @Override
  public String getPresentableText() {
    return getElement().getName();
  }
}
