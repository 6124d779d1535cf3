/*
 * Converts between structure view trees and formatter blocks. This lets a formatter arrange XML
 * tree elements together with Django tags, and the resulting block tree is then turned back into
 * structure view nodes. The forward direction only wraps the root in a TreeElementBlock. The
 * reverse direction walks blocks recursively. A block gets a StructureViewBlockWrapper node when
 * it carries a tree element, whether directly, through a MutableBlockWrapper, or as a
 * DjangoTagBlock's open tag. Any other block produces no node, and its converted sub-blocks are
 * lifted to the parent level.
 */
package com.jetbrains.django.lang.template.structureView;

import com.google.common.collect.Lists;
import com.intellij.formatting.Block;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.jinja.template.formatter.DjangoTagBlock;
import com.intellij.jinja.template.formatter.MutableBlockWrapper;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;

public final class DjangoStructureViewUtil {
  public static Block convertFromTreeViewToBlocks(final PsiTreeElementBase<PsiElement> root) {
    return new TreeElementBlock(root);
  }

  /**
   * A single converted element is returned as is; several are grouped under a wrapper for root.
   */
  public static StructureViewTreeElement convertFromBlockTreeToTreeView(DjangoXmlRootTreeElement root, final Block block) {
    List<StructureViewTreeElement> res = convertFromBlockTreeToTreeView(Lists.newArrayList(block));
    if (res.size() == 1) {
      return res.get(0);
    }

    return createBlockWrapper(root, res);
  }

  public static List<StructureViewTreeElement> convertFromBlockTreeToTreeView(List<? extends Block> blocks) {
    List<StructureViewTreeElement> result = new ArrayList<>();
    for (Block b : blocks) {
      convertFromBlockTreeToTreeView(result, b);
    }

    return result;
  }

  /**
   * A lone wrapper is replaced by its children. For example, a root block converting to one
   * wrapper with three children yields those three, so callers get top-level nodes rather than one
   * node for the whole file.
   */
  public static List<StructureViewTreeElement> convertFromBlockTreeToTreeView(final Block block) {
    List<StructureViewTreeElement> result = new ArrayList<>();
    convertFromBlockTreeToTreeView(result, block);
    if (result.size() == 1 && result.get(0) instanceof StructureViewBlockWrapper) {
      return Lists.newArrayList(((StructureViewBlockWrapper) result.get(0)).getChildren());
    }

    return result;
  }

  /**
   * Appends to the caller's list. The children of each block are converted before its own wrapper
   * is created.
   */
  private static void convertFromBlockTreeToTreeView(List<? super StructureViewTreeElement> result, Block b) {
    if (b instanceof TreeElementBlock) {
      List<StructureViewTreeElement> children = convertFromBlockTreeToTreeView(b.getSubBlocks());
      result.add(createBlockWrapper(((TreeElementBlock) b).getTreeElement(), children));
    } else if (b instanceof MutableBlockWrapper && ((MutableBlockWrapper)b).getOriginalBlock() instanceof TreeElementBlock) {
      List<StructureViewTreeElement> children = convertFromBlockTreeToTreeView(b.getSubBlocks());
      Block originalBlock = ((MutableBlockWrapper)b).getOriginalBlock();
      if (!(originalBlock instanceof TreeElementBlock)) {
        throw new IllegalStateException("this should not happen");
      }

      result.add(createBlockWrapper(((TreeElementBlock) originalBlock).getTreeElement(), children));
    } else if (b instanceof DjangoTagBlock) {
      List<StructureViewTreeElement> children = convertFromBlockTreeToTreeView(b.getSubBlocks());
      Block openTag = ((DjangoTagBlock)b).getOpenTag();
      TreeElementBlock treeElementBlock;
      if (openTag instanceof TreeElementBlock) {
        treeElementBlock = (TreeElementBlock)openTag;
      } else if (openTag instanceof MutableBlockWrapper) {
        treeElementBlock = (TreeElementBlock) ((MutableBlockWrapper)openTag).getOriginalBlock();
      } else {
        throw new IllegalStateException("unexpected block:" + openTag.getClass());
      }

      result.add(createBlockWrapper(treeElementBlock.getTreeElement(), children));
    } else {
      // Blocks with no tree element add no node of their own. Their sub-blocks' results are added
      // at this level, so grouping blocks introduced by the formatter disappear from the view.
      result.addAll(convertFromBlockTreeToTreeView(b.getSubBlocks()));
    }
  }

  private static StructureViewBlockWrapper createBlockWrapper(final PsiTreeElementBase treeElement,
                                                              final List<StructureViewTreeElement> children) {
    return new StructureViewBlockWrapper(treeElement, children);
  }
}
