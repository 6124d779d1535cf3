// Stand-in for the host platform: a block of the formatting model: a range of text and its sub-blocks.
package com.intellij.formatting;

import com.intellij.openapi.util.TextRange;
import java.util.List;

public interface Block {
  TextRange getTextRange();

  List<Block> getSubBlocks();

  Wrap getWrap();

  Indent getIndent();

  Alignment getAlignment();

  Spacing getSpacing(Block child1, Block child2);

  ChildAttributes getChildAttributes(int newChildIndex);

  boolean isIncomplete();

  boolean isLeaf();
}
