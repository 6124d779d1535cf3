// Stand-in for the host platform: an index of formatting blocks by text range.
package com.intellij.jinja.template.formatter;

import com.intellij.formatting.Block;
import com.intellij.openapi.util.TextRange;
import java.util.HashMap;
import java.util.Map;

public abstract class BlockIndex {
  private final Map<TextRange, Block> myBlocks = new HashMap<>();

  protected abstract void processBlock(Block block, Block parent);

  /** Indexes the block tree. */
  public void index(Block block, Block parent) {
    processBlock(block, parent);
    for (Block child : block.getSubBlocks()) index(child, block);
  }

  protected void updateRangeToBlockMapping(TextRange range, Block block) {
    myBlocks.put(range, block);
  }

  /** Parents are not kept: nothing asks for them. */
  protected void updateParent(Block block, Block parent) {
  }
}
