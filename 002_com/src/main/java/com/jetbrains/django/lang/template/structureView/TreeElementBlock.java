/*
 * Adapts a structure-view PSI tree element to the formatting Block interface so the Django
 * template block formatter can work on the structure tree. A block's range is that of the wrapped
 * PSI element, and its sub-blocks mirror the tree element's children. Wrap, indent, alignment and
 * spacing carry no data here.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.formatting.Alignment;
import com.intellij.formatting.Block;
import com.intellij.formatting.ChildAttributes;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.Wrap;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.openapi.util.TextRange;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TreeElementBlock implements Block {
  @NotNull
  private final PsiTreeElementBase myTreeElement;

  /**
   * This stays null until getSubBlocks first runs, and after that the same list is returned, so
   * children added to the tree element later are not picked up.
   */
  private List<Block> mySubBlocks = null;

  public TreeElementBlock(@NotNull PsiTreeElementBase treeElement) {
    myTreeElement = treeElement;
  }

  @Override
  public @NotNull TextRange getTextRange() {
    // Requires the tree element to still hold its PSI element, since the range is read from it
    // directly.
    return myTreeElement.getElement().getTextRange();
  }

  @Override
  public @NotNull List<Block> getSubBlocks() {
    if (mySubBlocks == null) {
      mySubBlocks = createSubBlocks();
    }
    return mySubBlocks;
  }

  private List<Block> createSubBlocks() {
    List<Block> result = new ArrayList<>();
    for (StructureViewTreeElement structureViewTreeElement : myTreeElement.getChildren()) {
      // Children that are not PSI-backed tree elements are skipped, because a block needs a PSI
      // element for its range.
      if (structureViewTreeElement instanceof PsiTreeElementBase psiStructureViewTreeElement) {
        result.add(new TreeElementBlock(psiStructureViewTreeElement));
      }
    }
    return result;
  }

  @Override
  public Wrap getWrap() {
    return null;
  }

  @Override
  public Indent getIndent() {
    return null;
  }

  @Override
  public Alignment getAlignment() {
    return null;
  }

  @Override
  public Spacing getSpacing(Block child1, @NotNull Block child2) {
    return null;
  }

  @Override
  public @NotNull ChildAttributes getChildAttributes(int newChildIndex) {
    return null;
  }

  @Override
  public boolean isIncomplete() {
    return false;
  }

  @Override
  public boolean isLeaf() {
    return false;
  }

  public @NotNull PsiTreeElementBase getTreeElement() {
    return myTreeElement;
  }
}
