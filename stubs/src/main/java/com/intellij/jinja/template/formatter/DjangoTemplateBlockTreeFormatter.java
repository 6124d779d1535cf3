// Stand-in for the host platform: merges the blocks of template tags into the block tree of the data language (the stand-in keeps the data-language tree).
package com.intellij.jinja.template.formatter;

import com.intellij.formatting.Block;
import com.intellij.psi.PsiElement;
import com.intellij.psi.formatter.xml.XmlFormattingPolicy;
import java.util.Set;

public abstract class DjangoTemplateBlockTreeFormatter {
  protected abstract Block indentPair(XmlFormattingPolicy xmlFormattingPolicy, Block xmlBlock, Block xmlBlock2, Set<Block> djangoTagBlocks,
                                     BlockIndex templateBlockIndex, Block treeBlock);

  protected abstract BlockIndex createBlockIndex();

  public Block reformat(XmlFormattingPolicy policy, Block rootBlock, PsiElement templatePsi) {
    createBlockIndex().index(rootBlock, null);
    return rootBlock;
  }
}
