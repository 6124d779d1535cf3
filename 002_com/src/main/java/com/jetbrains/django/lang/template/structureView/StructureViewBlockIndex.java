/*
 * Block index that the formatter fills while walking a tree: for structure-view blocks it records
 * each PSI element's text range, and it links each block to its parent.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.formatting.Block;
import com.intellij.jinja.template.formatter.BlockIndex;
import com.intellij.psi.PsiElement;

public class StructureViewBlockIndex extends BlockIndex {
  @Override
  protected void processBlock(Block block, Block parent) {
    if (block instanceof TreeElementBlock tBlock) {
      final PsiElement element = tBlock.getTreeElement().getElement();
      if (element != null) {
        updateRangeToBlockMapping(element.getTextRange(), block);
      }
    }
    if (parent != null) {
      updateParent(block, parent);
    }
  }
}
