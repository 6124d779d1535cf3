/*
 * Tree element for the XML file that serves as the top of the tree handed to the block conversion.
 * It is shown with the file name. Its children come from DjangoXmlTagTreeElement.getInnerChildren
 * and are recomputed on every call.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.psi.PsiElement;
import com.intellij.psi.xml.XmlFile;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class DjangoXmlRootTreeElement extends PsiTreeElementBase<PsiElement> {
  @NotNull
  private final XmlFile myFile;

  public DjangoXmlRootTreeElement(@NotNull XmlFile file) {
    super(file);
    myFile = file;
  }

  @Override
  @NotNull
  public Collection<StructureViewTreeElement> getChildrenBase() {
    return DjangoXmlTagTreeElement.getInnerChildren(myFile);
  }

  @Override
  public String getPresentableText() {
    return myFile.getName();
  }
}
