/*
 * Variant of the Django template block formatter that builds the block tree for the structure view
 * rather than laying out text. Each pair of tag blocks is merged instead of indented, and blocks
 * are tracked in a StructureViewBlockIndex.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.formatting.Block;
import com.intellij.jinja.template.formatter.BlockIndex;
import com.intellij.jinja.template.formatter.BlockModification;
import com.intellij.jinja.template.formatter.DjangoTemplateBlockTreeFormatter;
import com.intellij.psi.formatter.xml.XmlFormattingPolicy;

import java.util.Set;

/**
 * This structure view formatter does not handle
 * {@link com.intellij.formatting.ChildAttributes} and {@link com.intellij.formatting.Spacing}; it only unites tag blocks for the structure view.
 */
public class StructureViewFormatter extends DjangoTemplateBlockTreeFormatter {
  @Override
  protected Block indentPair(XmlFormattingPolicy xmlFormattingPolicy,
                             Block xmlBlock,
                             Block xmlBlock2,
                             Set<Block> djangoTagBlocks,
                             BlockIndex templateBlockIndex,
                             Block treeBlock) {
    // The formatting policy and the Django tag set go unused, and the merge is applied against the
    // block index passed in.
    return BlockModification.uniteTagBlock(xmlBlock, xmlBlock2, treeBlock).apply(templateBlockIndex);
  }

  @Override
  protected BlockIndex createBlockIndex() {
    // This index records TreeElementBlock ranges, so blocks of this tree can be looked up by text
    // range.
    return new StructureViewBlockIndex();
  }
}
