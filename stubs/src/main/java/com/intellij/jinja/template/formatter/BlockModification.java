// Stand-in for the host platform: a change of a formatting block tree.
package com.intellij.jinja.template.formatter;

import com.intellij.formatting.Block;

public abstract class BlockModification {
  public abstract Block apply(BlockIndex index);

  /** Joins the open and close tag blocks around the tree block; the stand-in keeps the tree block. */
  public static BlockModification uniteTagBlock(Block openTag, Block closeTag, Block treeBlock) {
    return new BlockModification() {
      @Override
      public Block apply(BlockIndex index) {
        return treeBlock;
      }
    };
  }
}
