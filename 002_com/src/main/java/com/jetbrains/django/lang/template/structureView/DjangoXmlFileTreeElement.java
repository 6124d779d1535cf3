/*
 * Structure view node for the XML tree of a Django template, shown with the file name. Its
 * children are rebuilt on every request. The XML tree is turned into blocks, reformatted together
 * with the Django PSI by StructureViewFormatter, and converted back into tree elements.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.formatting.Block;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.psi.PsiElement;
import com.intellij.psi.xml.XmlFile;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DjangoXmlFileTreeElement extends PsiTreeElementBase<PsiElement> {
  @NotNull
  private final XmlFile myFile;
  private final PsiElement myDjangoPsi;

  public DjangoXmlFileTreeElement(@NotNull XmlFile file, final PsiElement djangoPsi) {
    super(file);
    myFile = file;
    myDjangoPsi = djangoPsi;
  }

  @Override
  @NotNull
  public Collection<StructureViewTreeElement> getChildrenBase() {
    return createDjangoTree();
  }

  private List<StructureViewTreeElement> createDjangoTree() {
    DjangoXmlRootTreeElement root = new DjangoXmlRootTreeElement(myFile);
    Block rootBlock = DjangoStructureViewUtil.convertFromTreeViewToBlocks(root);
    StructureViewFormatter formatter = new StructureViewFormatter();
    // The formatter receives null as its first argument. The block it returns is unwrapped by
    // convertFromBlockTreeToTreeView(Block), so its top-level elements become this node's
    // children.
    Block djangoBlock = formatter.reformat(null, rootBlock, myDjangoPsi);
    return DjangoStructureViewUtil.convertFromBlockTreeToTreeView(djangoBlock);
  }

  @Override
  public String getPresentableText() {
    return myFile.getName();
  }
}
