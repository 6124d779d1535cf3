// Stand-in for the host platform: the structure view root of a DTD file.
package com.intellij.ide.structureView.impl.xml;

import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.psi.xml.XmlFile;
import java.util.Collection;
import java.util.List;

public class DtdFileTreeElement extends PsiTreeElementBase<XmlFile> {
  public DtdFileTreeElement(XmlFile file) {
    super(file);
  }

  /**
   * Here empty; the platform lists declarations.
   */
  @Override
  public Collection<StructureViewTreeElement> getChildrenBase() {
    return List.of();
  }

  @Override
  public String getPresentableText() {
    return getElement().getName();
  }
}
